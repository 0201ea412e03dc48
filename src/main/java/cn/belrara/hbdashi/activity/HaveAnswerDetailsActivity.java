/*
 * Shows one question's detail and its paged answer list, and lets the user collect the question,
 * open its images, adopt an answer, read more replies or reply. initData asks the presenter for
 * the detail. A successful detail response in onSuccess fills the header views and then requests
 * the answer list for currentPage. Each list response either replaces or appends the adapter data.
 * The fields type, adoptState, imageInfo and data are shared between the response handler and the
 * click handlers, so the clicks depend on a detail and a list response having arrived first.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ProfessionQuestionanswerlistAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerActivity2;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionanswerlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestioncollectBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestiondetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaveAnswerDetailsActivity extends BaseRecyclerActivity2 implements BaseView {
    /**
     * Rows in the same order as the adapter. The click handlers index it by adapter position, so
     * it must change in step with setNewData and addData in onSuccess.
     */
    private List<ProfessionQuestionanswerlistBean.Data> data = new ArrayList<>();
    /**
     * Filled from the "id" extra in onCreate, initData and the collect click, and sent as the
     * question id in every request.
     */
    private String id = "";//问答id
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * The value sent as "type" with the next collect request, so it is the opposite of the current
     * state. After a detail with isCollection "1" it is "0", and each successful collect response
     * flips it and the icon.
     */
    private String type = "1";//是否收藏,0:取消 1:收藏
    private String title = "";
    /**
     * Set by each detail response. The answer-list branch reads it to tell the adapter whether to
     * show its adopt control, so the detail must be handled before the list.
     */
    private String adoptState = "";//是否采纳,1:已采纳
    /**
     * Holds one entry per comma-separated URL in the detail's image field, including URLs past the
     * third that have no thumbnail view. The whole list is passed to the preview screen.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();//图片九宫格
    /**
     * True while a detail request is in flight, so repeated initData calls are ignored. Every
     * onSuccess or onFailed clears it, including list and collect responses.
     */
    private boolean isGetData = false;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_answercount)
    TextView tv_answercount;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_haveanswerdetails;
    }

    @Override
    protected String getContent() {
        // The "title" extra picks the first heading: "0" or "1" give the pending heading and
        // anything else gives the answered one. onSuccess may overwrite it later. The same value
        // is kept in title for the adopt-click check.
        title = getIntent().getStringExtra("title");
        if (title.equals("0")) {
            return "待解答详情";
        } else if (title.equals("1")) {
            return "待解答详情";
        } else {
            return "已解答详情";
        }
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ProfessionQuestionanswerlistAdapter1();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the not-collected icon until the detail response says otherwise.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shoucang01);
        titleRight.setImageDrawable(drawable);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        if (isGetData) return;
        isGetData = true;
        // The detail request carries the question id and the current user id. Its success branch
        // chains the answer-list request.
        id = getIntent().getExtras().getString("id");
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", id);
        map1.put("uid", Constant.UserId);
        myPresenter.professionquestiondetail(map1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object obj) {
        isGetData = false;
        if (obj instanceof ProfessionQuestiondetailBean) {
            ProfessionQuestiondetailBean bean = (ProfessionQuestiondetailBean) obj;
            if (bean.getCode().equals("200")) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("id", id);
                // The list request is chained here, so no answers load if the detail fails or
                // returns a code other than "200". The page comes from currentPage, which the list
                // branch advances.
                map1.put("page", currentPage);
                myPresenter.professionquestionanswerlist(map1);
                // introduce is percent-decoded before display.
                tv_content.setText(Uri.decode(bean.getData().introduce));
                tv_answercount.setText(bean.getData().answerCount + "条回答");
                adoptState = bean.getData().adoptState;
                // An adopted question always gets the answered heading. An unadopted one gets the
                // pending heading only when payMoeny is empty or at most 0. For payMoeny "50", the
                // heading set by getContent stays.
                if (bean.getData().adoptState.equals("1")) {
                    titleContent.setText("已解答详情");
                } else {
                    if (TextUtils.isEmpty(bean.data.payMoeny) || Integer.parseInt(bean.data.payMoeny) <= 0) {//>0为悬赏问答
                        titleContent.setText("待解答详情");
                    }
                }
                // The icon shows the current state, while type holds the request that would toggle
                // it.
                if (bean.getData().isCollection.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shoucang02);
                    Glide.with(mContext).load(drawable).into(titleRight);
                    type = "0";
                } else {
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shoucang01);
                    Glide.with(mContext).load(drawable).into(titleRight);
                    type = "1";
                }
                // Images are laid out by count. One URL goes to the large iv alone, two fill iv1
                // and iv2, and three or more fill iv1 to iv3. For example, "a,b,c,d" shows a, b
                // and c, while all four go into imageInfo for preview.
                if (TextUtils.isEmpty(bean.getData().image)) {
                    iv.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                } else {
                    String[] ss = bean.getData().image.split(",");
                    // Rebuilt on each detail response, so a reload does not append duplicate
                    // images.
                    imageInfo = new ArrayList<>();
                    for (int i = 0; i < ss.length; i++) {
                        ImageInfo imgInfo = new ImageInfo();
                        imgInfo.setThumbnailUrl(ss[i]);
                        imgInfo.setBigImageUrl(ss[i]);
                        imageInfo.add(imgInfo);
                    }
                    if (ss.length == 1) {
                        Glide.with(mContext).load(ss[0]).into(iv);
                        iv.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.GONE);
                        iv2.setVisibility(View.GONE);
                        iv3.setVisibility(View.GONE);
                    } else if (ss.length == 2) {
                        Glide.with(mContext).load(ss[0]).into(iv1);
                        Glide.with(mContext).load(ss[1]).into(iv2);
                        iv.setVisibility(View.GONE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.GONE);
                    } else if (ss.length >= 3) {
                        Glide.with(mContext).load(ss[0]).into(iv1);
                        Glide.with(mContext).load(ss[1]).into(iv2);
                        Glide.with(mContext).load(ss[2]).into(iv3);
                        iv.setVisibility(View.GONE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (obj instanceof ProfessionQuestionanswerlistBean) {
            ProfessionQuestionanswerlistBean bean = (ProfessionQuestionanswerlistBean) obj;
            if (bean.getCode().equals("200")) {
                // Once an answer is adopted, the adapter is told to hide its adopt controls.
                if (adoptState.equals("1")) {
                    ((ProfessionQuestionanswerlistAdapter1) mAdapter).setShow(false);
                } else {
                    ((ProfessionQuestionanswerlistAdapter1) mAdapter).setShow(true);
                }
                // A refresh replaces both data and the adapter contents with a new list. Otherwise
                // the page is appended to both, so positions in data keep matching adapter
                // positions.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(new ArrayList<>(data));
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // A non-empty page advances currentPage for the next load, and an empty page ends
                // load-more. For example, after page 1 returns 10 rows, the next load-more asks
                // for page 2.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (obj instanceof ProfessionQuestioncollectBean) {
            ProfessionQuestioncollectBean bean = (ProfessionQuestioncollectBean) obj;
            if (bean.getCode().equals("200")) {
                // On success, type and the icon flip. type "1" means this request collected, so
                // the next one must send "0" and the filled icon is shown. The server message is
                // shown either way.
                if (type.equals("1")) {
                    type = "0";
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shoucang02);
                    Glide.with(mContext).load(drawable).into(titleRight);
                } else {
                    type = "1";
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shoucang01);
                    Glide.with(mContext).load(drawable).into(titleRight);
                }
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the EvaluationActivity started from the adopt click. On success this
        // screen also reports RESULT_OK. It then reloads the detail and the list from page 1 in
        // refresh mode, so the adopt state and answers are replaced rather than appended.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                setResult(RESULT_OK);
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // Clears the in-flight flag, shows the message and, outside a refresh, marks load-more as
        // failed. The views keep their previous content.
        isGetData = false;
        ToolUtil.showTip(errorMsg);
        if (refreshState != Constant.RefreshState.STATE_REFRESH) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Ignored when the screen was opened with title "2". Otherwise it opens evaluation for
            // the tapped answer with request code 1001, so onActivityResult can reload.
            case R.id.adoptstate://采纳
                if (title.equals("2")) {
                    return;
                }
                Intent intent1 = new Intent(this, EvaluationActivity.class);
                intent1.putExtra("answerId", data.get(position).id);
                intent1.putExtra("user_img", data.get(position).answerUser.headImg);
                intent1.putExtra("user_name", data.get(position).answerUser.nickname);
                intent1.putExtra("id", id);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.tv_more://更多回复
                Intent intent = new Intent(this, MoreReplyActivity.class);
                intent.putExtra("user_img", data.get(position).answerUser.headImg);
                intent.putExtra("user_name", data.get(position).answerUser.nickname);
                intent.putExtra("publish_time", data.get(position).addTime);
                intent.putExtra("publish_content", data.get(position).comment);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
            // Replying needs a logged-in user, and an empty UserId opens login instead. The tapped
            // answer's id goes as "higherid" and the question id as "id".
            case R.id.click_item:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                    return;
                }
                intent = new Intent(this, ReplyActivity.class);
                intent.putExtra("higherid", data.get(position).id);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.iv, R.id.iv1, R.id.iv2, R.id.iv3, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                // Collecting needs login. The current type is sent, so the response handler knows
                // which way to flip.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                    return;
                }
                id = getIntent().getStringExtra("id");
                Map<String, Object> map1 = new HashMap<>();
                map1.put("id", id);
                map1.put("uid", Constant.UserId);
                map1.put("type", type);
                myPresenter.professionquestioncollect(map1);
                break;
            // Each thumbnail opens the preview at its own index: iv and iv1 show the first image,
            // iv2 the second and iv3 the third. The size checks stop a tap on an empty slot, or
            // one made before the detail arrived, from opening the preview at a missing index.
            case R.id.iv:
                if (imageInfo.size() < 1) return;
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                // Passing zero for both animations opens the preview with no transition.
                overridePendingTransition(0, 0);
                break;
            case R.id.iv1:
                if (imageInfo.size() < 1) return;
                intent = new Intent(this, ImagePreviewActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.iv2:
                if (imageInfo.size() < 2) return;
                intent = new Intent(this, ImagePreviewActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.iv3:
                if (imageInfo.size() < 3) return;
                intent = new Intent(this, ImagePreviewActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session timing; the onPause call below must stay paired with it.
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
