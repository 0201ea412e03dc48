/*
 * Shows the comment list for one item, with a field for posting a comment and a like toggle, and
 * can return a result to the screen that opened it. Intent extras supply the item id, the starting
 * like count and the like flag. initData loads comments page by page through the presenter, and
 * onSuccess acts on the response type: comment pages fill the list, a posted comment reloads from
 * page 1, and a like reply flips the icon and adjusts Count locally. A successful post or like
 * sets isChanged. Leaving through the close button or the back key then returns the loaded comment
 * count, the like flag and the like count.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.TalentCommentlistAdapter;
import cn.belrara.hbdashi.base.NoTitleBaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.TalentCommentBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentCommentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//评论
public class TalentCommentlistActivity extends NoTitleBaseRecyclerActivity implements BaseView {
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_likecount)
    TextView tv_likecount;
    @BindView(R.id.click_release)
    TextView click_release;
    @BindView(R.id.tv_commentname)
    TextView tv_commentname;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.ll_commentname)
    LinearLayout ll_commentname;

    /**
     * The item id, assigned only in initData and sent with every list, post and like request.
     */
    private String id = "";
    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * Like flag kept as a string: "1" shows the item as liked, any other value as not liked.
     */
    private String isLike = "";
    /**
     * Direction of the last like request, "1" to like and "0" to unlike, read when its reply
     * arrives.
     */
    private String type="";
    /**
     * Local like count shown in tv_likecount; it moves by one after each successful like or
     * unlike.
     */
    private int Count = 0;
    private ArrayList<TalentCommentlistBean.Data> data = new ArrayList<>();
    /**
     * Set after a successful post or like; only then does leaving the screen set a result.
     */
    private boolean isChanged = false;

    @Override
    protected int setLayoutId() {
        return R.layout.popwindow_comments;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLeft.setImageResource(R.drawable.guanbi);
        titleContent.setText("评论列表");
        String likeCount = getIntent().getStringExtra("likeCount");
        isLike = getIntent().getStringExtra("isLike");

        tv_likecount.setText(likeCount);
        // An empty or absent likeCount counts as 0; otherwise the value is parsed as a decimal
        // int, so it is expected to be numeric.
        if(TextUtils.isEmpty(likeCount))
        {
            Count = 0;
        }else{
            Count = Integer.parseInt(likeCount);
        }
        // A missing flag is shown the same as "0", with the grey unliked icon.
        if (!TextUtils.isEmpty(isLike)) {
            if (isLike.equals("0")) {
                Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.dianzan01)).into(iv_like);
                tv_likecount.setTextColor(ContextCompat.getColor(this, R.color.text_two));
            } else {
                Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.dianzan02)).into(iv_like);
                tv_likecount.setTextColor(ContextCompat.getColor(this, R.color.red));
            }
        }else{
            Glide.with(mContext).load(ContextCompat.getDrawable(this, R.drawable.dianzan01)).into(iv_like);
            tv_likecount.setTextColor(ContextCompat.getColor(this, R.color.text_two));
        }
    }

    @OnClick({R.id.titleLeft, R.id.click_release, R.id.cleck_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                // With no change the screen closes without a result, so the caller keeps its own
                // values.
                if (isChanged) {

                    Intent intent = new Intent();
                    // commentNum is the size of data, meaning the comments loaded so far, not a
                    // server total; right after a post it equals the size of the reloaded first
                    // page.
                    intent.putExtra("commentNum", String.valueOf(data.size()));
                    intent.putExtra("isLike", isLike);
                    intent.putExtra("likeCount", String.valueOf(Count));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.click_release:
                // An empty Constant.UserId opens LoginActivity instead of posting.
                if(Constant.UserId.equals("")){
                    OpenUtil.openActivity(this, LoginActivity.class);
                }else{
                    String str = et_message.getText().toString();
                    // Blank input shows a tip and sends nothing.
                    if (TextUtils.isEmpty(str)) {
                        ToolUtil.showTip("请输入评论内容");
                        return;
                    }
                    Map<String, Object> param = new HashMap<>();
                    param.put("id", id);
                    param.put("uid", Constant.UserId);
                    param.put("comment", str);
                    myPresenter.talentcomment(param);
                }
                break;
            case R.id.cleck_like:
                if(Constant.UserId.equals("")){
                    OpenUtil.openActivity(this, LoginActivity.class);
                }else{
                    Map<String, Object> param = new HashMap<>();
                    param.put("id", this.id);
                    param.put("uid", Constant.UserId);
                    // Requests the opposite of the current flag and remembers it in type for the
                    // reply handler. For example, isLike "1" sends type "0".
                    if("1".equals(isLike)){
                        param.put("type","0");
                        type = "0";
                    }else{
                        param.put("type","1");
                        type = "1";
                    }
                    myPresenter.talentlike(param);
                }
                break;
        }

    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new TalentCommentlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // currentPage comes from the base class and is incremented in onSuccess after each
        // non-empty page.
        param.put("page", currentPage);
        myPresenter.talentcommentlist(param);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof TalentCommentlistBean) {
            TalentCommentlistBean result = (TalentCommentlistBean) o;
            if (result.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A refresh starts a new list rather than clearing the old one, so data then
                    // holds only the page just loaded.
                    data = new ArrayList<>();
                    data.addAll(result.getData());
                    mAdapter.setNewData(result.getData());
                } else {
                    data.addAll(result.getData());
                    mAdapter.addData(result.getData());
                }
                if (result.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

            }
        } else if (o instanceof TalentCommentBean) {
            TalentCommentBean result = (TalentCommentBean) o;
            if (result.getCode().equals("200")) {
                // After a successful post the keyboard is hidden, the input cleared, and the list
                // reloaded from page 1 in refresh state so the new comment appears.
                ToolUtil.hintKeyBoard(this);
                isChanged = true;
                et_message.setText("");
                ToolUtil.showTip(result.getMessage());
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
            } else {
                ToolUtil.showTip(result.getMessage());
            }
        } else if (o instanceof TalentlikeBean) {
            TalentlikeBean result = (TalentlikeBean) o;
            if (result.getCode().equals("200")) {
                // Count and isLike change only on a 200 reply. For example, if the item was liked
                // with Count 5, an unlike reply gives Count 4 and isLike "0".
                if(type.equals("0")){
                    Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.dianzan01)).into(iv_like);
                    tv_likecount.setTextColor(ContextCompat.getColor(mContext, R.color.text_two));
                    Count--;
                    tv_likecount.setText(String.valueOf(Count));
                    isLike = "0";
                }else {
                    Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.dianzan02)).into(iv_like);
                    tv_likecount.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    Count++;
                    tv_likecount.setText(String.valueOf(Count));
                    isLike = "1";
                }
                isChanged = true;
                ToolUtil.showTip(result.getMessage());
            } else {
                ToolUtil.showTip(result.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume and pause to MobclickAgent so its usage statistics include
        // this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onFailed(String s) {
        ToolUtil.showTip(s);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down the same way as the close button, and returning true
        // consumes it; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isChanged) {

                Intent intent = new Intent();
                intent.putExtra("commentNum", String.valueOf(data.size()));
                intent.putExtra("isLike", isLike);
                intent.putExtra("likeCount", String.valueOf(Count));
                setResult(RESULT_OK, intent);
            }
            finish();//结束当前activity
            return true;
        }
        return false;
    }
}
