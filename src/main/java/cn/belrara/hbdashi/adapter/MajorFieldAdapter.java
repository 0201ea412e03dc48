/*
 * Fills a grid of major fields, one cell per field showing its percent-decoded name; a null list
 * shows no cells.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;

import java.util.List;

/**
 * 专业领域网格：每格一个领域名称
 */
public class MajorFieldAdapter extends BaseAdapter {

    private List<MajorfieldlistBean.Data> data;
    private Activity activity;

    public MajorFieldAdapter(List<MajorfieldlistBean.Data> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MajorfieldlistBean.Data getItem(int position) {
        // Returns the typed field so click handlers can read it without a cast.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated view is cast to TextView below, so tv_majorfield must have a TextView
            // as its root.
            convertView = activity.getLayoutInflater().inflate(R.layout.tv_majorfield, parent, false);
        }
        ((TextView) convertView).setText(Uri.decode(data.get(position).name));
        return convertView;
    }
}
