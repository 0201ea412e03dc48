/*
 * Shows one question with its pictures, answer count and collect state, followed by a paged list
 * of its answers. initData asks the presenter for the question detail. When the detail arrives,
 * onSuccess records the asker's id and adoption state, requests the current answer page and fills
 * the header. The answer page that follows is filtered by who may see each answer. Collecting,
 * answering, viewing replies, evaluating and replying start from the click handlers, and the id,
 * type, adoptState, qustenUserId and imageInfo fields carry state between those handlers and the
 * presenter callbacks. onResume, and an OK result from the answer or evaluation screens, reset
 * paging to page 1 and reload everything.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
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
import cn.belrara.hbdashi.adapter.ProfessionQuestionanswerlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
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

public class AnswerDetailsActivity extends BaseRecyclerActivity implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_answercount)
    TextView tv_answercount;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.click_sumbit)
    LinearLayout click_sumbit;

    /**
     * Mirrors the adapter's items: it is replaced on refresh and appended on load-more. Because of
     * this, a click position from the adapter indexes it directly.
     */
    private List<ProfessionQuestionanswerlistBean.Data> data = new ArrayList<>();
    /**
     * Question id from the intent; sent with the detail, answer-list and collect requests.
     */
    private String id = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Value sent as "type" in the collect request: "1" while the question is not collected and "0"
     * once it is. It flips after each successful request.
     */
    private String type = "1";
    /**
     * Intent "title" flag: "0" or "1" means the question still waits for an answer, and any other
     * value means it is answered.
     */
    private String title = "";
    /**
     * Question kind from the intent; the value "free" makes every answer visible.
     */
    private String answerState;
    /**
     * One entry per comma-separated picture URL, used as the preview list for the picture views.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * Adoption flag from the detail response; "1" hides answering and editing, and only "0" lets
     * the user open replies.
     */
    private String adoptState = "";
    /**
     * Asker's user id. It is set from the detail response before the answer list is requested,
     * because the answer filter compares against it.
     */
    private String qustenUserId;

    @Override
    protected String getContent() {
        title = getIntent().getStringExtra("title");
        // Example: a title of "2" (or none) fails both checks, hides the answer button and labels
        // the screen as answered.
        if (!TextUtils.isEmpty(title) && title.equals("0")) {
            return "待解答详情";
        } else if (!TextUtils.isEmpty(title) && title.equals("1")) {
            return "待解答详情";
        } else {
            click_sumbit.setVisibility(View.GONE);
            return "已解答详情";
        }

    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        // answerState and qustenUserId may still be null here; onSuccess passes them to the
        // adapter again before each answer page is shown.
        return new ProfessionQuestionanswerlistAdapter(answerState,qustenUserId);
    }

    @OnClick({R.id.titleRight, R.id.click_sumbit, R.id.iv, R.id.iv1, R.id.iv2, R.id.iv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Without a logged-in user, collecting opens the login screen instead.
            case R.id.titleRight:
//                收藏/取消收藏
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(AnswerDetailsActivity.this, LoginActivity.class);
                } else {
                    id = getIntent().getStringExtra("id");
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    map.put("type", type);
                    myPresenter.professionquestioncollect(map);
                }
                break;
            case R.id.click_sumbit:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(AnswerDetailsActivity.this, LoginActivity.class);
                } else {
                    id = getIntent().getStringExtra("id");
                    Intent intent = new Intent(this, CommentQuestionActivity.class);
                    intent.putExtra("id", id);
                    // Request code 1001 lets onActivityResult reload the question after an answer
                    // is posted.
                    startActivityForResult(intent, 1001);
                }
                break;
            // A single picture is shown in iv, so iv opens the preview at index 0.
            case R.id.iv:
