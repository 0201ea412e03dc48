/*
 * Binds location beans into rows whose layout id the caller passes in. Each row shows the name,
 * the address, and a check icon when the item is selected; the first row hides its address. Taps
 * on item_click report the row's current position to the listener given at construction.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.LocationInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LocationAdapter extends BaseQuickAdapter<LocationInfoBean, BaseViewHolder> {

    private Context mContext;
    private int size = 0;
    private onClickListener listener;

    public LocationAdapter(Context context, int layoutId, onClickListener listen) {
        super(layoutId, new ArrayList<LocationInfoBean>());
        mContext = context;
        size = size;
        listener = listen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocationInfoBean item) {
        helper.setText(R.id.locat_name, item.getName());
        // Position 0 hides the address, so the first entry shows only its name. The address text
        // is still set in both cases.
        if (helper.getPosition()==0){
            helper.setVisible(R.id.address,false);
        }else {
            helper.setVisible(R.id.address,true);
        }
        helper.setText(R.id.address, item.getAddress());
        // Selection is read from the bean. To move the check icon, the caller changes isSelect and
        // then refreshes the adapter.
        if (item.isSelect()) {
            helper.setVisible(R.id.ok_icon, true);
        } else {
            helper.setVisible(R.id.ok_icon, false);
        }
        helper.getView(R.id.item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition is read at tap time, not at bind time, so the reported index follows
                // the row if items shift.
                listener.onClick(helper.getPosition());
            }
        });

    }

    /**
     * Callback for row taps; it receives the tapped row's position.
     */
    public interface onClickListener {
        void onClick(int position);
    }
}
