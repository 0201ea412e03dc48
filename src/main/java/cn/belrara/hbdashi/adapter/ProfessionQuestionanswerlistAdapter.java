/*
 * Binds one answer per row into the item_answer2 layout and decides, row by row, whether the
 * current viewer may see that answer. convert first checks a visibility gate built from three
 * things: the answer's adoption state, the answerState given to the adapter, and whether the
 * logged-in user in Constant.UserId asked the question or wrote the answer. A row that fails the
 * gate hides click_item and binds nothing else. A row that passes gets its text, badges, nested
 * replies, image grid, more-replies link and avatar. It also registers its child click ids so the
 * host can handle taps on the row, the adopt button and the more link.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionanswerlistBean;
import cn.belrara.hbdashi.widget.NoScrollListView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class ProfessionQuestionanswerlistAdapter extends BaseQuickAdapter<ProfessionQuestionanswerlistBean.Data, ProfessionQuestionanswerlistAdapter.MyViewHolder> {


    /**
     * Only ever compared with "free"; when it equals "free", every row passes the gate whatever
     * its adoption state or the user; null makes convert throw unless the answer is adopted.
     */
    private String answerState;

    public String getAnswerState() {
        return answerState;
    }

    public void setAnswerState(String answerState) {
        this.answerState = answerState;
    }

    private String qustenUserId;//发布问题userid

    public void setQustenUserId(String qustenUserId) {
        this.qustenUserId = qustenUserId;
    }

    /**
     * The list starts empty and is filled later; state and qustenUserId feed the gate in convert,
     * which calls equals on them, so a null can throw when a row is bound.
     */
    public ProfessionQuestionanswerlistAdapter(String state, String qustenUserId) {
        super(R.layout.item_answer2, new ArrayList<ProfessionQuestionanswerlistBean.Data>());
        this.answerState = state;
        this.qustenUserId = qustenUserId;
    }

    /**
     * False by default, so the adopt button stays hidden even for the asker until setShow(true) is
     * called.
     */
    private boolean isShow = false;

    @Override
    protected void convert(final MyViewHolder helper, ProfessionQuestionanswerlistBean.Data bean) {
        // Example: adoptState "0", answerState "paid" and no logged-in user fails every branch, so
        // the row collapses; if the user id equals qustenUserId or the answerer's id, the row
        // shows.
        if (bean.adoptState.equals("1") || answerState.equals("free") || (!TextUtils.isEmpty(Constant.UserId) && (qustenUserId.equals(Constant.UserId) || bean.answerUser.id.equals(Constant.UserId)))) {
            helper.getView(R.id.click_item).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.click_item).setVisibility(View.GONE);
            // Returning here skips all binding below, so a hidden row keeps whatever its views
            // held from an earlier bind.
            return;
        }
        helper.setText(R.id.tv_username, Uri.decode(bean.answerUser.nickname));
        helper.setText(R.id.tv_content, Uri.decode(bean.comment));
        if (bean.adoptState.equals("1")) {
            helper.setVisible(R.id.tv_adoptstate, true);
        } else {
            helper.setVisible(R.id.tv_adoptstate, false);
        }
        if (!TextUtils.isEmpty(Constant.UserId)) {
            // The adopt button needs both conditions: the viewer asked the question, and isShow is
            // true.
            if (qustenUserId.equals(Constant.UserId) && isShow) {
                helper.getView(R.id.adoptstate).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.adoptstate).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.adoptstate).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_pushtime, bean.addTime + " 发布");

        // A fresh ReplyAdapter is built from this answer's replyList on every bind, so the nested
        // list always matches the current item.
        ReplyAdapter adapter = new ReplyAdapter(bean.replyList, mContext);
        helper.lv1.setAdapter(adapter);


        String images = bean.image;
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // A null or empty image string hides the grid.
        if (!TextUtils.isEmpty(images)) {
            // Example: "a.jpg,b.jpg" yields two ImageInfo entries, each using the same URL for
            // thumbnail and large image; a string with no comma yields a single entry.
            if (images.contains(",")) {
                helper.nineGrid.setVisibility(View.VISIBLE);
                String[] split = images.split(",");
                for (int i = 0; i < split.length; i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(split[i]);
                    info.setBigImageUrl(split[i]);
                    imageInfo.add(info);
                }
            } else {
                helper.nineGrid.setVisibility(View.VISIBLE);
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(images);
                info.setBigImageUrl(images);
                imageInfo.add(info);
            }
        } else {
            helper.nineGrid.setVisibility(View.GONE);
        }
        // The grid adapter is set even when the list is empty, so a reused row does not keep
        // images from a previous answer.
        NineGridViewClickAdapter adapter1 = new NineGridViewClickAdapter(mContext, imageInfo);
        helper.nineGrid.setAdapter(adapter1);
        // replyCount is parsed as an int, so a null or non-numeric value throws; "5" shows
        // 查看全部5条回复>, while "3" or less hides the link.
        if (Integer.parseInt(bean.replyCount) > 3) {
            helper.setVisible(R.id.tv_more, true);
            helper.setText(R.id.tv_more, "查看全部" + bean.replyCount + "条回复>");
            helper.addOnClickListener(R.id.tv_more);
        } else {
            helper.setVisible(R.id.tv_more, false);
        }
        Glide.with(mContext).load(bean.answerUser.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.adoptstate);
    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Looks up the image grid and the nested reply list once for each inflated row, so convert can
     * reach them without searching the view again.
     */
    public class MyViewHolder extends BaseViewHolder {

        private NineGridView nineGrid;
        private NoScrollListView lv1;

        public MyViewHolder(View view) {
            super(view);
            nineGrid = (NineGridView) view.findViewById(R.id.nineGrid);
            lv1 = (NoScrollListView) view.findViewById(R.id.lv1);
        }
    }
}
