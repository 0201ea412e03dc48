/*
 * Shows a technical document downloaded from the "pdf" intent URL, and lets the user mark it as
 * collected and share its link. onCreate reads id, title, pdf and isCollection from the intent,
 * sets the collect icon and the type sent with the next collect request, then calls show on
 * SuperFileView2, whose callback downloads the file under its last path segment. A successful
 * collect response flips type and the icon together. onResume calls getJiShuYiDu with id and uid,
 * onNewIntent routes incoming intents to the share API, and onDestroy deletes the local copy and
 * unregisters the share listener that onStart registered.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.ToolchildclassBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfocollectBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.LoadFileModel;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.SuperFileView2;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicalPdfShowActivity extends BaseActivty implements BaseView, IWXAPIEventHandler {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.click_collect)
    LinearLayout click_collect;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    @BindView(R.id.web_filechooser)
    SuperFileView2 mSuperFileView;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    /**
     * Last path segment of pdf; it names the downloaded copy and is used again to delete that copy
     * in onDestroy.
     */
    private String filename;
    private WXShare wxShare;
    private List<ToolchildclassBean.Data> data = new ArrayList<>();
    private String id = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    private String title = "";
    private String pdf = "";
    private String isCollection = "";
    /**
     * Value sent with the next collect request: 0 while the document is collected, 1 while it is
     * not, and -1 only until onCreate sets it.
     */
    private int type = -1;
    private IWXAPI api;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pdfshow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        pdf = getIntent().getStringExtra("pdf");
        isCollection = getIntent().getStringExtra("isCollection");
        titleContent.setText(title);

        // Example: isCollection "1" shows shoucang02 and sets type 0, so the next tap sends type
        // 0; any other value shows shoucang01 and sets type 1.
        if (isCollection.equals("1")) {
            Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02)).into(iv_collection);
            type = 0;
        } else {
            Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01)).into(iv_collection);
            type = 1;
        }

        setShare();
        String[] split = pdf.split("/");
        Log.e("Test", "pdf--------->" + pdf);

        // Example: a URL ending in "/docs/a.pdf" gives filename "a.pdf"; a pdf string with no "/"
        // is used whole.
        filename = split[split.length - 1];
        // The loading indicator is passed into downLoadFromNet along with the view, which handles
        // it from there.
        load_icon.setVisibility(View.VISIBLE);
        // The view asks for its file through this callback once show() runs.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                LoadFileModel.downLoadFromNet(TechnicalPdfShowActivity.this, pdf, filename, mSuperFileView2, load_icon);
            }
        });
        mSuperFileView.show();

    }

    private void setShare() {
        // Every share outcome shows a tip and hides the share panel.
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
            public void onFail(String msg) {
                ToolUtil.showTip("分享失败");
                shareL.setVisibility(View.GONE);

            }
        });
        // api comes from a separate WXShare instance and is used only in onNewIntent, which hands
        // incoming intents to onReq and onResp.
        api = new WXShare(this).getApi();
    }

    @OnClick({R.id.click_collect, R.id.share_l, R.id.share_icon, R.id.weichat_friend, R.id.weichat_circled, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_collect:
                // An empty UserId means nobody is logged in, so the login screen opens and no
                // request is sent.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Map<String, Object> collectionMap = new HashMap<>();
                    collectionMap.put("id", id);
                    collectionMap.put("uid", Constant.UserId);
                    // The icon and type change only after the server answers 200, not when the
                    // user taps.
                    collectionMap.put("type", String.valueOf(type));
                    myPresenter.technicaldatacollection(collectionMap);
                }
                break;
            case R.id.share_icon:
                // The share icon toggles the share panel open or closed.
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.weichat_friend:
                // viewAuthority "1" shares the detail page for this id, and any other value shares
                // the general SHARE_Url; the first argument, 0 here and 1 for the other button,
                // picks the share target, and the title is decoded for the share text.
                if (Constant.viewAuthority.equals("1")) {
                    wxShare.shareUrl(0, this, Constant.Base_Url01 + "/mobile/TechnicaldataDetail.aspx?id=" + id, Uri.decode(title), "");
                } else {
                    wxShare.shareUrl(0, this, Constant.SHARE_Url, Uri.decode(title), "");
                }
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                if (Constant.viewAuthority.equals("1")) {
                    wxShare.shareUrl(1, this, Constant.Base_Url01 + "/mobile/TechnicaldataDetail.aspx?id=" + id, Uri.decode(title), "");
                } else {
                    wxShare.shareUrl(1, this, Constant.SHARE_Url, Uri.decode(title), "");
                }
                shareL.setVisibility(View.GONE);
                break;
            case R.id.share_l:
            // Tapping the panel background or cancel only closes the panel.
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ToolinfocollectBean) {
            ToolinfocollectBean toolinfocollectBean = (ToolinfocollectBean) result;
            // Example: with type 1 and code 200, type becomes 0 and shoucang02 is shown; a non-200
            // code leaves both unchanged.
            if (toolinfocollectBean.getCode().equals("200")) {
                if (type == 1) {
                    type = 0;
                    Glide.with(TechnicalPdfShowActivity.this).load(ContextCompat.getDrawable(TechnicalPdfShowActivity.this, R.drawable.shoucang02)).into(iv_collection);
                } else {
                    type = 1;
                    Glide.with(TechnicalPdfShowActivity.this).load(ContextCompat.getDrawable(TechnicalPdfShowActivity.this, R.drawable.shoucang01)).into(iv_collection);
                }
            }
        }
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the copy held under the app's external Downloads directory in its pdf folder,
        // found by filename.
        wxShare.deleteFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/pdf/" + filename);
        wxShare.unregister();
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start and unregistered only in onDestroy.
        wxShare.register();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // If the share API does not handle the intent, the activity closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Passes the share result on as an "action_wx_share_response" broadcast that carries a
        // WXShare.Response, then closes the activity.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Sent on every resume, including returns from the login or share screens.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        myPresenter.getJiShuYiDu(map);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
