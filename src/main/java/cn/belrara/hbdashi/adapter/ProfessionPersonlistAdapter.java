/*
 * Lists professionals in item_wastegas rows with a decoded nickname, rating, answer count,
 * optional specialty, fee and avatar, plus a strip of tags. MyViewHolder keeps the TagFlowLayout
 * found once per row. convert fills that layout with "从业" plus the work years, followed by each
 * major field. Taps on the row and on the ask button go to BaseQuickAdapter's child-click
 * listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionPersonlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfessionPersonlistAdapter extends BaseQuickAdapter<ProfessionPersonlistBean.Data, ProfessionPersonlistAdapter.MyViewHolder> {
    /**
     * One tag list is shared by every row: each bind clears and refills it before handing it to
     * that row's TagAdapter.
     */
    private List<String> name = new ArrayList<String>();

    public ProfessionPersonlistAdapter() {
        super(R.layout.item_wastegas, new ArrayList<>());
    }

    /**
     * Looks up the TagFlowLayout once when the holder is created, so later binds reuse it.
     */
    public class MyViewHolder extends BaseViewHolder {
        private TagFlowLayout id_flowlayout;

        public MyViewHolder(View view) {
            super(view);
            id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        }
    }

    @Override
    protected void convert(MyViewHolder helper, ProfessionPersonlistBean.Data item) {
        helper.setText(R.id.tv_username, Uri.decode(item.nickname));
        helper.setText(R.id.tv_judgerate, item.judgeRate);
        helper.setText(R.id.tv_answercount, item.answerCount);

        // Decoding before the check means a value that decodes to an empty string also hides the
        // specialty line.
        if (!TextUtils.isEmpty(Uri.decode(item.beGoodAt))) {
            helper.setText(R.id.tv_begoodat, Uri.decode(item.beGoodAt));
            helper.getView(R.id.tv_begoodat).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_begoodat).setVisibility(View.GONE);
        }
        // The fee follows a ¥ sign, so a payMoney of "20" displays as "¥20".
        helper.setText(R.id.tv_paymoney, "¥" + item.payMoney);
        Glide.with(mContext).load(item.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.click_askquestion);

        // The list is emptied first; for example, workYear 5 with major fields A and B gives the
        // tags 从业5, A and B.
        if (name.size() > 0) {
            name.clear();
        }
        name.add("从业" + item.workYear);
        // majorField must be present; an empty list leaves only the work-year tag.
        for (int i = 0; i < item.majorField.size(); i++) {
            name.add(item.majorField.get(i));
        }
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        helper.id_flowlayout.setAdapter(new TagAdapter<String>(name) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from tv_majorfield with attachToRoot false, because
                // TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_majorfield, helper.id_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
