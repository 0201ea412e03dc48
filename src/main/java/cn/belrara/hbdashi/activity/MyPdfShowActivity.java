/*
 * Shows one courseware file in an embedded file viewer, with a collect toggle and WeChat sharing.
 * onCreate reads the id, title and collect flag from the intent, sets the icon and the next
 * collect action, then asks the presenter for the courseware detail. The presenter answers through
 * onSuccess, which either stops a non-member from opening a members-only item or downloads the
 * file into the viewer. WeChat callbacks come back through onNewIntent and onResp, which
 * rebroadcast the response and close the screen, and onDestroy deletes the downloaded copy by its
 * file name.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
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
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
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

public class MyPdfShowActivity extends BaseActivty implements BaseView, IWXAPIEventHandler{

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
    private List<ToolchildclassBean.Data> data = new ArrayList<>();
    private String id="";//课件id
    /**
     * The presenter is given this activity as its BaseView, so both the detail reply and the
     * collect reply come back through onSuccess or onFailed.
     */
    private MyPresenter myPresenter=new MyPresenter(this);
    private String title="";
    /**
     * Kept in a field because the viewer's path listener reads it later, after onSuccess has
     * returned.
     */
    private String pdf="";
    private IWXAPI api;
    private String isCollection="";//是否收藏
    /**
     * Holds the action the next collect click will send, not the current state. It stays -1 only
     * until onCreate sets it, and onSuccess flips it after each accepted request.
     */
    private int type=-1;//0取消收藏工具1收藏工具
    private WXShare wxShare;
    /**
     * The last path segment of the file URL. It names the download and is used again in onDestroy
     * to find the file to delete.
     */
    private String filename;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        isCollection=getIntent().getStringExtra("isCollection");
        titleContent.setText(title);

        // "1" means the item is already collected, so the filled icon is shown and the next click
        // must send 0 to undo it.
        if(isCollection.equals("1")){
            Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang02)).into(iv_collection);
            type=0;
        }else{
            Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang01)).into(iv_collection);
            type=1;
        }
        // wxShare has to exist before onStart runs, because onStart calls wxShare.register().
        setShare();

        //课件详情
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", Constant.UserId);
        myPresenter.coursewaredetail(params);
    }

    /**
     * The listener hides the share panel whichever way the share ends. The api handle comes from a
     * second WXShare instance and is used only in onNewIntent.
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
        api = new WXShare(this).getApi();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pdfshow;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * All six bound views send their clicks here, and the view id picks the case.
     */
    @OnClick({R.id.click_collect,R.id.share_l,R.id.share_icon,R.id.weichat_friend,R.id.weichat_circled,R.id.tv_cancel})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.click_collect:
                //收藏
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("uid", Constant.UserId);
                // The reply is handled in onSuccess, which flips type only when the server returns
                // code 200.
                params.put("type", String.valueOf(type));

                myPresenter.toolinfocollect(params);
                break;

            case R.id.share_icon:
                // The share icon toggles the panel, while a tap on the panel itself or on cancel
                // only hides it.
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_cancel:
            case R.id.share_l:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_friend:
                //好友分享
                wxShare.shareUrl(0, this, Constant.SHARE_Url ,Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                //朋友圈分享
                wxShare.shareUrl(1, this, Constant.SHARE_Url, Uri.decode(title), "");
                shareL.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // One presenter serves both the collect request and the detail request, so the reply's
        // class decides which branch runs.
        if(data instanceof ToolinfocollectBean){
            ToolinfocollectBean bean= (ToolinfocollectBean) data;
            // Only code "200" flips type and the icon. Any other code just shows the message and
            // leaves type alone, so the next click repeats the same action.
            if(bean.getCode().equals("200")){
                if(type==1){
                    type=0;
                    Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang02)).into(iv_collection);

                }else {
                    type=1;
                    Glide.with(this).load(ContextCompat.getDrawable(this,R.drawable.shoucang01)).into(iv_collection);
                }
                ToolUtil.showTip(bean.getMessage());
            }else{
                ToolUtil.showTip(bean.getMessage());
            }

        }else if(data instanceof CoursewareDetailBean){
            final CoursewareDetailBean bean= (CoursewareDetailBean) data;
            if(bean.getCode().equals("200")){
                // A viewAuthority of "2" marks a members-only item. It is blocked for a personal
                // user with isVIP "0" and for a company user with IsEnterpriseVIP "0". For
                // example, IsCompany "1" with IsEnterpriseVIP "1" passes even when isVIP is "0".
                if(bean.getData().viewAuthority.equals("2"))
                {
                    //加权限
                    if((Constant.IsCompany.equals("0")&&Constant.isVIP.equals("0"))
                            ||(Constant.IsCompany.equals("1")&&Constant.IsEnterpriseVIP.equals("0"))){
                        ToolUtil.getContactTelDialog(this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                //确定
                                OpenUtil.openActivity(MyPdfShowActivity.this,VIPRechargeActivity.class);
                                // Both dialog choices close this screen, and the return below
                                // stops the file from loading while the dialog is open.
                                finish();
                            }

                            @Override
                            public void Cancel() {
                                finish();

                            }
                        });
                        return;
                    }
                }
                pdf = bean.getData().fileContent;
                // For a URL like ".../files/a.pdf", splitting on "/" gives "a.pdf" as the last
                // element. A value with no slash is used whole.
                String[] split = pdf.split("/");
                filename = split[split.length-1];
                load_icon.setVisibility(View.VISIBLE);
                // The listener is set before show() so it is in place when the viewer asks for the
                // file. The download gets the URL, the name, the viewer and the load indicator.
                mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {

                    @Override
                    public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                        LoadFileModel.downLoadFromNet(MyPdfShowActivity.this, pdf, filename, mSuperFileView2,load_icon);
                    }
                });
                mSuperFileView.show();
            }
        }
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The path is the app's external Downloads directory plus "/pdf/" plus the name taken from
        // the file URL in onSuccess.
        wxShare.deleteFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/pdf/"+ filename);
        // This undoes the register() done in onStart.
        wxShare.unregister();
        if(mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering here lets the share result broadcast reach the listener set up in setShare.
        wxShare.register();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // handleIntent passes WeChat results to onReq or onResp on this activity. An intent it
        // does not handle closes the screen.
        if (!api.handleIntent(intent,this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The response is wrapped in WXShare.Response and broadcast under this action, then the
        // activity closes.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with onPause so the analytics library can time the visible period of this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