//                图片集合不为空
                if (imageInfo.size() < 1) {
                    return;
                }
                Intent intent = new Intent(AnswerDetailsActivity.this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            // With two or more pictures, iv1, iv2 and iv3 show pictures 0, 1 and 2. Each guard
            // checks that the index it opens exists; for example, with two pictures iv3 returns
            // because size < 3.
            case R.id.iv1:
//                图片集合不为空
                if (imageInfo.size() < 1) {
                    return;
                }
                Intent intent1 = new Intent(AnswerDetailsActivity.this, ImagePreviewActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("IMAGE_INFO", imageInfo);
                bundle1.putInt("CURRENT_ITEM", 0);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                overridePendingTransition(0, 0);
                break;
            case R.id.iv2:
//                图片集合不为空
                if (imageInfo.size() < 2) {
                    return;
                }
                Intent intent2 = new Intent(AnswerDetailsActivity.this, ImagePreviewActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("IMAGE_INFO", imageInfo);
                bundle2.putInt("CURRENT_ITEM", 1);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                break;
            case R.id.iv3:
//                图片集合不为空
                if (imageInfo.size() < 3) {
                    return;
                }
                Intent intent3 = new Intent(AnswerDetailsActivity.this, ImagePreviewActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("IMAGE_INFO", imageInfo);
                bundle3.putInt("CURRENT_ITEM", 2);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void initData() {
        // The user id may be empty when logged out. The answer list is requested only after this
        // detail comes back.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        myPresenter.professionquestiondetail(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
//             more or reply
            case R.id.tv_more:
                // Opens the answer's reply thread, passing its author, time, text and answer id.
                Intent intent = new Intent(this, MoreReplyActivity.class);
                intent.putExtra("user_img", data.get(position).answerUser.headImg);
                intent.putExtra("user_name", data.get(position).answerUser.nickname);
                intent.putExtra("publish_time", data.get(position).addTime);
                intent.putExtra("publish_content", data.get(position).comment);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
            case R.id.adoptstate:
//                标志位为2（已解答）时不可点击
                if (title.equals("2")) {
                    return;
                }
                // Evaluation also uses request code 1001, so a successful evaluation reloads the
                // question and its answers.
                Intent intent3 = new Intent(this, EvaluationActivity.class);
                intent3.putExtra("answerId", data.get(position).id);
                intent3.putExtra("user_img", data.get(position).answerUser.headImg);
                intent3.putExtra("user_name", data.get(position).answerUser.nickname);
                intent3.putExtra("id", id);
                startActivityForResult(intent3, 1001);
                break;
            case R.id.click_item:
                //回复
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(AnswerDetailsActivity.this, LoginActivity.class);
                } else {
//                    回复按钮是否显示
                    if (adoptState.equals("0")) {
                        // Reached only while adoptState is "0"; in any other state the tap has no
                        // effect.
                        Intent intent2 = new Intent(this, ReplyActivity.class);
                        intent2.putExtra("higherid", data.get(position).id);
                        intent2.putExtra("id", id);
                        startActivity(intent2);
                    }
                }
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_answerdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shoucang01));
        id = getIntent().getStringExtra("id");
        answerState = getIntent().getStringExtra("answerState");
        initData();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof ProfessionQuestionanswerlistBean) {
            ProfessionQuestionanswerlistBean bean = (ProfessionQuestionanswerlistBean) data;
            if (bean.getCode().equals("200")) {
                //把参数传入adapter
                ((ProfessionQuestionanswerlistAdapter) mAdapter).setAnswerState(answerState);
                ((ProfessionQuestionanswerlistAdapter) mAdapter).setQustenUserId(qustenUserId);

                //过滤出当前用户可见的回答
                List<ProfessionQuestionanswerlistBean.Data> list = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    ProfessionQuestionanswerlistBean.Data data1 = bean.getData().get(i);
                    // An answer is kept when it is adopted, when the question is free, or when the
                    // logged-in user asked the question or wrote the answer. For example, a
                    // logged-in user who is neither sees only answers with adoptState "1".
                    if (data1.adoptState.equals("1")) {
                        list.add(data1);
                    } else if (answerState.equals("free")) {
                        //answer问题类型为公益,所有人都能看
                        list.add(data1);
                    } else if (!TextUtils.isEmpty(Constant.UserId) && (qustenUserId.equals(Constant.UserId) || data1.answerUser.id.equals(Constant.UserId))) {
                        //如果当前用户是提问者或当前条回答是自己的,可以看到答案详情
                        list.add(data1);
                    }
                }

                //如果问题已被评价,则不能再编辑
                if (adoptState.equals("1")) {
                    ((ProfessionQuestionanswerlistAdapter) mAdapter).setShow(false);
                } else {
                    ((ProfessionQuestionanswerlistAdapter) mAdapter).setShow(true);
                }

                // Refresh replaces both the mirror list and the adapter contents; any other state
                // appends the filtered page to both, which keeps positions aligned.
                if (refreshState == Constant.RefreshState.STATE_REFRESH){
                    this.data = new ArrayList<>();
                    this.data.addAll(list);
                    mAdapter.setNewData(list);
                }else {
                    this.data.addAll(list);
                    mAdapter.addData(list);
                }
                // Paging counts the unfiltered page, so a page whose answers were all filtered out
                // still advances currentPage. Only an empty server page ends loading.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof ProfessionQuestiondetailBean) {
            ProfessionQuestiondetailBean bean = (ProfessionQuestiondetailBean) data;
            if (bean.getCode().equals("200")) {
                // Stored before the list request below, since the list's filter and the adapter
                // rely on it.
                qustenUserId = bean.data.user.id;
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // currentPage is 1 after onResume or onActivityResult, so a reload always starts
                // from the first answer page.
                map.put("page", currentPage);
                myPresenter.professionquestionanswerlist(map);
                // The introduction arrives URL-encoded and is decoded for display.
                tv_content.setText(Uri.decode(bean.getData().introduce));
                tv_answercount.setText(bean.getData().answerCount + "条回答");
                adoptState = bean.data.adoptState;


                if (!TextUtils.isEmpty(Constant.UserId) && qustenUserId.equals(Constant.UserId)) {
                    //如果当前用户是提问者,就隐藏回答按钮
                    click_sumbit.setVisibility(View.GONE);
                } else {
                    click_sumbit.setVisibility(View.VISIBLE);
                }

                if (adoptState.equals("1")) {
                    //如果问题已被评价,则隐藏回答按钮
                    click_sumbit.setVisibility(View.GONE);
                }

                // The icon and type are set from the server flag, so the next tap sends the
                // opposite action.
                if (bean.getData().isCollection.equals("1")) {
                    Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.shoucang02))
                            .into(titleRight);
                    type = "0";
                } else {
                    Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.shoucang01))
                            .into(titleRight);
                    type = "1";
                }
