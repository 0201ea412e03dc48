/*
 * Shows one courseware item: it plays the item's video, shows view and follow counts, lets the
 * user follow or unfollow it, shares the video to WeChat, and lists recommended items that open
 * further detail screens. The "id" and "title" intent extras drive it; initData asks the presenter
 * for details, and onSuccess gets the answer. A detail response fills the player, the counters and
 * the recommend list. A follow response toggles the follow icon. Fields such as type, videoUrl and
 * the item* trio carry state between click handlers, presenter callbacks and onActivityResult.
 * WXShare is registered in onStart and unregistered in onDestroy, and WeChat replies arrive
 * through onNewIntent and onResp.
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

/**
 * Acts as the presenter's view through BaseView and as the WeChat callback handler through
 * IWXAPIEventHandler, so presenter results and WeChat replies both land on this activity.
 */
public class CoursewareDetailsActivity1 extends RecyclerActivity implements BaseView, IWXAPIEventHandler {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_earch)
    EditText et_earch;
    @ViewInject(R.id.video_player)
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clickrate)
    TextView tv_clickrate;
    @BindView(R.id.tv_collectioncount)
    TextView tv_collectioncount;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    /**
     * Mirrors the recommend items given to mAdapter, so an adapter position in onItemChildClick
     * indexes the same element here.
     */
    private List<CoursewareDetailBean.RecommandBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String id = "";
    private String img = "";
    private String title = "";
    /**
     * Holds the value sent as "type" on the next follow request. onSuccess sets it to "0" when the
     * item is already followed and to "1" when it is not.
     */
    private String type = "1";
    /**
     * Stays null until a detail response arrives, so sharing before then passes null to
     * WXVideoShare.
     */
    private String videoUrl;
    /**
     * Remembers the last tapped recommend item so onActivityResult can open it after a recharge or
     * payment returns RESULT_OK.
     */
    private String itemId = "";
    private String itemImg = "";
    private String itemTitle = "";
    //分享
    private WXShare wxShare;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coursewaredetails;
    }


    @Override
    protected String getContent() {
        return "课件详情";
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound the views, or titleRight would
        // still be null here.
        titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shoucang01));
        title = getIntent().getStringExtra("title");
        // The title extra is URL-decoded before display, and the share calls decode it the same
        // way.
        tv_title.setText(Uri.decode(title));
        setShare();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    //分享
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
        // api comes from a second WXShare instance rather than wxShare, and it is needed before
        // onNewIntent can run handleIntent.
        api = new WXShare(this).getApi();

    }

    @Override
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        return new RecommandListAdapter();
    }

    @Override
    public void initData() {
        // The id read here is reused by the follow request in onViewClicked.
        id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        myPresenter.coursewaredetail(map);
    }


    @OnClick({R.id.titleRight, R.id.share_l, R.id.share_icon, R.id.weichat_friend, R.id.weichat_circled, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                // An empty UserId means nobody is logged in, so following sends the user to the
                // login screen instead.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(CoursewareDetailsActivity1.this, LoginActivity.class);
                } else {
                    //收藏
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    map.put("type", type);
                    myPresenter.coursewarecollect(map);
                }
                break;
            case R.id.share_l:
                shareL.setVisibility(View.GONE);
                break;
            //微信好友
            case R.id.weichat_friend:
                // The last argument is 0 for the friend target and 1 for the moments target below.
                // The title sent is decoded the same way as the on-screen title.
                wxShare.WXVideoShare(videoUrl,Uri.decode(title),"",0);
                shareL.setVisibility(View.GONE);
                break;
            //微信朋友圈
            case R.id.weichat_circled:
                wxShare.WXVideoShare(videoUrl,Uri.decode(title),"",1);
                shareL.setVisibility(View.GONE);
                break;
            case R.id.share_icon:
                // The share icon toggles the share panel. Every other branch here only hides it.
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_cancel:
                //取消分享
                shareL.setVisibility(View.GONE);
                break;
        }
    }

    private void initVideoPlayer(String title) {
        videoPlayer.setPlayerType(111); // IJK_PLAYER或MEDIA_PLAYER
        // Reads videoUrl, so it must be assigned before this runs, as onSuccess does.
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The cover image comes from the "img" intent extra, not from the detail response.
        img = getIntent().getStringExtra("img");
        Glide.with(this)
                .load(img)
                .into(controller.imageView());
        videoPlayer.setController(controller);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.click_item) {
            // Stored before any dialog appears, because the recharge and payment results come back
            // later through onActivityResult.
            itemId = data.get(position).id;
            itemImg = data.get(position).img;
            itemTitle = data.get(position).title;
            if (data.get(position).viewAuthority.equals("1")) {
                Intent intent = new Intent(CoursewareDetailsActivity1.this, CoursewareDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("img", data.get(position).img);
                intent.putExtra("title", data.get(position).title);
                startActivity(intent);
            } else if (data.get(position).viewAuthority.equals("2")) {
                //先判断用户是否登录
                if (Constant.UserId.equals("")) {
                    //未登录跳登录页
                    OpenUtil.openActivity(CoursewareDetailsActivity1.this, LoginActivity.class);
                } else {
                    //已登录，再判断是否是会员
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0"))
                            || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                        //如果当前用户不是会员
                        ToolUtil.getContactTelDialog(CoursewareDetailsActivity1.this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                //跳会员充值页
                                Intent intent = new Intent(CoursewareDetailsActivity1.this, VIPRechargeActivity.class);
                                // Request code 1001 is shared with the payment flow, and
                                // onActivityResult then opens the remembered item.
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {
                            }
                        });
                    } else {
                        //如果当前用户是会员
                        Intent intent = new Intent(CoursewareDetailsActivity1.this, CoursewareDetailsActivity.class);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("img", data.get(position).img);
                        intent.putExtra("title", data.get(position).title);
                        startActivity(intent);
                    }
                }
            } else if (data.get(position).viewAuthority.equals("3")) {
                //先判断用户是否登录
                if (Constant.UserId.equals("")) {
                    //未登录跳登录页
                    OpenUtil.openActivity(CoursewareDetailsActivity1.this, LoginActivity.class);
                } else {
                    // Opens the item at once only when isBuy is "1". Otherwise the user confirms
                    // and then pays.
                    if (data.get(position).isBuy.equals("1")) {
                        //如果当前用户已经购买过此课件
                        Intent intent = new Intent(CoursewareDetailsActivity1.this, CoursewareDetailsActivity.class);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("img", data.get(position).img);
                        intent.putExtra("title", data.get(position).title);
                        startActivity(intent);
                    } else {
                        //如果当前用户没有购买过此课件
                        ToolUtil.getContactTelDialog(CoursewareDetailsActivity1.this, "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(CoursewareDetailsActivity1.this, PayActivity.class);
                                // Passes the item's price and id to PayActivity. "ComeFrom" marks
                                // the payment as a courseware purchase.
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
    public void onFailed(String string) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Detail and follow responses share this callback and are told apart only by their runtime
        // class.
        if (object instanceof CoursewareDetailBean) {
            CoursewareDetailBean coursewareDetailBean = (CoursewareDetailBean) object;
            // Any code other than "200" is ignored without feedback.
            if (coursewareDetailBean.getCode().equals("200")) {
                //判断查看权限，是否是会员
                if (coursewareDetailBean.getData().viewAuthority.equals("2")) {
                    // A personal user (IsCompany "0") with isVIP "0", or a company user (IsCompany
                    // "1") with IsEnterpriseVIP "0", counts as a non-member. Any other IsCompany
                    // value passes as a member.
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0"))
                            || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                        ToolUtil.getContactTelDialog(this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                //跳会员充值页
                                OpenUtil.openActivity(CoursewareDetailsActivity1.this, VIPRechargeActivity.class);
                                // Both dialog choices close this screen, so a non-member never
                                // sees the content.
                                finish();
                            }

                            @Override
                            public void Cancel() {
                                finish();
                            }
                        });
                        // Returns before the player and lists are filled, leaving the screen empty
                        // behind the dialog.
                        return;
                    }
                }
                // Clearing keeps data in step with the recommend list added below.
                if (data.size() > 0) {
                    data.clear();
                }

                // Assigned before initVideoPlayer, because setUp reads this field.
                videoUrl = coursewareDetailBean.getData().fileContent;
                initVideoPlayer("");
                tv_clickrate.setText(coursewareDetailBean.getData().clickRate + "次浏览");
                tv_collectioncount.setText("关注:" + coursewareDetailBean.getData().collectionCount);
                // Example: isCollection "1" shows the filled icon shoucang02 and sets type "0", so
                // the next tap sends "0".
                if (coursewareDetailBean.getData().isCollection.equals("1")) {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shoucang02));
                    type = "0";
                } else {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shoucang01));
                    type = "1";
                }
                //固定写法
                mAdapter.addData(coursewareDetailBean.getData().recommand);
                data.addAll(coursewareDetailBean.getData().recommand);
            }
        } else if (object instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) object;
            if (baseBean.getCode().equals("200")) {
                // A success flips both the icon and type. For example, type "1" means a follow was
                // just sent, so the icon becomes shoucang02 and the next request sends "0".
                if (type.equals("1")) {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shoucang02));
                    type = "0";
                } else {
                    titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shoucang01));
                    type = "1";
                }
                // The server message is shown whether or not the request succeeded.
                ToolUtil.showTip(baseBean.getMessage());
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters in onDestroy what onStart registered, and reads wxShare, which setShare
        // created in onCreate.
        super.onDestroy();
        //反注册
        wxShare.unregister();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册
        wxShare.register();
    }

    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Closes the activity when the WeChat API does not accept the new intent.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    //微信分享方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Passes the WeChat reply on as a broadcast under "result", then closes this activity.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player whenever the activity stops, so playback does not continue
        // off screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the player manager first, and the activity closes only when the
        // manager reports it did not handle it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs around the visible period of this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 统计时长
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the recharge flow and the payment flow use code 1001. On success, the item saved in
        // itemId, itemImg and itemTitle opens.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent(CoursewareDetailsActivity1.this, CoursewareDetailsActivity.class);
            intent.putExtra("id", itemId);
            intent.putExtra("img", itemImg);
            intent.putExtra("title", itemTitle);
            startActivity(intent);
        }
    }
}
