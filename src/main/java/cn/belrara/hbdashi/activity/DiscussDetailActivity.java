/*
 * Shows one discussion as a header (title, author and date from the launching intent, plus an HTML
 * body in a web view) above a paged comment list, with a comment box and a panel for sharing a
 * picture. initData sends two presenter requests, the comment page and the detail, and onSuccess
 * tells the replies apart by bean type. The detail reply fills the web view and comment counts,
 * and the list reply replaces or appends rows according to refreshState. A successful post resets
 * to page one and reloads both requests. Sharing first renders the header view to a PNG, then
 * hands that file to WeChat; results come back through onNewIntent and onResp.
 */
package cn.belrara.hbdashi.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.DiscussCommentListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.DiscussCommentBean;
import cn.belrara.hbdashi.myretrofit.bean.DiscussDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.DiscusscommentListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureUtils;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.NoScrollWebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements BaseView so presenter replies arrive in onSuccess, and IWXAPIEventHandler so intents
 * passed to api.handleIntent are dispatched to onReq and onResp.
 */
public class DiscussDetailActivity extends BaseRecyclerActivity implements BaseView, IWXAPIEventHandler {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.et_comments)
    EditText et_comments;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    @BindView(R.id.tv_commentcount)
    TextView tv_commentcount;

    /**
     * Built with this activity as its BaseView, so every reply lands in onSuccess or onFailed
     * below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Discussion id from the intent's "id" extra, sent with the detail, comment-list and post
     * requests.
     */
    private String id = "";
    private String addTime = "";
    private String title = "";
    private String author = "";
    private String comments = "";

    /**
     * Header view inflated in initview; it is both the adapter's header and the view rendered to a
     * PNG for sharing.
     */
    private View view;

    /**
     * These header subviews live in the inflated header, so they are looked up from view in
     * initview rather than bound by ButterKnife.
     */
    NoScrollWebView webView;
    TextView tv_commentcount1;
    TextView tv_date;
    TextView tv_title;
    TextView tv_author;
    /**
     * Mirrors the rows handed to mAdapter: cleared and refilled on refresh, appended to on
     * load-more.
     */
    private List<DiscusscommentListBean.Data> data = new ArrayList<>();

    private String collectiontype = "0";
    /*****************微信分享***********************/

    private WXShare wxShare;

    /**
     * Used only in onNewIntent to route incoming intents to onReq and onResp.
     */
    private IWXAPI api;
    /**
     * Set anew on every titleRight tap, with a millisecond timestamp, so each render writes a new
     * file; the share buttons send whatever path was set last.
     */
    private String imgPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {//savedInstanceState保存的是Activity被回收前的状态
        super.onCreate(savedInstanceState);
        // initview uses recyclerView and mAdapter from the base class, so it runs after
        // super.onCreate.
        initview();
        setViewAction();
        // Creates wxShare, which onStart registers; Android always calls onCreate before onStart,
        // so wxShare is never null there.
        setShare();
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShare.register();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected String getContent() {
        return "讨论详情";
    }

    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new DiscussCommentListAdapter();
    }

    @Override
    public void initData() {
        // Re-read from the intent each time, which onNewIntent may have replaced.
        id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", currentPage);
        // Both requests are sent on every call and their replies can arrive in either order;
        // onSuccess handles each one independently.
        myPresenter.discusscommentlist(map);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("id", id);
        myPresenter.discussdetail(map2);
    }

    /**
     * The listeners are attached by DiscussDetailActivity_ViewBinding; tapping the share panel's
     * backdrop and tapping cancel both just close the panel.
     */
    @OnClick({R.id.titleRight, R.id.tv_post, R.id.share_l, R.id.weichat_circled, R.id.weichat_friend, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_l://点击隐藏分享面板
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.titleRight:
                //显示进度条
                if (shareL.getVisibility() == View.GONE) {
                    load_icon.setVisibility(View.VISIBLE);
                    // Example: a tap at 1700000000000 ms gives <external
                    // files>/Pictures/image/1700000000000.png.
                    imgPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/image/" + System.currentTimeMillis() + ".png";
                    // Posting defers the render to a later turn of the main loop instead of
                    // running it inside the click.
                    myUIHandler.post(mUpdateUI);
                } else {//影藏进度条
                    load_icon.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_post:
                // An empty UserId means no login, so the login screen opens instead of posting.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(DiscussDetailActivity.this, LoginActivity.class);
                } else {
                    comments = et_comments.getText().toString();
                    if (comments.equals("") || comments.equals(null)) {
                        ToolUtil.showTip("请输入评价内容");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("uid", Constant.UserId);
                        map.put("comment", comments);
                        map.put("higherID", "");
                        // Sends the comment with an empty higherID; the box is cleared right away,
                        // before the server replies, and the list reloads only when the post
                        // succeeds.
                        myPresenter.discusscomment(map);
                        et_comments.setText("");
                    }
                }
                break;
            case R.id.weichat_friend://点击微信好友
                // imgPath points at a rendered file here because the panel is made visible only
                // after saveBitmap succeeds in UpdateUI.
                wxShare.sharePicture(imgPath, SendMessageToWX.Req.WXSceneSession);
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled://点击微信朋友圈
                wxShare.sharePicture(imgPath, SendMessageToWX.Req.WXSceneTimeline);
                shareL.setVisibility(View.GONE);
                break;
        }
    }

    private void initview() {
        titleContent.setText("讨论详情");
        iv_collection.setVisibility(View.GONE);
        // Passing the list's parent supplies layout params, but attachToRoot is false so the
        // adapter alone places the header.
        view = getLayoutInflater().inflate(R.layout.layout_head_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.scrollToPosition(0);
        webView = (NoScrollWebView) view.findViewById(R.id.webView1);
        tv_commentcount1 = (TextView) view.findViewById(R.id.tv_commentcount1);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_author = (TextView) view.findViewById(R.id.tv_author);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        // Keeps the header on screen even when the comment list is empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(view);

        id = getIntent().getStringExtra("id");

        title = getIntent().getStringExtra("title");
        addTime = getIntent().getStringExtra("addTime");
        author = getIntent().getStringExtra("author");

        // Intent extras are passed through Uri.decode before display; the author line is hidden
        // when the decoded author is empty.
        tv_title.setText(Uri.decode(title));
        if (TextUtils.isEmpty(Uri.decode(author))) {
            tv_author.setVisibility(View.GONE);
        } else {
            tv_author.setVisibility(View.VISIBLE);
        }
        tv_author.setText(Uri.decode(author));
        tv_date.setText(Uri.decode(addTime));

        //加载webview
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled for the HTML body that onSuccess loads later; relative links in it
        // resolve against Constant.Base_Url01.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /*************评论框输入监听*************/
    private void setViewAction() {
        // Created once and captured by the click listener below, which forces the keyboard open
        // whenever the comment box is tapped.
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.showSoftInput(et_comments, InputMethodManager.SHOW_FORCED);
            }
        });

        /*******评论键盘事件*********/
        et_comments.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed (true); any other action returns false and
                // keeps its default handling. Done runs the same login check and post as the
                // tv_post button.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    flag = true;
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(DiscussDetailActivity.this, LoginActivity.class);
                    } else {
                        comments = et_comments.getText().toString();
                        if (comments.equals("") || comments.equals(null)) {
                            ToolUtil.showTip("请输入评价内容");
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            map.put("uid", Constant.UserId);
                            map.put("comment", comments);
                            map.put("higherID", "");
                            myPresenter.discusscomment(map);
                            et_comments.setText("");
                        }
                    }
                }
                return flag;
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so mUpdateUI runs on the UI
     * thread.
     */
    Handler myUIHandler = new Handler();
    Runnable mUpdateUI = new Runnable() {
        public void run() {
            UpdateUI();
        }
    };

    private void UpdateUI() {
        // The panel opens only if the header view was saved to imgPath; on failure a retry tip is
        // shown. The spinner is hidden in both cases.
        if (PictureUtils.saveBitmap(view, String.valueOf(imgPath))) {
            shareL.setVisibility(View.VISIBLE);
        } else {
            ToolUtil.showTip("生成图片失败,请点击重试！");
        }
        load_icon.setVisibility(View.GONE);
    }

    /**************微信分享************/
    private void setShare() {
        // Every share outcome (success, cancel or failure) shows a tip and closes the panel.
        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToolUtil.showTip("分享成功");
                shareL.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                ToolUtil.showTip("分享取消");
                shareL.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String message) {
                ToolUtil.showTip("分享失败");
                shareL.setVisibility(View.GONE);
            }
        });
        api = new WXShare(this).getApi();
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof DiscussDetailBean) {//讨论详情
            DiscussDetailBean bean = (DiscussDetailBean) response;
            if (bean.getCode().equals("200")) {
                //webview 设置视频宽高
                Document doc = Jsoup.parse(Uri.decode(bean.getData().introduce));
                Elements videos = doc.getElementsByTag("embed");
                for (Element element : videos) {
                    element.attr("width", "100%").attr("height", "auto");
                }
                doc.select("embed").tagName("video");

                //webview 图片宽高自适应
                Elements imgElement = doc.getElementsByTag("img");
                for (Element element : imgElement) {
                    element.attr("width", "100%").attr("height", "auto");
                }
                // The base URL lets relative src and href values in the body resolve; any code
                // other than "200" leaves the header empty.
                webView.loadDataWithBaseURL(Constant.Base_Url01, doc.toString(), "text/html", "utf-8", null);

                // The adapter is set on the list here, after the header's web view has received
                // its content.
                recyclerView.setAdapter(mAdapter);
                tv_commentcount.setText(bean.getData().commentCount);
                tv_commentcount1.setText(bean.getData().commentCount);

            }
        } else if (response instanceof DiscusscommentListBean) {//评论列表
            DiscusscommentListBean bean = (DiscusscommentListBean) response;
            if (bean.getCode().equals("200")) {
                // Refresh replaces data and adapter rows; load-more appends to both. Example: page
                // 1 returns 10 rows, so currentPage becomes 2; a later empty page calls
                // loadMoreEnd and leaves currentPage unchanged.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) data.clear();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }

                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else mAdapter.loadMoreEnd();
            }
        } else if (response instanceof DiscussCommentBean) {//评论讨论结果
            DiscussCommentBean bean = (DiscussCommentBean) response;
            if (bean.getCode().equals("200")) {
                // After a successful post, the list returns to page 1 in refresh mode and initData
                // reloads both comments and detail, so the new comment and the updated count
                // appear; finishRefresh stops any pull-to-refresh indicator.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                refreshLayout.finishRefresh();
                ToolUtil.showTip(bean.getMessage());
            } else ToolUtil.showTip(bean.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        if (refreshState == Constant.RefreshState.STATE_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxShare.unregister();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one in initData, see this intent. If
        // api does not handle it, the activity closes.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 由微信终端回调，返回第三方操作的处理结果
     */
    @Override
    public void onResp(BaseResp resp) {
        // Wraps the share result and broadcasts it under "action_wx_share_response" with extra
        // "result", then closes this activity.
        Intent intent = new Intent("action_wx_share_response");
        WXShare.Response response = new WXShare.Response(resp);
        intent.putExtra("result", response);
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be called as a pair.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*****************点击webview中的链接仍然在当前webview中打开********************/
    private class MyWebViewClient extends WebViewClient {
        /**
         * Returning false lets the web view load the clicked link itself instead of handing it to
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}
