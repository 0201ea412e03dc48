/*
 * Shows one local-policy item: a video player, view and follower counts, a favourite toggle,
 * WeChat sharing and a list of recommended courseware. initData sends the id from the launching
 * intent to MyPresenter, and the reply comes back through onSuccess, which fills the player,
 * counters, favourite icon and list. The same onSuccess also receives the reply to a favourite
 * toggle, told apart by its bean type. The type field carries the favourite state from the detail
 * reply to the click that sends the toggle, and from there to the toggle reply. The activity also
 * acts as a WeChat event handler and forwards share results as a broadcast.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.RecommandListAdapter;
import cn.belrara.hbdashi.base.RecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocatPolicyDetailsActivity extends RecyclerActivity implements BaseView, IWXAPIEventHandler {
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_earch)
    EditText et_earch;
    @ViewInject(R.id.video_player)
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clickrate)
    TextView tv_clickrate;
    @BindView(R.id.tv_collectioncount)
    TextView tv_collectioncount;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * Mirrors the rows handed to the adapter, so a click position from onItemChildClick indexes
     * the same item here.
     */
    private List<CoursewareDetailBean.RecommandBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    private String videoUrl;
    private String id = "";
    private String img = "";
    private String title = "";
    /**
     * Value sent as "type" with the next favourite request: "1" while the item is not a favourite,
     * "0" while it is. Each successful reply flips it, so it must stay in step with the icon.
     */
    private String type = "1";

    /**
     * Remember the last clicked recommended item so onActivityResult can open it after the
     * recharge or payment screen returns for request code 1001.
     */
    private String itemId = "";
    private String itemImg = "";
    private String itemTitle = "";

    private IWXAPI api;
    private WXShare wxShare;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coursewaredetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bottom bar stays hidden, and the not-favourite icon is shown until onSuccess reports
        // the real state.
        bottom.setVisibility(View.GONE);
        titleRight.setImageDrawable(ContextCompat.getDrawable(LocatPolicyDetailsActivity
                .this, R.drawable.shoucang01));

        // The title extra is shown through Uri.decode, so a percent-encoded title from the caller
        // displays as plain text; the share buttons decode it the same way.
        title = getIntent().getStringExtra("title");
        tv_title.setText(Uri.decode(title));
        //隐藏vip标志
        tvVip.setVisibility(View.INVISIBLE);
        setShare();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Each share outcome shows a toast and closes the share panel; api comes from a second WXShare
     * instance and is used only to route intents in onNewIntent.
     */
    private void setShare() {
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
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        return new RecommandListAdapter();
    }

    @Override
    protected String getContent() {
        return "培训详情";
    }

    /**
     * Requests the detail for the id extra; uid may be the empty string, the same value the click
     * handlers treat as logged out.
     */
    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        stringObjectMap.put("uid", Constant.UserId);
        myPresenter.localpolicydetail(stringObjectMap);
    }

    @OnClick({R.id.titleRight, R.id.share_l, R.id.share_icon, R.id.weichat_friend, R.id.weichat_circled, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggling a favourite needs a login; an empty UserId opens LoginActivity instead of
            // calling the presenter. The request carries the current type, and the icon changes
            // only once the reply arrives.
            case R.id.titleRight:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Map<String, Object> collectionMap = new HashMap<>();
                    collectionMap.put("id", id);
                    collectionMap.put("uid", Constant.UserId);
                    collectionMap.put("type", type);
                    myPresenter.localpolicycollect(collectionMap);
                }

                break;
            // The share icon toggles the panel, while tapping the panel backdrop or cancel always
            // closes it.
            case R.id.share_icon:
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            // Both share targets send the same video URL and decoded title with an empty
            // description; only the WeChat scene differs, chat session versus moments timeline.
            case R.id.weichat_friend:
                wxShare.WXVideoShare(videoUrl, Uri.decode(title), "", SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.weichat_circled:
                wxShare.WXVideoShare(videoUrl, Uri.decode(title), "", SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.share_l:
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up IJK playback of videoUrl, so videoUrl must be set before this runs; the cover image
     * comes from the "img" intent extra, not from the detail reply.
     */
    private void initVideoPlayer(String title) {
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // or TYPE_NATIVE
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(LocatPolicyDetailsActivity.this);
        controller.setTitle(title);//设置视频标题
        img = getIntent().getStringExtra("img");
        Glide.with(LocatPolicyDetailsActivity.this)
                .load(img)
                .into(controller.imageView());//加载封面图片
        videoPlayer.setController(controller);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // viewAuthority decides access: "1" opens CoursewareDetailsActivity directly, "2" needs a
        // login plus membership, "3" needs a login plus a purchase. Any other value does nothing.
        if (view.getId() == R.id.click_item) {
            itemId = data.get(position).id;
            itemImg = data.get(position).img;
            itemTitle = data.get(position).title;

            if (data.get(position).viewAuthority.equals("1")) {
                Intent intent = new Intent(LocatPolicyDetailsActivity.this, CoursewareDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("img", data.get(position).img);
                intent.putExtra("title", data.get(position).title);
                startActivity(intent);
            } else if (data.get(position).viewAuthority.equals("2")) {
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    // Membership depends on account kind: a personal account (IsCompany "0") needs
                    // isVIP other than "0", a company account (IsCompany "1") needs
                    // IsEnterpriseVIP other than "0". For example IsCompany "1", isVIP "1",
                    // IsEnterpriseVIP "0" still gets the recharge dialog. An IsCompany value other
                    // than "0" or "1" goes straight to the detail screen.
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0")) ||
                            (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))
                            ) {
                        ToolUtil.getContactTelDialog(LocatPolicyDetailsActivity.this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(LocatPolicyDetailsActivity.this, VIPRechargeActivity.class);
                                // Request code 1001 brings the user back through onActivityResult,
                                // which opens the remembered item on RESULT_OK.
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    } else {
                        Intent intent = new Intent(LocatPolicyDetailsActivity.this, CoursewareDetailsActivity.class);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("img", data.get(position).img);
                        intent.putExtra("title", data.get(position).title);
                        startActivity(intent);
                    }
                }
            } else if (data.get(position).viewAuthority.equals("3")) {
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    // isBuy "1" means already bought; otherwise confirming the dialog opens
                    // PayActivity with the item's price and id.
                    if (data.get(position).isBuy.equals("1")) {
                        Intent intent = new Intent(LocatPolicyDetailsActivity.this, CoursewareDetailsActivity.class);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("img", data.get(position).img);
                        intent.putExtra("title", data.get(position).title);
                        startActivity(intent);
                    } else {
                        ToolUtil.getContactTelDialog(LocatPolicyDetailsActivity.this, "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(LocatPolicyDetailsActivity.this, PayActivity.class);
                                intent.putExtra("money", data.get(position).money);
                                intent.putExtra("id", data.get(position).id);
                                intent.putExtra("ComeFrom", "课件");
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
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
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Dispatches on bean type, testing the detail reply first and treating any other BaseBean as
     * the favourite toggle reply. Only code "200" counts as success; a failed detail reply changes
     * nothing on screen.
     */
    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof CoursewareDetailBean) {
            CoursewareDetailBean coursewareDetailBean = (CoursewareDetailBean) bean;
            if (coursewareDetailBean.getCode().equals("200")) {
                if (data.size() > 0) {
                    data.clear();
                }
                // fileContent is used as the video URL and must be assigned before initVideoPlayer
                // reads it.
                videoUrl = coursewareDetailBean.getData().fileContent;
                initVideoPlayer("");
                tv_clickrate.setText(coursewareDetailBean.getData().clickRate + "次浏览");
                tv_collectioncount.setText("关注:" + coursewareDetailBean.getData().collectionCount);
                // isCollection "1" means already a favourite: filled icon and type "0" so the next
                // click removes it; otherwise the outline icon and type "1" so the next click adds
                // it.
                if (coursewareDetailBean.getData().isCollection.equals("1")) {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(LocatPolicyDetailsActivity
                            .this, R.drawable.shoucang02));
                    type = "0";
                } else {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(LocatPolicyDetailsActivity
                            .this, R.drawable.shoucang01));
                    type = "1";
                }
                // New recommendations go to the adapter and to data in the same order, keeping
                // click positions aligned.
                mAdapter.addData(coursewareDetailBean.getData().recommand);
                data.addAll(coursewareDetailBean.getData().recommand);
            }
        } else if (bean instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) bean;
            if (baseBean.getCode().equals("200")) {

                // On success the icon and type flip together, so type "1" (just added) becomes the
                // filled icon and "0". The server message is shown as a toast in both outcomes.
                if (type.equals("1")) {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(LocatPolicyDetailsActivity.this, R.drawable.shoucang02));
                    type = "0";
                } else {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(LocatPolicyDetailsActivity.this, R.drawable.shoucang01));
                    type = "1";
                }
                ToolUtil.showTip(baseBean.getMessage());
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with wxShare.register in onStart.
        wxShare.unregister();
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShare.register();
    }

    /**
     * When WeChat relaunches the activity, setIntent keeps getIntent current and the API parses
     * the intent; an intent it cannot handle ends the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Forwards the WeChat response as a broadcast with action "action_wx_share_response", wrapped
     * in WXShare.Response, then closes the activity.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the player in onStop ends playback once the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; when it returns true the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; the onResume and onPause calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the recharge or payment screen opens the remembered item; any other
        // result leaves the user here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    Intent intent = new Intent(LocatPolicyDetailsActivity.this, CoursewareDetailsActivity.class);
                    intent.putExtra("id", itemId);
                    intent.putExtra("img", itemImg);
                    intent.putExtra("title", itemTitle);
                    startActivity(intent);
                    break;
            }
        }
    }
}
