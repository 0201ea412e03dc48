/*
 * Only vertical scrolling is turned off. The constructor passes the span count, orientation and
 * reverse flag straight to GridLayoutManager.
 */
package cn.belrara.hbdashi.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 里的网格：RecyclerView 高度为 wrap_content 时按全部行测量（自动测量），
 * 自身不再竖向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
