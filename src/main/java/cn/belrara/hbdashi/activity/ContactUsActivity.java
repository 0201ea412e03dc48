/*
 * Shows a titled screen whose web view loads the server's contact page, with a row that opens the
 * online-message screen. initView does all of this setup; the class keeps no state.
 */
package cn.belrara.hbdashi.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.util.OpenUtil;

/**
 * "联系我们" from the me tab: the server's contact page, and a way to leave an online message.
 */
public class ContactUsActivity extends BaseActivty {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_contactus;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleContent)).setText("联系我们");
        WebView webView = findViewById(R.id.webView1);
        // This charset applies only to pages that declare no encoding of their own.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Plain string concatenation, so Base_Url has to end with the path separator.
        webView.loadUrl(Constant.Base_Url + "contactus.aspx");
        findViewById(R.id.click_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenUtil.openActivity(ContactUsActivity.this, OnlineMessageActivity.class);
            }
        });
    }
}
