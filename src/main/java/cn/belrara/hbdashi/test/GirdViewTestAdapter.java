/*
 * Grid adapter that shows every string in the list as one text cell, inflating cells through the
 * activity's layout inflater.
 */
package cn.belrara.hbdashi.test;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 网格里的一组文字
 */
public class GirdViewTestAdapter extends BaseAdapter {

    private List<String> data;
    private Activity activity;

    public GirdViewTestAdapter(List<String> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data.size();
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
            // A new cell is inflated only when no recycled view is offered. In both cases the cast
            // below holds, because the root of this built-in layout is a TextView.
            contentView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) contentView).setText(data.get(position));
        return contentView;
    }
}
