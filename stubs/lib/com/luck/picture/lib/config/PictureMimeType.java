/*
 * Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config): a small
 * working replacement written from this app's callers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** Images and videos, for openGallery/openCamera. */
    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /**
     * The kind of a medium from its MIME type (LocalMedia.getPictureType()): TYPE_VIDEO for
     * video/..., TYPE_AUDIO for audio/..., else TYPE_IMAGE, also when it is not known.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return PictureConfig.TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return PictureConfig.TYPE_AUDIO;
            }
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
