/*
 * List adapter that shows a growing prefix of a string list, three rows at first, each row a
 * single line of text.
 */
package cn.belrara.hbdashi.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 评论列表：先显示 3 条，addItemNum 逐步多显示，最多显示全部
 */
public class EvaluationAdapter1 extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> data;
    /**
     * Cap on the number of rows shown; it may exceed the list size because getCount clamps it.
     */
    private int itemNum = 3;

    public EvaluationAdapter1(Context context, List<String> data) {
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 多显示 num 条
     */
    public void addItemNum(int num) {
        // Only raises the cap; the list picks up the new count the next time it asks the adapter.
        itemNum += num;
    }

    @Override
    public int getCount() {
        // For example, with 10 comments this shows 3 rows, then 8 rows after addItemNum(5), then
        // 10 rows rather than 13 after another addItemNum(5).
        return Math.min(itemNum, data.size());
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) contentView).setText(data.get(position));
        return contentView;
    }
}
