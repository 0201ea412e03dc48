/*
 * Fills the more-tools grid with tool root classes, one cell each showing the percent-decoded name
 * in the technical_class layout. Clicks are left to whoever owns the grid.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ToolrootclassBean;

import java.util.List;

/**
 * More-tools grid: one cell a tool root class; taps are handled by the grid's item listener.
 */
public class MoreToolsAdapter extends BaseAdapter {
    private List<ToolrootclassBean.Data> data;
    private Activity activity;

    public MoreToolsAdapter(List<ToolrootclassBean.Data> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list must exist before the adapter is set.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Uses the same cell layout as the home tool grid; a cell is inflated only when none
            // can be recycled.
            convertView = LayoutInflater.from(activity).inflate(R.layout.technical_class, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.click1)).setText(Uri.decode(data.get(position).name));
        return convertView;
    }
}
