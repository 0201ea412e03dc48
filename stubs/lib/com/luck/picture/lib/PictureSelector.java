/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written
 * from this app's callers. Picking goes through the system's gallery and camera
 * (PictureSelectorActivity); the picked media come back as obtainMultipleResult reads them.
 * Previews show pictures in PictureExternalPreviewActivity and play videos and sounds in
 * PictureExternalPlayActivity.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_MEDIA = "picture_media";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_PATH = "picture_path";

    private final Activity activity;
    private int themeStyle;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The theme of the preview screen. */
    public PictureSelector themeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
        return this;
    }

    /** Picks from the gallery: PictureMimeType.ofImage(), ofVideo() or ofAll(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Takes a photo (ofImage) or records a video (ofVideo) with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** Shows the pictures one per page, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_MEDIA, new ArrayList<>(medias));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_THEME, themeStyle);
        activity.startActivity(intent);
    }

    /** Plays a video file or url. */
    public void externalPictureVideo(String path) {
        activity.startActivity(new Intent(activity, PictureExternalPlayActivity.class).putExtra(EXTRA_PATH, path));
    }

    /** Plays a sound file or url. */
    public void externalPictureAudio(String path) {
        activity.startActivity(new Intent(activity, PictureExternalPlayActivity.class).putExtra(EXTRA_PATH, path));
    }

    /** The media picked, from the Intent that onActivityResult receives; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : data.<LocalMedia>getParcelableArrayListExtra(EXTRA_MEDIA);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
