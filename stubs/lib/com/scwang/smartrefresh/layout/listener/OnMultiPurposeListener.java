/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener):
 * a small working replacement written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Told of every move of the header: while the finger drags it, and while it moves back or on. */
public interface OnMultiPurposeListener {

    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);
}
