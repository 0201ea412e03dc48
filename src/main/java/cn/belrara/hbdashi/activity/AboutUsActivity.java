/*
 * Displays one server web page in a WebView under a title bar with a back area. The "flg" intent
 * extra picks the page: "about" loads about.aspx and "xieyi" loads useragreenment.aspx, both under
 * Constant.Base_Url, and the title text follows the choice. JavaScript, DOM storage, the web
 * database and geolocation are switched on. The chrome client confirms script alerts silently and
 * asks the user before a page may read location. The title's left area and the back key both close
 * the screen, and resume and pause are reported to the analytics agent.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;

import com.umeng.analytics.MobclickAgent;

public class AboutUsActivity extends Activity {

    /**
     * Page address set in onCreate; only the "about" and "xieyi" values of the "flg" extra assign
     * it.
     */
    private String Url;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide titleLeft, titleContent and webView1, which are looked up below.
        setContentView(R.layout.activity_mapselect);
        LinearLayout titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        TextView title = (TextView) findViewById(R.id.titleContent);

        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //显示网页
        WebView webView = (WebView) findViewById(R.id.webView1);
        // The intent is expected to carry extras, since getExtras() is dereferenced directly.
        String flg = getIntent().getExtras().getString("flg");
        if (flg != null && flg.equals("about")) {
            Url = Constant.Base_Url + "about.aspx";
            title.setText("关于我们");
        } else if (flg != null && flg.equals("xieyi")) {
            Url = Constant.Base_Url + "useragreenment.aspx";
            title.setText("用户协议");
        }


        webView.loadUrl(Url);//加载url
        webView.getSettings().getUserAgentString(); //获取默认userAgent
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDatabaseEnabled(true);
        // Location permission decisions are stored under the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Confirming hands control back to the page script at once, so alerts never appear
                // on screen.
                result.confirm();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be dismissed without a choice: OK grants and Cancel denies.
                // The last invoke argument is false, so the answer is not retained and each later
                // request asks again.
                new AlertDialog.Builder(AboutUsActivity.this)
                        .setTitle("是否允许获取位置信息")
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            return false;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen rather than stepping back through page history; any other key
        // returns false and is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause calls are paired so the analytics agent can time the visit.
        MobclickAgent.onResume(AboutUsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(AboutUsActivity.this);
    }
}
