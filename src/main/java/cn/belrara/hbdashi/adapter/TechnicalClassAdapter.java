/*
 * Shows category names in technical_class rows and reports taps on click1 to the onChooseListener
 * passed to the constructor. It passes the row position rather than the item, so the receiver
 * looks up the data itself.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TechnicalClassAdapter extends BaseQuickAdapter<TypeBean.DataBean, BaseViewHolder> {

    private onChooseListener listener;

    public TechnicalClassAdapter(onChooseListener listener){
        super(R.layout.technical_class,new ArrayList<TypeBean.DataBean>());
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TypeBean.DataBean item) {
        //加载数据
        helper.setText(R.id.click1, Uri.decode(item.getName()));
        // A new listener is set on each bind, and the position is read from the holder at tap
        // time, so it matches where the row sits when tapped.
        helper.getView(R.id.click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(helper.getPosition());
            }
        });
    }

    /**
     * Callback that receives the tapped row's position.
     */
    public interface onChooseListener {
        void onSelect(int position);
    }
}
