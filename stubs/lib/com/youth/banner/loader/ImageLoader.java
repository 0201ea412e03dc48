/*
 * Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader): a small working replacement
 * written from this app's callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image, given as the object passed to Banner.setImages, into its view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
