/*
 * Shows a company's introduction as HTML in a WebView, with a header image above it. On view
 * creation it asks MyPresenter for company details for Constant.CompanyId and Constant.UserId. The
 * presenter replies through the BaseView callbacks. onSuccess URL-decodes the introduction,
 * filters it through a jsoup whitelist, stretches images and media to full width and loads the
 * result into the WebView. It then loads the company image with Glide. The loading and failure
 * callbacks do nothing, so a failed request leaves the page empty.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyDetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

public class CompanyInfoFragment1 extends Fragment implements BaseView {
    /**
     * The presenter is given this fragment as its view, so results come back through onSuccess and
     * onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private WebView webView;
    private View view;
    private ImageView img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflating with a null parent means no layout parameters from the container are applied
        // to the root view.
        view = View.inflate(getActivity(), R.layout.fragment_introduction, null);

        webView = (WebView) view.findViewById(R.id.webView1);
        img = (ImageView) view.findViewById(R.id.img);

        // Both ids come from global fields on Constant, so they must be set before this fragment
        // is created.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        map.put("uid", Constant.UserId);

        myPresenter.companydetail(map);

        // JavaScript is enabled so scripts left in the introduction HTML can run. UTF-8 is the
        // default for text that declares no charset.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");


        MyWebViewClient mWebViewClient = new MyWebViewClient();
        webView.setWebViewClient(mWebViewClient);

        webView.setWebChromeClient(new WebChromeClient());

        return view;
    }


    // Lets the WebView handle every link itself
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;

        }
    }


    @Override
    public void onSuccess(Object data) {
        // Any other result type is ignored. Any code other than "200" leaves the WebView and image
        // untouched.
        if (data instanceof CompanyDetailBean) {
            CompanyDetailBean dateBean = (CompanyDetailBean) data;
            if (dateBean.getCode().equals("200")) {
                // The introduction arrives percent-encoded; for example "%3Cp%3Ehi%3C%2Fp%3E"
                // decodes to "<p>hi</p>".
                String decode = Uri.decode(dateBean.getData().introduction);
                // Extends the relaxed list with embed and video tags, their size and source
                // attributes, and style on every tag. Only http and https sources are kept for
                // media; any other tag, attribute or protocol is dropped by clean.
                Whitelist whitelist = Whitelist.relaxed()
                        .addTags("embed", "video")
                        .addAttributes("embed", "src", "width", "height", "type")
                        .addAttributes("video", "src", "width", "height", "controls")
                        .addAttributes(":all", "style")
                        .addProtocols("embed", "src", "http", "https")
                        .addProtocols("video", "src", "http", "https");
                // clean checks URLs against Base_Url01 and returns only body HTML, so the result
                // is parsed again to get a Document that can be edited.
                Document document = Jsoup.parse(Jsoup.clean(decode, Constant.Base_Url01, whitelist));
                // Stretch embedded media and images to the page width and show embeds as video tags
                document.getElementsByTag("embed").attr("width", "100%")
                        .attr("height", "auto");
                // The rename comes after the size attributes are set, so the new video tags keep
                // width 100%.
                document.select("embed").tagName("video");
                document.getElementsByTag("img").attr("width", "100%")
                        .attr("height", "auto");

                // Base_Url01 is the base for any relative reference left in the page. A null
                // history URL leaves nothing to go back to.
                webView.loadDataWithBaseURL(Constant.Base_Url01, document.toString(), "text/html", "utf-8", null);

                // The response can arrive after the fragment is detached, when there is no context
                // for Glide to attach to.
                if (getContext() != null) {
                    Glide.with(getContext()).load(dateBean.getData().companyIntroductionImg).into(img);
                }

            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {

    }
}
