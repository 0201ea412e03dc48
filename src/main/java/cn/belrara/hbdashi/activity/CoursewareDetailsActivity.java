/*
 * Shows one courseware item: a video player, a VIP or price label, a buy button, a collect toggle,
 * a customer-service dial button, a list of recommended items and WeChat sharing. initData sends
 * the item id and user id through MyPresenter, and the answers come back to onSuccess, which acts
 * on the type of the response. A CoursewareDetailBean fills the page, a BaseBean flips the collect
 * state, and a UserMybaseinfoBean opens VIP renewal. The text that onSuccess puts on the buy
 * button decides what a tap on it does. Results from the pay and recharge screens come back to
 * onActivityResult: 1001 reloads this item and 1002 opens the saved recommended item.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import cn.belrara.hbdashi.myretrofit.bean.UserMybaseinfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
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
 * TTitle:课件详情
 */

public class CoursewareDetailsActivity extends RecyclerActivity implements BaseView, IWXAPIEventHandler {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.video_player)
    @ViewInject(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.tv_clickrate)
    TextView tv_clickrate;
    @BindView(R.id.tv_collectioncount)
    TextView tv_collectioncount;
    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.et_earch)
    EditText et_earch;
    @BindView(R.id.share_l)
    RelativeLayout shareL;//分享框
    @BindView(R.id.service)
    TextView service;//客服

    /**
     * Comes from a second WXShare instance and is used only in onNewIntent, to pass incoming
     * intents on to onReq and onResp.
     */
    private IWXAPI api;
    /**
     * This is the instance that carries the share listener. It is registered in onStart and
     * unregistered in onDestroy.
     */
    private WXShare wxShare;
    /**
     * Holds the recommended items from the latest detail response. onItemChildClick indexes into
     * it by adapter position, so it must match the list given to the adapter.
     */
    private List<CoursewareDetailBean.RecommandBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * type is the value sent as "type" with the collect request: "1" while the item is not
     * collected and "0" while it is. itemId, itemImg and itemTitle remember the last recommended
     * item tapped, for request code 1002. paymoney and phone come from the detail response.
     */
    private String id = "", img = "", title = "", type = "0", itemId = "", itemImg = "", itemTitle = "", paymoney = "", phone = "";
    /**
     * Taken from the detail response's fileContent. It is null until the first successful
     * response, and both the player and WeChat sharing use it.
     */
    private String videoUrl;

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
        titleRight.setVisibility(View.GONE);
        title = getIntent().getStringExtra("title");
        // The title extra is passed through Uri.decode before display. Sharing decodes it the same
        // way.
        tv_title.setText(Uri.decode(title));
        // wxShare must exist before onStart calls register on it, and onCreate always runs before
        // onStart.
        setShare();

    }

    @Override
    protected void initView() {
        super.initView();


    }

    /**
     * Each of the three share outcomes shows a tip and hides the share panel, whatever the result.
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
            public void onFail(String msg) {
                ToolUtil.showTip("分享失败");
                shareL.setVisibility(View.GONE);
            }
        });

        api = new WXShare(this).getApi();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new RecommandListAdapter();
    }

    @Override
    public void initData() {
        // The id is read from the current intent on every call, so a reload after onNewIntent's
        // setIntent uses the newest id.
        id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        // The answer arrives in onSuccess as a CoursewareDetailBean. A failure goes to onFailed.
        myPresenter.coursewaredetail(map);
    }

    @OnClick({R.id.buy, R.id.share_icon, R.id.weichat_friend, R.id.weichat_circled, R.id.collect_l, R.id.service, R.id.share_l, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // For R.id.buy, the action is chosen by comparing the button text that onSuccess set. Any
        // other text, such as "已购买", does nothing.
        switch (view.getId()) {
            case R.id.buy:
                if (buy.getText().toString().equals("立即购买")) {
                    ToolUtil.getContactTelDialog(this, "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(CoursewareDetailsActivity.this, PayActivity.class);
                            intent.putExtra("money", paymoney);//支付金额
                            intent.putExtra("id", id);
                            intent.putExtra("ComeFrom", "课件");
                            // Request code 1001 makes onActivityResult call initData again after a
                            // successful payment, so the page shows the bought state.
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void Cancel() {
                            // Declining the purchase closes the detail page.
                            finish();
                        }
                    });
                } else if (buy.getText().toString().equals("立即充值会员")) {
                    ToolUtil.getContactTelDialog(this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(CoursewareDetailsActivity.this, VIPRechargeActivity.class);
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void Cancel() {
                            finish();
                        }
                    });
                } else if (buy.getText().toString().equals("会员续费")) {
                    // For renewal, the user's base info is fetched first. Its response, handled in
                    // onSuccess, opens VIPRechargeActivity with the current end date.
                    if (!android.text.TextUtils.isEmpty(Constant.UserId)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        myPresenter.usermybaseinfo(map);
                    } else {
                        OpenUtil.openActivity(this, LoginActivity.class);
                    }
                }
                break;
            case R.id.collect_l:
                // An empty Constant.UserId is treated as not logged in.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    map.put("type", type);
                    // type tells the server which way to switch the collect state. The icon and
                    // text change only when onSuccess gets a "200" BaseBean back.
                    myPresenter.coursewarecollect(map);
                }
                break;
            case R.id.service:
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in. The user still has
                    // to start the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("没有客服电话");
                }
                break;
            case R.id.share_l:
            // A tap on the panel's backdrop (share_l) or on cancel hides the share panel.
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.share_icon:
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.weichat_circled:
                //朋友圈
                wxShare.WXVideoShare(videoUrl, Uri.decode(title), "", 1);
                break;

            case R.id.weichat_friend:
                //好友
                wxShare.WXVideoShare(videoUrl, Uri.decode(title), "", 0);
                break;


            default:
                break;
        }
    }

    /**
     * Points the player at videoUrl and builds a controller with the given title. The controller's
     * cover image is the "img" intent extra, loaded with Glide. Because videoUrl comes from the
     * detail response, this runs only from onSuccess.
     */
    private void initVideoPlayer(String title) {
        videoPlayer.setPlayerType(111);
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        img = getIntent().getStringExtra("img");
        Glide.with(this)
                .load(img)
                .into(controller.imageView());
        videoPlayer.setController(controller);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.click_item:
                itemId = data.get(position).id;
                itemImg = data.get(position).img;
                itemTitle = data.get(position).title;
                if (data.get(position).viewAuthority.equals("1")) {
                    Intent intent = new Intent(CoursewareDetailsActivity.this, CoursewareDetailsActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("img", data.get(position).img);
                    intent.putExtra("title", data.get(position).title);
                    startActivity(intent);
                } else if (data.get(position).viewAuthority.equals("2")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(this, LoginActivity.class);
                    } else {
                        // A personal account (IsCompany "0") is checked against isVIP and a
                        // company account ("1") against IsEnterpriseVIP. For example, IsCompany
                        // "1" with IsEnterpriseVIP "0" shows the recharge dialog.
                        if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0")) || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                            ToolUtil.getContactTelDialog(this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(CoursewareDetailsActivity.this, VIPRechargeActivity.class);
                                    // Request code 1002 makes onActivityResult open the saved
                                    // recommended item once the recharge succeeds.
                                    startActivityForResult(intent, 1002);
                                }

                                @Override
                                public void Cancel() {
                                }
                            });
                        } else {
                            Intent intent = new Intent(CoursewareDetailsActivity.this, CoursewareDetailsActivity.class);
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
                        if (data.get(position).isBuy.equals("1")) {
                            //已购买
                            Intent intent = new Intent(CoursewareDetailsActivity.this, CoursewareDetailsActivity.class);
                            intent.putExtra("id", data.get(position).id);
                            intent.putExtra("img", data.get(position).img);
                            intent.putExtra("title", data.get(position).title);
                            startActivity(intent);
                        } else {
                            ToolUtil.getContactTelDialog(this, "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(CoursewareDetailsActivity.this, PayActivity.class);
                                    // The payment uses the recommended item's own money and id,
                                    // not the amount of the item on this page.
                                    intent.putExtra("money", data.get(position).money);//支付金额
                                    intent.putExtra("id", data.get(position).id);
                                    intent.putExtra("ComeFrom", "课件");
                                    startActivityForResult(intent, 1002);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                        }
                    }
                }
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
    public void onSuccess(Object model) {
        if (model instanceof CoursewareDetailBean) {
            CoursewareDetailBean info = (CoursewareDetailBean) model;
            if (info.getCode().equals("200")) {
                paymoney = info.getData().money;
                // When viewAuthority is "2" and the user is not a member, the dialog is shown and
                // the method returns early. The buy button, player, counts, collect state, phone
                // and list are then left unfilled.
                if (info.getData().viewAuthority.equals("2")) {
                    tvVip.setText("VIP");
                    //判断会员是否到期
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0")) || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                        ToolUtil.getContactTelDialog(this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(CoursewareDetailsActivity.this, VIPRechargeActivity.class);
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {
                                finish();
                            }
                        });
                        return;
                    }
                } else if (info.getData().viewAuthority.equals("1")) {
                    tvVip.setText("");
                } else if (info.getData().viewAuthority.equals("3")) {
                    // The price is shown after "¥". An unbought item shows the purchase dialog,
                    // but the page still fills in because there is no return here.
                    tvVip.setText("¥" + info.getData().money);
                    //判断是否购买
                    if (info.getData().isBuy.equals("0")) {//没购买
                        ToolUtil.getContactTelDialog(this, "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(CoursewareDetailsActivity.this, PayActivity.class);
                                intent.putExtra("money", info.getData().money);//支付金额
                                intent.putExtra("id", id);
                                intent.putExtra("ComeFrom", "课件");
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {
                                finish();
                            }
                        });
                    }
                }
                // The buy button text is chosen here. For "3" it reads bought or buy. For "2" it
                // reads recharge or renew. Any other viewAuthority hides the button. onViewClicked
                // later compares this exact text.
                if (info.getData().viewAuthority.equals("3")) {
                    //判断是否购买
                    if (info.getData().isBuy.equals("1")) {
                        buy.setText("已购买");
                    } else {
                        buy.setText("立即购买");
                    }
                } else if (info.getData().viewAuthority.equals("2")) {
                    //判断会员是否到期
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0")) || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                        buy.setText("立即充值会员");
                    } else {
                        buy.setText("会员续费");
                    }
                } else {
                    buy.setVisibility(View.GONE);
                }
                videoUrl = info.getData().fileContent;
                // The player is set up again on every successful detail response, using the
                // videoUrl assigned just above.
                initVideoPlayer("");
                tv_clickrate.setText(info.getData().clickRate + "次浏览");
                tv_collectioncount.setText("关注:" + info.getData().collectionCount);
                if (info.getData().isCollection.equals("1")) {
                    //已收藏
                    collectImg.setImageResource(R.drawable.shoucang02);
                    collect.setText("已收藏");
                    // Already collected, so the next collect request sends "0". The else branch
                    // sends "1".
                    type = "0";
                } else {
                    //没收藏
                    collectImg.setImageResource(R.drawable.shoucang01);
                    collect.setText("收藏");
                    type = "1";
                }
                phone = info.data.servicePhone;
                // The adapter receives a copy of the list, so later changes to data do not change
                // the list it shows.
                data = new ArrayList<>();
                if (info.getData().recommand != null) {
                    data.addAll(info.getData().recommand);
                }
                mAdapter.setNewData(new ArrayList<>(data));
            } else {
                ToastUtils.showLong(info.getMessage());
            }
        } else if (model instanceof BaseBean) {
            BaseBean info = (BaseBean) model;
            if (info.getCode().equals("200")) {
                // Any "200" BaseBean is treated as the answer to the collect request. If type was
                // "1", the item has just been collected, so the page shows collected and type
                // becomes "0". Otherwise it shows uncollected and type becomes "1".
                if (type.equals("1")) {
                    //已收藏
                    collectImg.setImageResource(R.drawable.shoucang02);
                    collect.setText("已收藏");
                    type = "0";
                } else {
                    //没收藏
                    collectImg.setImageResource(R.drawable.shoucang01);
                    collect.setText("收藏");
                    type = "1";
                }
                ToolUtil.showTip(info.getMessage());
            } else {
                ToolUtil.showTip(info.getMessage());
            }
        } else if (model instanceof UserMybaseinfoBean) {
            UserMybaseinfoBean info = (UserMybaseinfoBean) model;
            if (info.getCode().equals("200")) {
                // A personal member passes vipEndDate. Otherwise an enterprise member passes
                // enterpriseVipEndDate. A user who is neither passes the empty string.
                String VipEndDate = "";
                if (Constant.IsCompany.equals("0") && info.getData().isVIP.equals("1")) {
                    VipEndDate = info.getData().vipEndDate;
                } else {
                    if (info.getData().isEnterpriseVIP.equals("1")) {
                        VipEndDate = info.getData().enterpriseVipEndDate;
                    }
                }
                Intent intent = new Intent(this, VIPRechargeActivity.class);
                intent.putExtra("vipEndDate", VipEndDate);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Only load-more failures are handled here, by resetting the adapter's footer. A failed
        // detail request shows nothing.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        wxShare.unregister();
    }

    @Override
    protected void onStart() {
        super.onStart();

        wxShare.register();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. handleIntent then passes a
        // WeChat result to onReq or onResp. If it returns false, the activity closes.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 广播返回结果给app调用页面
        Intent intent = new Intent("action_wx_share_response");
        // The share result is broadcast under "action_wx_share_response", wrapped in
        // WXShare.Response, for any receiver that has registered for that action.
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);

        // 关闭页面
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared player is released whenever the page stops being visible, so playback does
        // not go on in the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager handles Back first, and the activity closes only when it declines.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng MobclickAgent onResume here and onPause below always come in matching pairs
        // for this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only when the result is RESULT_OK. 1001 came from this item's pay
        // or recharge screen, and 1002 came from a recommended item's.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                initData();
            } else if (requestCode == 1002) {
                // The saved recommended item opens in a new instance of this activity.
                Intent intent = new Intent(CoursewareDetailsActivity.this, CoursewareDetailsActivity.class);
                intent.putExtra("id", itemId);
                intent.putExtra("img", itemImg);
                intent.putExtra("title", itemTitle);
                startActivity(intent);
            }
        }
    }

}
