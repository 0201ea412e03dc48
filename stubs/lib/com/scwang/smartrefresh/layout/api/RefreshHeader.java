/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader):
 * a small working replacement written from this app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown above the content while it is pulled down; told how far and in which state. */
public interface RefreshHeader {

    View getView();

    /** The header is dragged or moves back; percent is offset / header height. */
    void onMoving(boolean dragging, float percent, int offset);

    /** The refresh has started (the header was released past its height). */
    void onRefreshing();

    /** The refresh has finished; the header moves back next. */
    void onFinish(boolean success);
}
