/*
 * Binds major-field entries to technical_class01 tiles with a decoded name, a "new" badge when
 * isNew is positive and an icon loaded by Glide. Taps on technical01 are forwarded to the
 * onChooseListener with the row's position at tap time. The adapter keeps the Context given to its
 * constructor and uses it for the Glide request.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TechnicalClassHomeAdapter extends BaseQuickAdapter<HomedataBean.MajorFieldBean, BaseViewHolder> {

    private onChooseListener listener;
    /**
     * This field hides the base class's mContext, so Glide in convert is bound to the
     * constructor's Context.
     */
    private Context mContext;

    public TechnicalClassHomeAdapter(Context mContext, onChooseListener listener){
        super(R.layout.technical_class01,new ArrayList<HomedataBean.MajorFieldBean>());
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomedataBean.MajorFieldBean item) {
        //加载数据
        helper.setText(R.id.name, Uri.decode(item.getName()));
        // isNew of 0 or less hides the badge with GONE, so it takes no space; isNew 3, for
        // example, shows it.
        if (item.isNew > 0){
            helper.getView(R.id.news_icon01).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.news_icon01).setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.img_icon));

        // The listener is replaced on each bind, and helper.getPosition is read only when the tile
        // is tapped.
        helper.getView(R.id.technical01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(helper.getPosition());
            }
        });
    }

    public interface onChooseListener {
        void onSelect(int position);
    }
}
