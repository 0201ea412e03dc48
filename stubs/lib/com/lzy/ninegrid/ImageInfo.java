/*
 * Stand-in for NineGridView (com.lzy.ninegrid.ImageInfo): a small working replacement written
 * from this app's callers.
 */
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of a grid: the small one shown in the grid and the big one shown in the preview. */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
