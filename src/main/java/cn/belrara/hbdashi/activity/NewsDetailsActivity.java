/*
 * Shows one news article with its comments: the article HTML goes into a WebView in a header view
 * on the inherited RecyclerView, and the comment rows sit below it. initData asks MyPresenter for
 * the article detail and for the current comment page. Every reply returns through onSuccess,
 * which tells them apart by bean type. Posting a comment and toggling the favourite also go
 * through the presenter, and a successful post resets to page 1 and calls initData again. Sharing
 * builds a URL from the intent extras and passes it to WXShare, which is registered in onStart and
 * unregistered in onDestroy.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import cn.belrara.hbdashi.adapter.NewsCommentsListAdapter;
import cn.belrara.hbdashi.base.HeadRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.InfoNewsCommentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewsDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewscollectBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewscommentBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureUtils;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.NoScrollWebView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsDetailsActivity extends HeadRecyclerActivity implements BaseView, IWXAPIEventHandler {

    /**
     * Not bound by ButterKnife, because it lives in the inflated header view; initview looks it
     * up.
     */
    NoScrollWebView webView;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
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
    @BindView(R.id.tv_commentcount)
    TextView tv_commentcount;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    /**
     * These header views also come from the inflated header, so initview finds them by id rather
     * than through binding.
     */
    TextView tv_title;
    TextView tv_author;
    TextView tv_date;
    TextView tv_commentcount1;
    private IWXAPI api;
    private WXShare wxShare;
    /**
     * Created with this activity as its BaseView, so every request's result comes back through
     * onSuccess or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Replaced by the "id" intent extra in initData and initview, and sent as the "id" key in
     * every request this screen makes.
     */
    private String id = "";
    private String addTime = "";
    private String title = "";
    private String author="";
    private String comments = "";
    private List<InfoNewsCommentlistBean.Data> data = new ArrayList<>();
    /**
     * Favourite state as "0" or "1". It is seeded from the detail response and flipped before the
     * collect request is sent. onSuccess flips it back if the server rejects the request.
     */
    private String collectiontype = "0";
    private View view;
    private String url = "";
    private String commentcount = "";
    /**
     * Null until the share panel is opened from titleRight, which is the only place it is built.
     */
    private String shareNewsUrl;
    private String imgPath;

    @Override
    protected String getContent() {
        return "资讯要闻";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public BaseQuickAdapter getMineAdapter() {
        NewsCommentsListAdapter mAdapter = new NewsCommentsListAdapter();
        return mAdapter;
    }

    /**
     * Sends two requests: the article detail, keyed by id and the user, and the comment page given
     * by the inherited currentPage. The inherited refreshState later decides whether that page
     * replaces or extends the list.
     */
    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        Map<String, Object> data01 = new HashMap<>();
        data01.put("id", id);
        data01.put("uid", Constant.UserId);
        myPresenter.infonewsdetail(data01);
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("page", currentPage);
        myPresenter.infonewscommentlist(data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview uses the inherited recyclerView and mAdapter, so it runs after super.onCreate.
        initview();
        setViewAction();
        setShare();

    }

    private void initview() {
        titleContent.setText("资讯要闻");
        // The RecyclerView's parent is passed only so layout params are generated. attachToRoot is
        // false because the adapter attaches the view as a header.
        view = getLayoutInflater().inflate(R.layout.layout_head_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.scrollToPosition(0);
        webView = view.findViewById(R.id.webView1);
        tv_commentcount1 = view.findViewById(R.id.tv_commentcount1);
        tv_title = view.findViewById(R.id.tv_title);
        tv_author = view.findViewById(R.id.tv_author);
        tv_date = view.findViewById(R.id.tv_date);

        // Keeps the article header visible even when the comment list is empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(view);
        recyclerView.setAdapter(mAdapter);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        addTime = getIntent().getStringExtra("addTime");
        author = getIntent().getStringExtra("author");
        // Title, author and date arrive URL-encoded and are decoded only for display. The raw
        // title is still used in the share URL and is decoded again with URLDecoder for the share
        // text.
        tv_title.setText(Uri.decode(title));
        tv_author.setText(Uri.decode(author));
        tv_date.setText(Uri.decode(addTime));
        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        //设置为true才能播放插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //设置宽度自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        //  加载完页面后, 自动播放 js视频.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load and calls play() on each video element, including the
                // embed tags that onSuccess renamed to video.
                webView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }
        });

    }

    private void setViewAction() {
        // Captured as final so the click listener below can force the soft keyboard open.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.showSoftInput(et_comments, InputMethodManager.SHOW_FORCED);
            }
        });
        et_comments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is consumed, returning true. Any other action returns false
                // and keeps its default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // An empty UserId means no user is logged in, so login opens instead of a
                    // comment being posted.
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(NewsDetailsActivity.this, LoginActivity.class);
                    } else {
                        comments = et_comments.getText().toString();
                        if (comments.equals("") || comments.equals(null)) {
                            ToolUtil.showTip("请输入评价内容");
                        } else {
                            Map<String, Object> data = new HashMap<>();
                            data.put("id", id);
                            data.put("uid", Constant.UserId);
                            data.put("comment", comments);
                            myPresenter.infonewscomment(data);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        iv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(NewsDetailsActivity.this, LoginActivity.class);
                } else {
                    Map<String, Object> data = new HashMap<>();
                    data.put("id", id);
                    data.put("uid", Constant.UserId);
                    // Optimistic toggle: with state "0", the state becomes "1" and "1" is sent as
                    // the type. If the reply is not "200", onSuccess sets it back to "0".
                    if (collectiontype.equals("1")) {
                        collectiontype = "0";
                        data.put("type", collectiontype);

                    } else {
                        collectiontype = "1";
                        data.put("type", collectiontype);

                    }
                    myPresenter.infonewscollect(data);
                }
            }
        });


    }

    private void setShare() {
        //初始化分享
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
                ToolUtil.showTip("分享失败: " + message);
                shareL.setVisibility(View.GONE);

            }
        });
        api = new WXShare(NewsDetailsActivity.this).getApi();
    }

    @SuppressLint("SdCardPath")
    @OnClick({R.id.titleRight, R.id.share_l, R.id.weichat_friend, R.id.weichat_circled, R.id.tv_cancel, R.id.tv_post})
    public void onViewClicked(View view) {
        // A click on the share_l background itself falls to default and closes the panel.
        switch (view.getId()) {
            case R.id.tv_post:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(NewsDetailsActivity.this, LoginActivity.class);
                } else {
                    comments = et_comments.getText().toString();
                    // Same rules as the keyboard Done path: not logged in opens login, and empty
                    // text shows a tip instead of a request.
                    if (TextUtils.isEmpty(comments)) {
                        ToolUtil.showTip("请输入评价内容");
                    } else {
                        Map<String, Object> data = new HashMap<>();
                        data.put("id", id);
                        data.put("uid", Constant.UserId);
                        data.put("comment", comments);
                        myPresenter.infonewscomment(data);
                    }
                }
                break;
            case R.id.titleRight:
                if (shareL.getVisibility() == View.GONE) {
                    // Example: with id 12, addTime T, title X and author A, the result is
                    // SHARE_NewsUrl followed by "id=12&time=T&title=X&type=2&name=A". The values
                    // are the encoded intent extras, concatenated as they are.
                    shareNewsUrl = Constant.SHARE_NewsUrl + "id=" + id
                            + "&time=" + addTime
                            + "&title=" + title
                            + "&type=2"
                            + "&name=" + author;
                    shareL.setVisibility(View.VISIBLE);
                } else {
                    // When the panel is already visible, only load_icon is hidden and the panel
                    // stays open.
                    load_icon.setVisibility(View.GONE);
                }
                break;
            case R.id.weichat_friend:
                try {
                    // 0: share to a WeChat chat
                    wxShare.shareUrl(0, NewsDetailsActivity.this,
                            shareNewsUrl,
                            URLDecoder.decode(title, "utf-8"),
                            "");
                } catch (UnsupportedEncodingException e) {
                    // If decoding fails, the error is only logged and the panel still closes
                    // below.
                    e.printStackTrace();
                }
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                try {
                    // 1: share to WeChat Moments
                    wxShare.shareUrl(1, NewsDetailsActivity.this,
                            shareNewsUrl,
                            URLDecoder.decode(title, "utf-8"),
                            "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                shareL.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            default:
                shareL.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 更新UI
     */

    private void UpdateUI() {
        if (PictureUtils.saveBitmap(view, String.valueOf(imgPath))) {
            shareL.setVisibility(View.VISIBLE);
        } else {
            ToolUtil.showTip("生成图片失败,请点击重试！");
        }
        load_icon.setVisibility(View.GONE);
    }

    Handler myUIHandler = new Handler();
    /**
     * Wraps UpdateUI so it can be posted to myUIHandler.
     */
    Runnable mUpdateUI = new Runnable() {
        @Override
        public void run() {
            UpdateUI();
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches on the bean's type. Detail and comment-list replies whose code is not "200" are
     * ignored without a message.
     */
    @Override
    public void onSuccess(Object response) {
        if (response instanceof InfonewsDetailBean) {
            InfonewsDetailBean infonewsDetailBean = (InfonewsDetailBean) response;
            if (infonewsDetailBean.getCode().equals("200")) {
                // The article body arrives URL-encoded. After decoding, Jsoup makes embeds and
                // images full width with automatic height and renames embed to video, so the
                // script injected in onPageFinished can find them.
                url = Uri.decode(infonewsDetailBean.getData().introduce);
                Document doc = Jsoup.parse(url);
                Elements videos = doc.getElementsByTag("embed");
                for(Element video:videos){
                    video.attr("width","100%").attr("height","auto");
                }
                Elements select = doc.select("embed");
                select.tagName("video");
                Elements imgs = doc.getElementsByTag("img");
                for (Element img : imgs) {
                    img.attr("width", "100%").attr("height", "auto");
                }
                commentcount = infonewsDetailBean.getData().commentCount;
                // Uses a base URL so that relative links and image paths in the article resolve
                // against Constant.Base_Url01.
                webView.loadDataWithBaseURL(Constant.Base_Url01, doc.toString(), "text/html", "utf-8", null);

                // The same count is written to both the header and the bottom bar.
                tv_commentcount1.setText(commentcount);
                collectiontype = infonewsDetailBean.getData().isCollection;
                tv_commentcount.setText(infonewsDetailBean.getData().commentCount);
                if (infonewsDetailBean.getData().isCollection.equals("0")) {
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01))
                            .into(iv_collection);
                } else {
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02))
                            .into(iv_collection);
                }


            }
        } else if (response instanceof InfoNewsCommentlistBean) {
            InfoNewsCommentlistBean infoNewsCommentlistBean = (InfoNewsCommentlistBean) response;
            if (infoNewsCommentlistBean.getCode().equals("200")) {
                // The field keeps only the latest page. The adapter decides separately whether to
                // replace or append.
                if (data.size() > 0) {
                    data.clear();
                }
                data.addAll(infoNewsCommentlistBean.getData());
                // A refresh replaces the adapter's rows. Otherwise the page is appended for
                // load-more.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(infoNewsCommentlistBean.getData());
                } else {
                    mAdapter.addData(infoNewsCommentlistBean.getData());
                }

                // A non-empty page advances currentPage so the next load asks for the following
                // page. An empty page ends load-more.
                if (infoNewsCommentlistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (response instanceof InfonewscommentBean) {
            InfonewscommentBean infonewscommentBean = (InfonewscommentBean) response;
            if (infonewscommentBean.getCode().equals("200")) {
                // After a post, the screen starts again from page 1 in refresh mode. initData then
                // reloads the detail, which brings the new comment count, and replaces the list.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                et_comments.setText("");
                ToolUtil.showTip(infonewscommentBean.getMessage());
            } else {
                ToolUtil.showTip(infonewscommentBean.getMessage());
            }
        } else if (response instanceof InfonewscollectBean) {
            InfonewscollectBean infonewscollectBean = (InfonewscollectBean) response;
            // The icon follows the state already flipped in the click handler: "0" shows
            // shoucang01 and "1" shows shoucang02.
            if (infonewscollectBean.getCode().equals("200")) {
                if (collectiontype.equals("0")) {
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01))
                            .into(iv_collection);
                } else {
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02))
                            .into(iv_collection);
                }
                ToolUtil.showTip(infonewscollectBean.getMessage());
            } else {
                // The request failed, so the optimistic flip is undone and the icon is left
                // unchanged.
                if (collectiontype.equals("0")) {
                    collectiontype = "1";
                } else {
                    collectiontype = "0";
                }
                ToolUtil.showTip(infonewscollectBean.getMessage());
            }

        }
    }

    @Override
    public void onFailed(String message) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onStart.
        wxShare.unregister();

        if (webView != null) {
            // The WebView is detached from its parent and stopped before destroy. Any Throwable
            // from destroy is swallowed so the teardown still finishes.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearView();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Throwable ex) {

            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShare.register();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // handleIntent returns false when the intent is not one the WeChat SDK can handle, and the
        // activity then closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Relays the SDK response as a broadcast under this action so a receiver registered for it
        // can report the result, then closes the activity.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);

        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pass MobclickAgent matching calls for this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
