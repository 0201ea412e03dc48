/*
 * Displays a course PDF passed in through intent extras, with a collect toggle and WeChat sharing.
 * onCreate reads the extras, sets the collect icon and type, and prepares sharing. It then either
 * stops non-members from viewing paid content or, once write permission is held, downloads the
 * file into SuperFileView2 through shoePDF. Collect clicks send type to the presenter, and
 * onSuccess flips type and the icon when the server answers "200". onDestroy deletes the
 * downloaded copy by the filename that shoePDF derived.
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePdfShowActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.web_filechooser)
    SuperFileView2 mSuperFileView;
    @BindView(R.id.share_l)
    RelativeLayout shareL;

    private List<ToolchildclassBean.Data> data = new ArrayList<>();
    private String id = "";
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    private MyPresenter myPresenter = new MyPresenter(this);
    @BindView(R.id.click_collect)
    LinearLayout click_collect;// 注入收藏按钮
    private String title = "";
    private String pdf = "";
    private String isCollection = "";
    private String viewAuthority = "";
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    /**
     * Value sent with the next collect request: 0 when the course is already collected and 1
     * otherwise; it is -1 only until onCreate runs.
     */
    private int type = -1;

    private WXShare wxShare;
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 教程的id
        id = getIntent().getStringExtra("id");
        // 标题
        title = getIntent().getStringExtra("title");
        // pdf地址
        pdf = getIntent().getStringExtra("pdf");
        // isCollection and viewAuthority are compared with equals below, so these extras must be
        // present.
        isCollection = getIntent().getStringExtra("isCollection");
        viewAuthority = getIntent().getStringExtra("viewAuthority");
        titleContent.setText(title);
        click_collect.setVisibility(View.VISIBLE);
        // "1" means the course is already collected, so the filled icon is shown and the next
        // click sends type 0.
        if (isCollection.equals("1")) {
            Glide.with(CoursePdfShowActivity.this).load(ContextCompat.getDrawable(CoursePdfShowActivity.this, R.drawable.shoucang02)).into(iv_collection);
            type = 0;
        } else {
            Glide.with(CoursePdfShowActivity.this).load(ContextCompat.getDrawable(CoursePdfShowActivity.this, R.drawable.shoucang01)).into(iv_collection);
            type = 1;
        }
        // 初始化微信分享
        setShare();

        /**
         * 如果不是普通会员 或者专业版，则只能查看免费内容
         */
        if (viewAuthority.equals("2") && (Constant.IsCompany.equals("0") && Constant.isVIP.equals("0") || Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
            // Reached when viewAuthority is "2" and the user is either a personal account without
            // VIP (IsCompany "0", isVIP "0") or a company account without enterprise VIP
            // (IsCompany "1", IsEnterpriseVIP "0"). An empty UserId goes to login instead of the
            // recharge prompt.
            if (Constant.UserId.equals("")) {
                OpenUtil.openActivity(CoursePdfShowActivity.this, LoginActivity.class);
            } else {
                // Both answers close this screen; confirming opens the recharge screen first.
                ToolUtil.getContactTelDialog(this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                    @Override
                    public void Confirm() {
                        OpenUtil.openActivity(CoursePdfShowActivity.this, VIPRechargeActivity.class);
                        finish();
                    }

                    @Override
                    public void Cancel() {
                        finish();
                    }
                });
            }

        } else {
            // Without write permission nothing is shown here; the display then starts from
            // onRequestPermissionsResult when request code 102 comes back.
            if (ToolUtil.CheckWritePermission(this)) {
                // 显示PDF
                shoePDF();
            }
        }
    }

    /**
     * Last path segment of the PDF URL; it also names the cached copy that onDestroy deletes.
     */
    private String filename;

    private void shoePDF() {
        // 显示PDF
        String[] pdf1 = pdf.split("/");
        // For a URL ending in "/docs/guide.pdf" this gives "guide.pdf".
        filename = pdf1[pdf1.length - 1];
        //加载加载中...
        load_icon.setVisibility(View.VISIBLE);
        // The download runs inside the callback that the view invokes, and load_icon is passed
        // along to the loader.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                LoadFileModel.downLoadFromNet(CoursePdfShowActivity.this, pdf, filename, mSuperFileView2, load_icon);
            }
        });
        mSuperFileView.show();
    }

    /**
     * 初始化微信分享
     */
    private void setShare() {
        // Every share outcome shows a tip and hides the share panel.
        wxShare = new WXShare(this);
        // 接口回调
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
        // 获取api
        api = new WXShare(this).getApi();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pdfshow;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be paired for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.click_collect, R.id.share_l, R.id.tv_cancel, R.id.share_icon, R.id.weichat_circled, R.id.weichat_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_collect:
                // 判断是否登录
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(CoursePdfShowActivity.this, LoginActivity.class);
                } else {
                    // Sends the current type; type and the icon change only after the reply
                    // arrives in onSuccess.
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", id);
                    params.put("uid", Constant.UserId);
                    params.put("type", String.valueOf(type));
                    myPresenter.coursewarecollect(params);
                }
                break;
            // Tapping the panel background or cancel closes the share panel.
            case R.id.share_l:
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            // Toggles the share panel between shown and hidden.
            case R.id.share_icon:
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            // Session sends to a chat and timeline posts to moments; both share Constant.SHARE_Url
            // with the decoded title and then close the panel.
            case R.id.weichat_friend:
                wxShare.shareUrl(SendMessageToWX.Req.WXSceneSession, CoursePdfShowActivity.this, Constant.SHARE_Url, Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                wxShare.shareUrl(SendMessageToWX.Req.WXSceneTimeline, CoursePdfShowActivity.this, Constant.SHARE_Url, Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof BaseBean) {
            BaseBean collect1 = (BaseBean) response;
            if (collect1.getCode().equals("200")) {
                // Flips type so the next click sends the opposite value: after collecting with
                // type 1, type becomes 0 and the filled icon appears. Any other code only shows
                // the message.
                if (type == 1) {
                    type = 0;
                    Glide.with(CoursePdfShowActivity.this).load(ContextCompat.getDrawable(CoursePdfShowActivity.this, R.drawable.shoucang02)).into(iv_collection);
                } else {
                    type = 1;
                    Glide.with(CoursePdfShowActivity.this).load(ContextCompat.getDrawable(CoursePdfShowActivity.this, R.drawable.shoucang01)).into(iv_collection);
                }
                ToolUtil.showTip(collect1.getMessage());
            } else {
                ToolUtil.showTip(collect1.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 删除缓存
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/pdf/" + filename;
        wxShare.deleteFile(path);
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 102 starts the PDF display; other codes are passed to the superclass.
            case 102:
                // 显示PDF
                shoePDF();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
