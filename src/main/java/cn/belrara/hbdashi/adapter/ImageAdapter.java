/*
 * Lays out string items as square cells in a grid three across. The cell size is computed from the
 * screen width once, at construction, and applied with small margins on every bind.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Activity activity;
    private int size = 0;

    public ImageAdapter(Activity activity){
        super(R.layout.img_item,new ArrayList<String>());
        this.activity = activity;

        // Cell side is (screen width − 12) / 3 with integer division; for example, a screen 1000
        // px wide gives 988 / 3 = 329 px.
        size = (ToolUtil.getScreenWidth(activity)-12)/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img = helper.getView(R.id.img);

        // These layout params assume the image sits inside a LinearLayout parent.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(size, size);
        mParams.setMargins(3,3,3,3);
        img.setLayoutParams(mParams);

    }
}
