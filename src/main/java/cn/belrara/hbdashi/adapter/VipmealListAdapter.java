/*
 * Feeds a grid widget with VIP meal entries, showing each entry's name and its price after a ¥
 * sign. The caller marks one position as chosen through setSelectIndex. That setter does not
 * refresh the adapter, so notifyDataSetChanged must follow before the frame moves.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.VipmeallistBean;

import java.util.List;

/**
 * Grid of the VIP meals on sale: name and price of each, the chosen one framed.
 */
public class VipmealListAdapter extends BaseAdapter {

    private List<VipmeallistBean.Data> data;
    private Activity activity;
    /**
     * -1 matches no position, so no item is framed until a selection is set.
     */
    private int selectIndex = -1;

    public VipmealListAdapter(List<VipmeallistBean.Data> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is; only its two texts and its background are rewritten
        // below.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_vipmeal, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(data.get(position).name);
        ((TextView) view.findViewById(R.id.tv_money)).setText("¥" + data.get(position).money);
        // The background is set on every call, so a recycled row that was framed loses the frame
        // when shown for another position.
        view.setBackgroundResource(position == selectIndex ? R.drawable.shape_border_blue01 : R.drawable.shape_rect_grey1);
        return view;
    }
}
