/*
 * Stand-in for Banner 1.4's OnBannerListener (com.youth.banner.listener): a small working
 * replacement written from this app's callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The image at this position of the list given to Banner.setImages was tapped. */
    void OnBannerClick(int position);
}
