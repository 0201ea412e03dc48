/*
 * Binds TestBean items into item_news rows through BaseQuickAdapter, starting from an empty list.
 * The same getTitle() value fills both the date view and the title view.
 */
package cn.belrara.hbdashi.test;

import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TestAdapter extends BaseQuickAdapter<TestBean,BaseViewHolder> {
    public TestAdapter() {
        super(R.layout.item_news,new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        helper.setText(R.id.tv_date,item.getTitle());
        helper.setText(R.id.tv_title,item.getTitle());

    }
}
