/*
 * Insets every RecyclerView item by half the given space on all four sides.
 */
package cn.belrara.hbdashi.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 各项四周留出 space/2 的间隔（相邻两项之间共 space）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops a pixel on odd values: space 5 gives insets of 2 and a gap of 4
        // between neighbours.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
