/*
 * Shows one page of a paged company grid: the adapter reads a window of the full list starting at
 * curIndex * pageSize. Each cell shows a company's decoded name and its logo. A position inside
 * the page maps back to the full list by adding that offset.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.BusinessCompanyBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page of the supplier grid: the companies from curIndex * pageSize, at most pageSize of them.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<BusinessCompanyBean.DataBean> data;
    private int curIndex;
    private int pageSize;

    public GridViewAdapter(Context context, List<BusinessCompanyBean.DataBean> data, int curIndex, int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The last page may be short: with 10 companies and pageSize 8, page 0 has 8 cells and
        // page 1 has min(8, 10 − 8) = 2.
        return Math.min(pageSize, data.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return data.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the full list, so ids stay distinct across pages.
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, parent, false);
        }
        BusinessCompanyBean.DataBean item = (BusinessCompanyBean.DataBean) getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_companyname)).setText(Uri.decode(item.getName()));
        Glide.with(context).load(item.getLogo()).into((ImageView) convertView.findViewById(R.id.iv_logo));
        return convertView;
    }

    /**
     * Lets the host tell which page this adapter belongs to.
     */
    public int getCurIndex() {
        return curIndex;
    }
}
