/*
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config): a small working
 * replacement written from this app's callers.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code of a pick; the chosen media come back to onActivityResult under it. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
}
