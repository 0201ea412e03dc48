/*
 * Binds one answer per row into the item_answer2 layout with no viewer gate: every row is fully
 * bound whoever is logged in. convert fills in the decoded nickname and text, the adopted badge,
 * and an adopt button whose visibility follows isShow alone. It then adds the nested reply list,
 * the image grid, the more-replies link and the avatar, and registers child click ids for the row,
 * the adopt button and the more link.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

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

public class ProfessionQuestionanswerlistAdapter1 extends BaseQuickAdapter<ProfessionQuestionanswerlistBean.Data, ProfessionQuestionanswerlistAdapter1.MyViewHolder> {

    public ProfessionQuestionanswerlistAdapter1() {
        super(R.layout.item_answer2, new ArrayList<ProfessionQuestionanswerlistBean.Data>());
    }

    /**
     * True by default, so the adopt button shows on every row until setShow(false) is called.
     */
    private boolean isShow=true;

    @Override
    protected void convert(final MyViewHolder helper, ProfessionQuestionanswerlistBean.Data bean) {
        helper.setText(R.id.tv_username, Uri.decode(bean.answerUser.nickname));
        helper.setText(R.id.tv_content, Uri.decode(bean.comment));
        // Only "1" counts as adopted; any other value, including empty, hides the badge, and a
        // null adoptState throws.
        if (bean.adoptState.equals("1")) {
            helper.setVisible(R.id.tv_adoptstate, true);
        } else {
            helper.setVisible(R.id.tv_adoptstate, false);
        }
        // Unlike the gated answer adapter, this ignores who asked the question, so the adopt
        // button follows this flag only.
        if (isShow) {
            helper.getView(R.id.adoptstate).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.adoptstate).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.adoptstate);
        helper.setText(R.id.tv_pushtime, bean.addTime + " 发布");

        // A new ReplyAdapter is built from this answer's replyList on every bind.
        ReplyAdapter adapter = new ReplyAdapter(bean.replyList, mContext);
        helper.lv1.setAdapter(adapter);


        String images = bean.image;
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // A null image or an empty string hides the grid.
        if (images != null && !images.equals("")) {
            // Example: "x.png,y.png" becomes two grid entries, each using the same URL for
            // thumbnail and full image; a value with no comma becomes one entry.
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
        }else {
            helper.nineGrid.setVisibility(View.GONE);
        }
        // Set even when the list is empty, so a reused row drops images from its earlier item.
        NineGridViewClickAdapter adapter1 = new NineGridViewClickAdapter(mContext, imageInfo);
            helper.nineGrid.setAdapter(adapter1);
        // replyCount must parse as an int; values above 3 show the link with the count, for
        // example 查看全部7条回复>.
        if (Integer.parseInt(bean.replyCount) > 3) {
            helper.setVisible(R.id.tv_more, true);
            helper.setText(R.id.tv_more, "查看全部" + bean.replyCount + "条回复>");
            helper.addOnClickListener(R.id.tv_more);
        }else {
            helper.setVisible(R.id.tv_more, false);
        }
        Glide.with(mContext).load(bean.answerUser.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.adoptstate);
    }

    /**
     * Affects rows bound after the call.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Caches the grid and the reply list views when the row is created, so convert can use them
     * directly.
     */
    public class MyViewHolder extends BaseViewHolder {

        private NineGridView nineGrid;
        private NoScrollListView lv1;

        public MyViewHolder(View view) {
            super(view);
            nineGrid= (NineGridView) view.findViewById(R.id.nineGrid);
            lv1= (NoScrollListView) view.findViewById(R.id.lv1);
        }
    }
}
