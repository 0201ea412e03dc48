/*
 * Shows a titled, centred dialog that loads a web page into a WebView, with a horizontal progress
 * bar that tracks the load. The constructor only stores the activity, title and url. onCreate
 * builds the view, fills in the title, configures the WebView and starts the load through
 * setWebView, and then sets the window width. Any tap routed to onClick closes the dialog.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.util.ToolUtil;

public class RuleDialog extends Dialog implements View.OnClickListener {

    /**
     * Used only to measure the screen width for the dialog's size.
     */
    private Activity instance;
    private String title;
    private String url;
    private WebView rule_web;
    private ProgressBar progress_bar_h;
    public RuleDialog(Activity context, String title, String url) {
        super(context);
        this.instance = context;
        this.title = title;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because the platform rejects window features
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside the dialog do not close it; the close_dialog button does.
        setCanceledOnTouchOutside(false);

        View view = getLayoutInflater().inflate(R.layout.rule_dialog, null);
        setContentView(view);
        // This local variable shadows the title field, which is why the field is read through
        // this.title below.
        TextView title = view.findViewById(R.id.title);
        rule_web = view.findViewById(R.id.rule_web);
        progress_bar_h = view.findViewById(R.id.progress_bar_h);

        title.setText(this.title);

        setWebView();

        view.findViewById(R.id.close_dialog).setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the dialog 140px narrower than the screen. For example, if ToolUtil reports 1080,
        // the width is 940.
        lp.width = ToolUtil.getScreenWidth(instance) - 140;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void setWebView() {
        // JavaScript is on, and wide viewport with overview mode lets pages built for wider
        // screens be scaled to fit.
        rule_web.getSettings().setJavaScriptEnabled(true);
        rule_web.getSettings().setSupportZoom(true);
        rule_web.getSettings().setBuiltInZoomControls(true);
        rule_web.getSettings().setUseWideViewPort(true);
        rule_web.getSettings().setDisplayZoomControls(false);
        // SINGLE_COLUMN reflows the content into one column that fits the view width.
        rule_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        rule_web.getSettings().setLoadWithOverviewMode(true);
        // Starts at 25 percent zoom. Pinch zoom stays enabled, but the on-screen zoom buttons are
        // hidden.
        rule_web.setInitialScale(25);
        rule_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; below that it just shows the current percentage.
                if (newProgress == 100) {
                    progress_bar_h.setVisibility(View.GONE);
                } else {
                    progress_bar_h.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        rule_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false from both overloads keeps link navigation inside this WebView
                // instead of handing it to another app. The request overload is called on newer
                // platforms and the string overload on older ones.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        rule_web.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss, so any view using this listener closes the dialog.
        switch (v.getId()) {
            case R.id.close_dialog:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
