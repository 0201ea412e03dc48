/*
 * Binds a list of strings to rows of the given layout without putting any text on them; each row
 * only registers its click_item view, so taps on it reach the adapter's item-child click listener.
 */
package cn.belrara.hbdashi.test;

import android.support.annotation.Nullable;

import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {


    public TestAdapter1(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.click_item);


    }
}
