/*
 * Shows a PDF passed in by URL and lets the user collect or uncollect it and share a link to it on
 * WeChat. onCreate reads the intent extras, sets the collect icon and the type flag, builds the
 * share helper and starts the download into SuperFileView2, while initData reports the item as
 * read. Both network replies come back through onSuccess, which tells them apart by bean class.
 * WeChat replies arrive through onNewIntent and onResp, which rebroadcast the result and close the
 * page. wxShare is registered in onStart, and onDestroy unregisters it and deletes the downloaded
 * copy.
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
import cn.belrara.hbdashi.bean.YiDu_Bean;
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

/**
 * 类描述:pdf展示页
 */
public class PdfShowActivity extends BaseActivty implements BaseView, IWXAPIEventHandler {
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

    private List<ToolchildclassBean.Data> data = new ArrayList<>();
    private String id = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    private String title = "";
    private String pdf = "";
    private WXShare wxShare;
    private String filename;
    private String isCollection = "";
    /**
     * Value sent as "type" with the next collect request. It is 0 when the item is already
     * collected and 1 when it is not, and it flips after each successful reply so the next click
     * asks for the opposite.
     */
    private int type = -1;
    /**
     * WeChat API handle, used only by onNewIntent to dispatch incoming WeChat intents to this
     * activity.
     */
    private IWXAPI api;

    @BindView(R.id.web_filechooser)
    SuperFileView2 mSuperFileView;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;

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
        titleContent.setText("");
        // isCollection "1" shows shoucang02 and sets type 0. Any other value shows shoucang01 and
        // sets type 1.
        if (isCollection.equals("1")) {
            //已收藏
            Glide.with(this).load(ContextCompat.getDrawable(this,
                    R.drawable.shoucang02)).into(iv_collection);
            type = 0;
        } else {
            Glide.with(this).load(ContextCompat.getDrawable(this,
                    R.drawable.shoucang01)).into(iv_collection);
            type = 1;
        }
        setShare();

        // The file name is the last "/"-separated segment of the URL, so "files/doc/a.pdf" gives
        // "a.pdf". onDestroy rebuilds the delete path from it.
        String[] ss = pdf.split("/");
        filename = ss[ss.length - 1];

        // The loading indicator is shown before the download starts and is handed to LoadFileModel
        // along with the view.
        load_icon.setVisibility(View.VISIBLE);

        // When the file view asks for its file path, the PDF at pdf is fetched under filename
        // straight into the view that asked.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                LoadFileModel.downLoadFromNet(PdfShowActivity.this, pdf, filename, mSuperFileView2,
                        load_icon);
            }
        });
        mSuperFileView.show();
    }

    private void setShare() {
        // Every share outcome shows a tip and hides the share panel, so the panel never stays open
        // after a share attempt.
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
                ToolUtil.showTip("分享失败");
                shareL.setVisibility(View.GONE);
            }
        });
        // A second WXShare instance supplies the API object, and only its getApi() result is kept.
        api = new WXShare(this).getApi();
    }

    @Override
    public void initData() {
        // Marks the item as read for the current user. The id is read from the intent again rather
        // than from the field, and the YiDu_Bean reply is only logged.
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("uid", Constant.UserId);
        myPresenter.getYiDu(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Replies are told apart by class: a ToolinfocollectBean answers a collect click, and a
        // YiDu_Bean answers the read report from initData.
        if (o instanceof ToolinfocollectBean) {
            ToolinfocollectBean bean = (ToolinfocollectBean) o;
            // Only code "200" flips type and swaps the icon. Any other code just shows the server
            // message and leaves the state unchanged.
            if (bean.getCode().equals("200")) {
                if (type == 1) {
                    type = 0;
                    Glide.with(this).load(ContextCompat.getDrawable(this,
                            R.drawable.shoucang02)).into(iv_collection);
                } else {
                    type = 1;
                    Glide.with(this).load(ContextCompat.getDrawable(this,
                            R.drawable.shoucang01)).into(iv_collection);
                }
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (o instanceof YiDu_Bean) {
            YiDu_Bean bean = (YiDu_Bean) o;
            if (bean.getCode().equals("200")) {
                Log.i("pdfshow", "onSuccess: 判断已读成功code为" + bean.getCode());
            }
        }
    }


    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(final BaseResp resp) {
        // Rebroadcasts the WeChat response, wrapped in WXShare.Response, under
        // "action_wx_share_response", then closes this page.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(resp));
        sendBroadcast(intent);
        finish();
    }

    @OnClick({R.id.click_collect, R.id.share_l, R.id.share_icon, R.id.weichat_friend, R.id
            .weichat_circled, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_collect:
                //点击收藏和收藏取消
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    // Sends the current type as a string. The icon and type change only when
                    // onSuccess sees code "200".
                    map.put("type", String.valueOf(type));
                    myPresenter.toolinfocollect(map);
                }

                break;

            case R.id.share_icon:
                //点击分享
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.weichat_friend:
                //微信好友
                wxShare.shareUrl(0, this, Constant.Base_Url01 + "mobile/ToolDetail.aspx?id=" +
                        id,
                        Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                //微信朋友圈
                wxShare.shareUrl(1, this, Constant.Base_Url01 + "mobile/ToolDetail.aspx?id=" +
                        id,
                        Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            // Tapping the panel itself or the cancel text closes the panel.
            case R.id.share_l:
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放文件
        wxShare.deleteFile(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
                + "/pdf/" + filename);
        wxShare.unregister();
        // Stops the file view's display only while the view reference is still set.
        if (null != mSuperFileView) {
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the share listener each time the page becomes visible. onDestroy is the only
        // place it is unregistered.
        wxShare.register();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        // setIntent runs first so that getIntent returns the new intent. If the WeChat API does
        // not recognise the intent, the page closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause report page time to the statistics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
