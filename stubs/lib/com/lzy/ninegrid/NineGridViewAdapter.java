/*
 * Stand-in for NineGridView (com.lzy.ninegrid.NineGridViewAdapter): a small working replacement
 * written from this app's callers.
 */
package com.lzy.ninegrid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The pictures of a {@link NineGridView} and what a tap on one of them does (nothing here). */
public class NineGridViewAdapter {

    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<ImageInfo>() : imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
