/*
 * Shows one exhibition's detail page and lets the user share a picture of it to WeChat. initView
 * fills the title, author and date from intent extras and asks the presenter for the detail.
 * onSuccess then rewrites the returned HTML so media fit the width and loads it into the WebView.
 * Tapping the share icon renders the header layout to a PNG and opens the share panel, and the
 * friend or moments buttons send that file, so imgPath must be set by that tap first. WeChat
 * callbacks reach onNewIntent and onResp, which rebroadcast the result and close the screen.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.ExhibitionDetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.PictureUtils;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.NoScrollWebView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ExhibitionDetailActivity extends BaseActivty implements BaseView, IWXAPIEventHandler {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @ViewInject(R.id.webView1)
    @BindView(R.id.webView1)
    NoScrollWebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    @BindView(R.id.head_l)
    LinearLayout head_l;

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Sends pictures and reports the outcome through the listener set in setShare.
     */
    private WXShare wxShare;
    /**
     * Used only in onNewIntent to hand incoming intents to the WeChat SDK.
     */
    private IWXAPI api;
    private String id = "";
    private String addTime = "";
    private String title = "";
    private String author = "";
    /**
     * Set on each share-icon tap and read by UpdateUI and both share buttons.
     */
    private String imgPath;
    /**
     * Holds the decoded HTML body, not a link.
     */
    private String url;

    /**
     * Posting mUpdateUI runs the capture in a later main-thread message, after the click handler
     * has returned.
     */
    Handler myUIHandler = new Handler();
    Runnable mUpdateUI = new Runnable() {
        @Override
        public void run() {
            UpdateUI();
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exhibitiondetail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setShare();

    }

    @Override
    public void initView() {
        titleContent.setText("会展详情");

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        addTime = getIntent().getStringExtra("addTime");
        author = getIntent().getStringExtra("author");

        // Extras arrive URL-encoded and are decoded only for display.
        tv_title.setText(Uri.decode(title));
        tv_author.setText(Uri.decode(author));
        tv_date.setText(Uri.decode(addTime));

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The reply comes back in onSuccess, and the WebView settings below are applied before it
        // can arrive.
        myPresenter.exhibitiondetail(map);

        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());


    }

    //初始化微信分享
    private void setShare() {
        wxShare = new WXShare(this);
        // Every outcome shows a tip and hides the share panel.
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
            public void onFail(String error) {
                ToolUtil.showTip("分享失败");
                shareL.setVisibility(View.GONE);
            }
        });
        api = new WXShare(this).getApi();

    }

    //分享相关点击
    @SuppressLint("SdCardPath")
    @OnClick({R.id.share_l, R.id.titleRight, R.id.weichat_friend,
            R.id.weichat_circled, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //分享
            case R.id.titleRight:
                // A tap while the panel is hidden starts a capture; otherwise only the loading
                // indicator is hidden.
                if (shareL.getVisibility() == View.GONE) {
                    load_icon.setVisibility(View.VISIBLE);
                    //获取外部存储图片目录
                    File sdDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    String path = sdDir.getPath();
                    // The current milliseconds give each capture a new file name, such as
                    // .../image/<millis>.png, so earlier captures are not overwritten.
                    imgPath = path + "/image/" + System.currentTimeMillis() + ".png";
                    myUIHandler.post(mUpdateUI);
                } else {
                    load_icon.setVisibility(View.GONE);
                }
                break;
            //分享到微信好友
            case R.id.weichat_friend:
                // 0 sends to a single friend and 1 sends to moments, as the case labels show. Both
                // use the last captured file.
                wxShare.sharePicture(imgPath, 0);
                shareL.setVisibility(View.GONE);
                break;
            //分享到微信朋友圈
            case R.id.weichat_circled:
                wxShare.sharePicture(imgPath, 1);
                shareL.setVisibility(View.GONE);
                break;
            //取消分享
            case R.id.share_l:
            // Tapping the panel's backdrop or the cancel text closes the panel.
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //由WebView自身加载链接
            return false;
        }
    }

    private void UpdateUI() {
        // Renders head_l into the file at imgPath. The panel opens only when the file was written,
        // and the loading indicator hides either way.
        boolean isSave = PictureUtils.saveBitmap(head_l, String.valueOf(imgPath));
        if (isSave) {
            shareL.setVisibility(View.VISIBLE);
        } else {
            ToolUtil.showTip("生成图片失败,请点击重试！");
        }
        load_icon.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof ExhibitionDetailBean) {
            final ExhibitionDetailBean getResponse = (ExhibitionDetailBean) obj;
            if (getResponse.getCode().equals("200")) {

                url = Uri.decode(getResponse.getData().introduce);
                // Parsing into a Jsoup document lets the tags be rewritten before display.
                Document doc = Jsoup.parse(url);
                Elements media = doc.getElementsByTag("embed");
                for (Element element : media) {
                    // Full width with automatic height keeps embedded media within the screen
                    // width.
                    element.attr("width", "100%").attr("height", "auto");
                }
                //替换成video标签
                doc.select("embed").tagName("video");

                //获取所有img的标签做循环，逐个改宽、高。
                Elements elements = doc.getElementsByTag("img");

                for (Element edom : elements) {
                    edom.attr("width", "100%").attr("height", "auto");

                }

                for (Element element : elements) {
                    element.attr("width", "100%").attr("height", "auto");
                }

                //加载内容
                webView.loadDataWithBaseURL(Constant.Base_Url01, doc.toString(), "text/html", "utf-8", null);

            } else {
                // Codes other than "200" only show the server message, and the page body stays
                // empty.
                ToolUtil.showTip(getResponse.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what wxShare.register set up in onStart.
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
        // handleIntent routes a WeChat intent to onReq or onResp, and any other intent closes the
        // screen.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The response is wrapped and broadcast under this action with the extra "result" so a
        // registered receiver can pick it up. The screen then closes at once.
        Intent intent = new Intent("action_wx_share_response");
        WXShare.Response response = new WXShare.Response(baseResp);
        intent.putExtra("result", response);
        sendBroadcast(intent);//回调

        finish();//立即结束
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics SDK can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
