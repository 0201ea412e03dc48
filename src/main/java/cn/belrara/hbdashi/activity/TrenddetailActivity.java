/*
 * Shows the detail page of an item. initView sets the title and prepares a WebView, initData asks
 * the presenter for the detail by id, and onSuccess renders the returned HTML and the header
 * image. The URL-encoded introduce text is decoded and parsed with Jsoup. Embeds are turned into
 * full-width video elements and images are stretched to full width before the markup is loaded
 * into the WebView.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.CompanyDetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TrenddetailActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.webView1)
    WebView webView;
    @BindView(R.id.img)
    ImageView img;
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_trenddetail;
    }

    @Override
    protected void initView() {
        super.initView();

        // The title extra gets a fixed suffix; a missing extra shows as "null" followed by that
        // suffix.
        titleContent.setText(getIntent().getStringExtra("title") + "详情");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //设置WebView属性，能够执行Javascript脚本
        webSettings.setDefaultTextEncodingName("UTF-8");
        // A WebViewClient that returns false keeps link navigation inside this WebView.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("uid", Constant.UserId);
        myPresenter.trenddetail(map);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof CompanyDetailBean) {
            CompanyDetailBean toolDetailBean = (CompanyDetailBean) object;
            // Any other code, or any other response type, leaves the page empty.
            if (toolDetailBean.code.equals("200")) {
                // Uri.decode turns the percent-encoded HTML into plain markup before it is parsed.
                Document doc = Jsoup.parse(Uri.decode(toolDetailBean.getData().introduce));
                Elements ele = doc.getElementsByTag("embed");
                for (Element element : ele) {
                    element.attr("width", "100%").attr("height", "auto");
                }
                // Runs after the sizing loop, so the renamed video elements keep the width and
                // height that were just set.
                doc.select("embed").tagName("video");
                Elements ele1 = doc.getElementsByTag("img");
                for (Element element : ele1) {
                    element.attr("width", "100%").attr("height", "auto");
                }
                // The base URL lets relative links and image sources in the markup resolve against
                // Constant.Base_Url01.
                webView.loadDataWithBaseURL(Constant.Base_Url01, doc.toString(), "text/html", "utf-8", null);
                // Glide loads the header image and ties the request to this activity.
                Glide.with(this).load(toolDetailBean.data.img).into(img);
            }

        }
    }

    @Override
    public void onFailed(String msg) {

    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用WebView加载显示url
            return false;
        }
    }
}
