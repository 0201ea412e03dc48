/*
 * Shows a web page inside the app. The URL comes from the "LinkUrl" intent extra, and the title
 * text is chosen by the "type" extra. JavaScript is enabled and UTF-8 is the default text
 * encoding. Because MyWebViewClient returns false for every URL, followed links load inside the
 * same WebView rather than leaving the app.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;

import com.umeng.analytics.MobclickAgent;

public class LinkUrlActivity extends BaseActivty {
    @BindView(R.id.webView1)
    WebView wView;
    @BindView(R.id.titleContent)
    TextView titleContent;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type of 1 shows "加入我们". A missing extra defaults to 0, so it falls through to "详情"
        // like every other value.
        int type=getIntent().getIntExtra("type",0);
        if (type==1){
            titleContent.setText("加入我们");
        }else {
            titleContent.setText("详情");
        }
        String linkurl = getIntent().getStringExtra("LinkUrl");
        wView.loadUrl(linkurl);
        wView.getSettings().setJavaScriptEnabled(true);
        wView.getSettings().setDefaultTextEncodingName("UTF-8");
        wView.setWebViewClient(new MyWebViewClient());
        wView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_linkurl;
    }

    // 链接在当前WebView内打开
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false tells the WebView to load the URL itself instead of handing it to
            // another app.
            return false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is opened here and closed in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
