/*
 * Shows one industry news item: a header view carries the title, author, date and the HTML body in
 * a web view, and the recycler list below it holds the item's comments. onCreate builds the
 * header, the input listeners and the share helper. initData then sends the detail request and,
 * when the "type" extra is "0", the comment-list request through MyPresenter. Every reply comes
 * back into onSuccess, which branches on the bean class. A posted comment resets paging and reruns
 * initData. The collect icon flips collectiontype before its request and flips it back if the
 * server rejects it.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import cn.belrara.hbdashi.adapter.IndustryNewsCommentsListAdapter;
import cn.belrara.hbdashi.base.HeadRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscollectBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscommentBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscommentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewsdetailBean;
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

public class IndustryNewsDetailsActivity extends HeadRecyclerActivity implements
        BaseView, IWXAPIEventHandler {

    /**
     * The presenter is given this activity as its BaseView, and the reply beans for every request
     * it sends are handled in onSuccess, keyed on their class.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.click_sumbit)
    LinearLayout clickSumbit;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_commentcount)
    TextView tv_commentcount;
    /**
     * These header widgets are not bound by annotation because they live in the separately
     * inflated header layout; initview fills them with findViewById.
     */
    LinearLayout head_l;
    TextView tv_title;
    TextView tv_author;
    TextView tv_date;
    NoScrollWebView webView;
    TextView tv_commentcount1;

    /* override method
    => get title_bar
                                  */
    @Override
    protected String getContent() {
        return "行业动态";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        // A fresh adapter for the comment rows; onSuccess feeds it pages of
        // IndustrynewscommentlistBean.Data.
        return new  IndustryNewsCommentsListAdapter();
    }
    /* override method
    => loaded data from the server
                                  */
     @Override
    public void initData() {
        // The comment list is requested only for type "0", using currentPage so that a reload
        // after posting starts from page 1. The detail request is always sent.
        id = getIntent().getStringExtra("id");
        if(getIntent().getStringExtra("type").equals("0")){
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("page", currentPage);
            myPresenter.industrynewscommentlist(map);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // uid is added only when a user id is set; the reply's isCollection then sets
        // collectiontype and the collect icon.
        if(!TextUtils.isEmpty(Constant.UserId)){
            map.put("uid", Constant.UserId);
        }
        myPresenter.industrynewsdetail(map);
    }
    /* override method
    => init所有该类对象
                                 */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initview uses bound views and mAdapter, so it runs after super.onCreate. setShare runs
        // here because onStart, which comes later in the lifecycle, calls wxShare.register() on
        // the object it creates.
        super.onCreate(savedInstanceState);
        initview();
        setViewAction();
        setShare();
    }

    private void initview(){
        titleContent.setText("行业动态");
        /**** 初始化headview ****/
        view = getLayoutInflater().inflate(R.layout.layout_head_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.scrollToPosition(0);
        // The header layout is inflated against the recycler's parent without attaching, and its
        // widgets are found inside that inflated view.
        head_l = view.findViewById(R.id.head_l);
        webView = view.findViewById(R.id.webView1);
        tv_commentcount1 = view.findViewById(R.id.tv_commentcount1);
        tv_title = view.findViewById(R.id.tv_title);
        tv_author = view.findViewById(R.id.tv_author);
        tv_date = view.findViewById(R.id.tv_date);
        // With setHeaderAndEmpty(true) the header keeps showing even when the comment list is
        // empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(view);
        recyclerView.setAdapter(mAdapter);

        /***** 获取解析的新闻信息 *******/
        id = getIntent().getStringExtra("id");
        // The extras arrive URL-encoded and are decoded only for display; the raw values are kept
        // in the fields because the share URL is built from them as they are.
        title = getIntent().getStringExtra("title");
        addTime = getIntent().getStringExtra("addTime");
        author = getIntent().getStringExtra("author");
        tv_title.setText(Uri.decode(title));
        tv_author.setText(Uri.decode(author));
        tv_date.setText(Uri.decode(addTime));
        //设置更多页面不现实评论
        if(getIntent().getStringExtra("type").equals("1")){
            // Type "1" hides both the comment section in the header and the bottom input bar; any
            // other value shows them.
            view.findViewById(R.id.comment_l).setVisibility(View.GONE);
            clickSumbit.setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.comment_l).setVisibility(View.VISIBLE);
            clickSumbit.setVisibility(View.VISIBLE);
        }

        webView.getSettings().setJavaScriptEnabled(true);//开启javascript权限
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置字符编码
        // MyWebViewClient returns false from shouldOverrideUrlLoading, so tapped links load inside
        // this WebView instead of being handed to another app.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

    }

    /* 设置View监听事件 */
    @BindView(R.id.et_comments)
    EditText et_comments;

    private void setViewAction() {
        final InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        et_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SHOW_FORCED makes the keyboard open on a tap even when the field already has
                // focus.
                inputMethodManager.showSoftInput(et_comments, InputMethodManager.SHOW_FORCED);
            }
        });
        et_comments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's Done key does the same as the post button. An empty UserId opens
                // login, and non-empty text is sent as a comment. Returning true consumes only the
                // Done action; other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(IndustryNewsDetailsActivity.this, LoginActivity.class);
                    } else {
                        comments = et_comments.getText().toString();
                        if (!comments.equals("")&&!comments.equals(null)){
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            map.put("uid", Constant.UserId);
                            map.put("comment", comments);
                            myPresenter.industrynewscomment(map);
                        }else {
                            ToolUtil.showTip("请输入评价内容");
                        }
                    }
                    handled = true;
                }
                return handled;
            }
        });
        iv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("uid", Constant.UserId);
                // The toggle is optimistic: collectiontype flips before the request and the new
                // value is sent as "type". For example, "0" becomes "1" and is sent; on success
                // onSuccess shows the icon for "1", and on failure it flips back to "0".
                if(collectiontype.equals("1")){
                    collectiontype="0";
                    map.put("type", collectiontype);
                }else{
                    collectiontype="1";
                    map.put("type", collectiontype);
                }
                collectPending = true;
                myPresenter.industrynewscollect(map);
            }
        });

    }

    /****************** 微信分享设置 ******************************/
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    private IWXAPI api;
    private WXShare wxShare;
    private String shareNewsUrl;
    private void setShare(){
        wxShare = new WXShare(IndustryNewsDetailsActivity.this);

        // Success, cancel and failure each show a tip and hide the share panel.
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
        // api is used only in onNewIntent to hand incoming intents back through the
        // IWXAPIEventHandler callbacks below.
        api = new WXShare(IndustryNewsDetailsActivity.this).getApi();
    }

    @OnClick({R.id.share_l, R.id.tv_post, R.id.titleRight, R.id.weichat_friend,R.id.weichat_circled, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_l:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.titleRight:
                // The first press builds shareNewsUrl from the still-encoded extras, for example
                // id "5" gives "...id=5&time=...&title=...&type=1&name=...", and shows the panel.
                // A press while the panel is visible only hides load_icon and leaves the panel
                // open.
                if(shareL.getVisibility()==View.GONE){
                    shareNewsUrl = Constant.SHARE_NewsUrl+"id=" + id+"&time="+addTime + "&title=" + title +"&type="+1+"&name="+author;
                    shareL.setVisibility(View.VISIBLE);
                }else {
                    load_icon.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_post:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(IndustryNewsDetailsActivity.this, LoginActivity.class);
                } else {
                    comments = et_comments.getText().toString();
                    // Same login and empty-text checks as the Done key path in setViewAction.
                    if (!comments.equals("")&&!comments.equals(null)){
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("uid", Constant.UserId);
                        map.put("comment", comments);
                        myPresenter.industrynewscomment(map);
                    }else {
                        ToolUtil.showTip("请输入评价内容");
                    }

                }
                break;
            case R.id.weichat_circled:
                try {
                    // The two share buttons differ only in the first argument, 1 here and 0 below.
                    // The title is URL-decoded for the share text, while the URL keeps its encoded
                    // parts.
                    wxShare.shareUrl(1,IndustryNewsDetailsActivity.this, shareNewsUrl, URLDecoder.decode(title,"utf-8"), "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_friend:
                try {
                    wxShare.shareUrl(0,IndustryNewsDetailsActivity.this, shareNewsUrl, URLDecoder.decode(title,"utf-8") , "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                shareL.setVisibility(View.GONE);
                break;

        }
    }

    /* UpdateUI */
    Handler myUIHandler = new Handler();
    /**
     * Posting mUpdateUI to myUIHandler runs UpdateUI on the main thread.
     */
    Runnable mUpdateUI = new Runnable() {
        @Override
        public void run() {
            UpdateUI();
        }
    };
    /**
     * When write permission is granted, the header view is saved as a bitmap to imgPath and the
     * share panel opens on success. A failure shows a retry tip, and load_icon is hidden in either
     * case.
     */
    private void UpdateUI(){
        if (ToolUtil.CheckWritePermission(IndustryNewsDetailsActivity.this)) {
            boolean isSave = PictureUtils.saveBitmap(view, String.valueOf(imgPath));
            if(isSave){
                shareL.setVisibility(View.VISIBLE);
            }else {
                ToolUtil.showTip("生成图片失败,请点击重试！");}
                load_icon.setVisibility(View.GONE);
        }
    }

    /******************参数 ******************************/
    private String id = "";
    /**
     * The extras are copied into these fields in initview; they are "" until then.
     */
    private String addTime = "";
    private String title = "";
    private String author = "";
    private String comments = "";
    private String imgPath;
    private View view;
    /**
     * Holds only the most recent comment page, because each list reply clears it before adding.
     */
    private List<IndustrynewscommentlistBean.Data> data = new ArrayList<>();
    /**
     * Mirrors the server's isCollection after each detail reply and is flipped locally by the
     * collect icon; "0" selects the shoucang01 drawable, and any other value selects shoucang02.
     */
    private String collectiontype = "0";
    /**
     * True while a collect request sent by the icon has not been answered.
     */
    private boolean collectPending = false;

    /****************** 接口返回值 ******************************/
    @Override
    public void onSuccess(Object t) {
        if (t instanceof IndustrynewsdetailBean) {
            IndustrynewsdetailBean bean = (IndustrynewsdetailBean) t;
            if (bean.getCode().equals("200")) {
                // The introduce HTML is URL-decoded and parsed. Embeds and images get width 100%
                // and height auto so they fit the web view. The embeds are retagged as video after
                // the attributes are set, so the video tags keep them. The base URL lets relative
                // src paths resolve.
                Document doc = Jsoup.parse(Uri.decode(bean.getData().introduce));
                Elements tagName6 = doc.getElementsByTag("embed");
                for (Element e : tagName6) {
                    e.attr("width", "100%").attr("height", "auto");
                }
                doc.select("embed").tagName("video");
                Elements tagName5 = doc.getElementsByTag("img");
                for (Element e : tagName5) {
                    e.attr("width", "100%").attr("height", "auto");
                }
                String str = doc.toString();
                webView.loadDataWithBaseURL(Constant.Base_Url01,str, "text/html", "utf-8",null);
                // The local toggle state is resynced to the server value, so the next tap starts
                // from what the server reported.
                collectiontype =  bean.getData().isCollection;
                tv_commentcount.setText(bean.getData().commentCount);
                tv_commentcount1.setText(bean.getData().commentCount);
                if(bean.getData().isCollection.equals("0")){
                    Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang01) ).into(iv_collection);
                }else {
                    Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang02) ).into(iv_collection);
                }
            }
        } else if (t instanceof IndustrynewscommentlistBean) {
            IndustrynewscommentlistBean bean = (IndustrynewscommentlistBean) t;
            if (bean.getCode().equals("200")) {
                if (data.size() > 0) {
                    data.clear();
                }
                data.addAll(bean.getData());

                // A refresh replaces the adapter's rows and any other state appends, which is why
                // a successful post sets STATE_REFRESH before reloading.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    mAdapter.addData(bean.getData());
                }
                // A non-empty page advances currentPage for the next load-more, and an empty page
                // ends load-more.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // If the adapter still has no rows, a single item whose addTime is "1" is set as
                // its data and load-more is turned off. The local list here shadows the data
                // field.
                if (mAdapter.getData().size() > 0) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    List<IndustrynewscommentlistBean.Data> data = new ArrayList<>();
                    IndustrynewscommentlistBean.Data data1 = new IndustrynewscommentlistBean.Data();
                    data1.addTime = "1";
                    data.add(data1);
                    mAdapter.setNewData(data);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        } else if (t instanceof IndustrynewscommentBean) {
            IndustrynewscommentBean bean = (IndustrynewscommentBean) t;
            // After a successful post, paging resets to page 1 in refresh mode so initData
            // replaces the list; initData also refetches the detail, which updates both comment
            // counts. The input is cleared only on success.
            if (bean.getCode().equals("200")) {
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                et_comments.setText("");
                ToolUtil.showTip(bean.getMessage());
            }else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (t instanceof IndustrynewscollectBean) {
            IndustrynewscollectBean bean = (IndustrynewscollectBean) t;
            collectPending = false;
            if (bean.getCode().equals("200")) {
                // collectiontype has already been flipped by the click, so the icon shows the new
                // state.
                if(collectiontype.equals("0")){
                    Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang01) ).into(iv_collection);
                }else {
                    Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang02) ).into(iv_collection);
                }
                ToolUtil.showTip(bean.getMessage());
            }else {
                // A rejected collect request flips collectiontype back to its value before the
                // click.
                if(collectiontype.equals("0")){
                    collectiontype="1";
                }else collectiontype="0";
                ToolUtil.showTip(bean.getMessage());
            }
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
    public void onFailed(String error) {
        if (collectPending) {
            collectPending = false;
            if(collectiontype.equals("0")){
                collectiontype="1";
            }else collectiontype="0";
            ToolUtil.showTip(error);
        }
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }




    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register() call in onStart.
        wxShare.unregister();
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
        // handleIntent routes the intent to onReq or onResp; an intent it cannot handle closes the
        // activity.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The share response is wrapped in WXShare.Response and broadcast under
        // "action_wx_share_response", and then the activity finishes.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A result for request code 102 reruns UpdateUI to check the permission again; every other
        // code goes to the superclass.
        switch (requestCode) {
            case 102:
                UpdateUI();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
