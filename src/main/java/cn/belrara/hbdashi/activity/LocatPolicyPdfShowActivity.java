/*
 * Shows a remote PDF named by the launching intent, lets the user change its collected state
 * through the presenter, and shares a link to WeChat. onCreate reads the extras, sets the collect
 * icon and the type to send, wires the share listener, and then starts the display. shoePDF hands
 * the download to LoadFileModel once SuperFileView2 asks for a file path. Collect taps go from
 * onViewClicked to MyPresenter, whose reply arrives in onSuccess and swaps both type and the icon.
 * onDestroy deletes the file named by the filename that shoePDF derived.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolchildclassBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.LoadFileModel;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.SuperFileView2;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseView so MyPresenter can deliver replies to onSuccess and onFailed.
 */
public class LocatPolicyPdfShowActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.click_collect)
    LinearLayout click_collect;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.web_filechooser)
    SuperFileView2 mSuperFileView;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    @BindView(R.id.share_l)
    RelativeLayout shareL;

    private List<ToolchildclassBean.Data> data = new ArrayList<>();
    /**
     * Policy id from the intent, sent as "id" in the collect request.
     */
    private String id = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    private String title = "";
    /**
     * PDF location from the intent; its last "/"-separated segment becomes filename.
     */
    private String pdf = "";
    /**
     * Read only in onCreate to pick the starting icon and type.
     */
    private String isCollection = "";
    /**
     * Value sent as "type" on the next collect request. It is 0 when the item arrived with
     * isCollection "1" and 1 otherwise, and it is swapped after each successful reply. It holds -1
     * only until onCreate runs.
     */
    private int type = -1;
    /**
     * Set by shoePDF and read again in onDestroy to build the path of the file to delete.
     */
    private String filename;//文件名

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All four extras are read as strings, and isCollection is compared with equals below, so
        // the caller has to supply it.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        pdf = getIntent().getStringExtra("pdf");
        isCollection = getIntent().getStringExtra("isCollection");

        titleContent.setText(title);

        // Example: isCollection "1" gives the shoucang02 icon and type 0; any other value gives
        // shoucang01 and type 1.
        if (isCollection.equals("1")) {
            Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02)).into(iv_collection);
            type = 0;
        } else {
            Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01)).into(iv_collection);
            type = 1;
        }
        // setShare has to run before any share click, because onViewClicked calls wxShare
        // directly.
        setShare();

        shoePDF();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pdfshow;
    }

    private void shoePDF() {
        // Example: "a/b/c.pdf" splits into [a, b, c.pdf], so filename is "c.pdf"; a value with no
        // slash is used whole.
        String[] arr = pdf.split("/");
        filename = arr[arr.length - 1];
        // The loading view is made visible before the display starts and is passed to
        // LoadFileModel below.
        load_icon.setVisibility(View.VISIBLE);
        // The listener is set before show() so that it is already in place when the view asks for
        // the file path.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {

            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                LoadFileModel.downLoadFromNet(LocatPolicyPdfShowActivity.this, pdf, filename, mSuperFileView2,load_icon);
            }
        });
        mSuperFileView.show();
    }

    private IWXAPI api;
    private WXShare wxShare;

    /**
     * Builds the WXShare used by onViewClicked; each of the three outcomes shows a tip and hides
     * the share panel.
     */
    private void setShare() {
        //微信分享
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
        // A second WXShare is created here only to obtain its IWXAPI for the api field.
        api = new WXShare(this).getApi();
    }

    /**
     * These BaseView callbacks do nothing here; the loading view is shown and hidden directly
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
    }


    /**
     * One handler serves all six bound click targets, reached through the listeners the binding
     * class installs.
     */
    @OnClick({R.id.click_collect, R.id.share_icon,R.id.share_l, R.id.weichat_friend, R.id.weichat_circled,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and a tap on the panel itself both fall through to hide the share panel.
            case R.id.tv_cancel:
            case R.id.share_l:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_friend:
                // The first argument is 0 here and 1 for the circle button below. The title is
                // URL-decoded first, and the link is always Constant.SHARE_Url.
                wxShare.shareUrl(0, this, Constant.SHARE_Url, Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                wxShare.shareUrl(1, this, Constant.SHARE_Url, Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.share_icon:
                // The share icon toggles the panel between visible and gone.
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.click_collect:
                // An empty Constant.UserId opens LoginActivity instead of sending any request.
                if (Constant.UserId.equals("")){
                    OpenUtil.openActivity(this,LoginActivity.class);
                }else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    // type is sent as a string and only onSuccess changes it, so a rejected or
                    // failed request makes the next tap send the same value.
                    map.put("type", String.valueOf(type));
                    myPresenter.localpolicycollect(map);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Only BaseBean replies are handled; any other object is ignored.
        if (o instanceof BaseBean) {
            BaseBean bean = (BaseBean) o;
            // Worked case: type 1 with code "200" becomes type 0 and shows shoucang02, the same
            // state onCreate sets for isCollection "1". Any other code only shows the server
            // message.
            if (bean.getCode().equals("200")) {
                if (type == 1) {
                    type = 0;
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02)).into(iv_collection);
                } else {
                    type = 1;
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01)).into(iv_collection);
                }
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    /**
     * Network failures show nothing and leave type unchanged.
     */
    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The deleted path is the app's external downloads directory, then /pdf/, then the
        // filename set in shoePDF.
        wxShare.deleteFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/pdf/"+filename);
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 102 starts the display again; every other code goes to the superclass.
        if (requestCode == 102) {
            shoePDF();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics are resumed here and paused in onPause as a pair.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