//                图片处理
                if (TextUtils.isEmpty(bean.getData().image)) {
                    // With no pictures, all four views are hidden and the method ends here.
                    iv.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    return;
                }
                // Example: "a,b,c,d" gives four preview entries, but only the first three are
                // drawn in iv1 to iv3; the preview can still page to the fourth.
                String[] ss = bean.getData().image.split(",");
                imageInfo.clear();
                for (int i = 0; i < ss.length; i++) {
                    ImageInfo imageInfo1 = new ImageInfo();
                    imageInfo1.setThumbnailUrl(ss[i]);
                    imageInfo1.setBigImageUrl(ss[i]);
                    imageInfo.add(imageInfo1);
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
        } else if (data instanceof ProfessionQuestioncollectBean) {
            // 收藏
            ProfessionQuestioncollectBean bean = (ProfessionQuestioncollectBean) data;
            if (bean.getCode().equals("200")) {
                // On success, the stored action and the icon flip together. The server message is
                // shown whether or not the request succeeded.
                if (type.equals("1")) {
                    type = "0";
                    Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.shoucang02))
                            .into(titleRight);
                } else {
                    type = "1";
                    Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.shoucang01))
                            .into(titleRight);
                }
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Only a failed load-more is reported to the adapter; a failed refresh leaves the current
        // list unchanged.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 covers both the answer and the evaluation screens. An OK result restarts
        // paging and reloads the detail, which then fetches answer page 1 and replaces the list.
        if (resultCode == RESULT_OK && requestCode == 1001) {

            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;

            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the screen reloads the question and the first answer page, so changes
        // made on other screens show up.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;

        initData();
        MobclickAgent.onResume(AnswerDetailsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(AnswerDetailsActivity.this);
    }
}
