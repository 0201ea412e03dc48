/*
 * Drives the home tool grid: each tool root class gets a cell, followed by one more cell labelled
 * "更多" or "收起". A tap on a class cell starts EnvironmentalLawRecyclerActivity with that class's id
 * and decoded name. A tap on the last cell passes its label to the OnCli listener set by the host.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.EnvironmentalLawRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;

import java.util.List;

/**
 * Home tool grid: one cell a tool root class, which opens its classes, and a last cell that asks
 * the host for all of them ("更多") or the first seven again ("收起").
 */
public class ToolRootClassAdapter extends BaseAdapter {
    private List<HomedataBean.ToolRootClassBean> data;
    private Activity activity;
    private OnCli onCli;

    public ToolRootClassAdapter(List<HomedataBean.ToolRootClassBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    public void setOnCli(OnCli onCli) {
        this.onCli = onCli;
    }

    @Override
    public int getCount() {
        // The one cell past the data is the toggle, and getItem returns null for it.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.technical_class, parent, false);
        }
        TextView name = convertView.findViewById(R.id.click1);
        // The label depends only on the list length: more than seven classes read "收起", and seven
        // or fewer read "更多"; for example, 7 give "更多" and 12 give "收起".
        final String more = data.size() > 7 ? "收起" : "更多";
        name.setText(position < data.size() ? Uri.decode(data.get(position).name) : more);
        // Taps reach this code only through the name TextView; the position is captured as final
        // so each cell's listener keeps its own index.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == data.size()) {
                    // With no listener set, a tap on the toggle is ignored.
                    if (onCli != null) onCli.dianJi(more);
                    return;
                }
                Intent intent = new Intent(activity, EnvironmentalLawRecyclerActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", Uri.decode(data.get(position).name));
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    public interface OnCli {
        void dianJi(String type);
    }
}
