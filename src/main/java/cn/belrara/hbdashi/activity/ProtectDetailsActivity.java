/*
 * Shows one talent's profile header above four tabbed fragments and lets the user follow or
 * unfollow that talent. onCreate takes the talent id from the intent, stores it in
 * Constant.TalentId and requests the profile; pull-to-refresh repeats that request. The profile
 * and the follow toggle both answer through onSuccess, which tells them apart by response type.
 * The focus field links the two: it holds the type to send on the next toggle and is flipped after
 * each successful one.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.protectlist.ProtectListFragment1;
import cn.belrara.hbdashi.fragment.protectlist.ProtectListFragment2;
import cn.belrara.hbdashi.fragment.protectlist.ProtectListFragment3;
import cn.belrara.hbdashi.fragment.protectlist.ProtectListFragment4;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentUserInfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtectDetailsActivity extends ButtonBasePagerActivity implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.tv_likecount)
    TextView tv_likecount;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_selffollowcount)
    TextView tv_selffollowcount;
    @BindView(R.id.tv_followedcount)
    TextView tv_followedcount;
    /**
     * Type for the next follow click: "1" while not following, "0" while following. It stays empty
     * until the first profile response, so a click before then sends an empty type.
     */
    private String focus = "";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;

    public int refreshState = Constant.RefreshState.STATE_REFRESH;

    @Override
    protected String getContent() {
        return "环保达人";
    }

    private MyPresenter myPresenter = new MyPresenter(this);
    @ViewInject(R.id.iv_userheader)
    @BindView(R.id.iv_userheader)
    CircleImageView iv_userheader;
    @ViewInject(R.id.id_flowlayout)
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    private String id = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_protectdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The talent id is reused by the refresh and follow requests, so it must be read before
        // either can fire.
        id = getIntent().getStringExtra("id");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", Constant.UserId);
        myPresenter.talentuserinfo(params);
        // Shared static state; any later reader sees the talent opened most recently.
        Constant.TalentId = id;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. The compact title shows once the bar has scrolled more than 20
                // pixels, so -30 shows it and -10 hides it.
                if (verticalOffset < -20) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // The header is hidden whenever the pull returns to offset 0. Releasing only hides
                // it, so it stays visible until the offset reaches 0.
                if (offset == 0) {
                    ProtectDetailsActivity.this.header.setVisibility(View.GONE);
                } else {
                    ProtectDetailsActivity.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (offset == 0) {
                    ProtectDetailsActivity.this.header.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refreshes only the profile header. finishRefresh is called when the
                // TalentUserInfoBean response arrives.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("uid", Constant.UserId);
                myPresenter.talentuserinfo(params);
            }
        });
    }

    @Override
    protected void initFragmentList() {
        // This order fixes tab positions 0 to 3, which getPagetitle and getmTitles label.
        list = new ArrayList<>();
        list.add(new ProtectListFragment1());
        list.add(new ProtectListFragment2());
        list.add(new ProtectListFragment3());
        list.add(new ProtectListFragment4());
    }

    private List<Fragment> list;

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Positions 0, 1 and 2 have their own titles; 3 and any higher position get the
                // last one.
                switch (position){
                    case 0:
                        return "动态";
                    case 1:
                        return "关注";
                    case 2:
                        return "课件";
                    default:
                        return "留言";
                }
            }
        };
    }

    @Override
    protected String[] getmTitles() {
        return new String[]{"动态", "关注", "课件","留言"};
    }

    @OnClick({R.id.iv_back, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_focus:
                // An empty UserId opens LoginActivity. Otherwise the follow request sends the
                // talent id, the user id and the current focus value.
                if(Constant.UserId.equals("")){
                    OpenUtil.openActivity(ProtectDetailsActivity.this, LoginActivity.class);
                }else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", id);
                    params.put("uid", Constant.UserId);
                    params.put("type", focus);
                    myPresenter.talentattention(params);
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
    public void onSuccess(Object data) {
        // The profile response is checked first; any other BaseBean reaching this method is
        // treated as the answer to a follow toggle.
        if (data instanceof TalentUserInfoBean) {
            // The refresh spinner stops on every profile response, whether it succeeded or not.
            refreshLayout.finishRefresh();
            TalentUserInfoBean mTalentUserInfoBean = (TalentUserInfoBean) data;
            if (mTalentUserInfoBean.getCode().equals("200")) {
                Glide.with(ProtectDetailsActivity.this)
                        .load(mTalentUserInfoBean.getData().headImg)
                        .into(iv_userheader);
                final LayoutInflater mInflater = LayoutInflater.from(ProtectDetailsActivity.this);
                // Existing tags are cleared before the new adapter is set, so each profile
                // response rebuilds them.
                id_flowlayout.removeAllViews();
                id_flowlayout.setAdapter(new TagAdapter(mTalentUserInfoBean.getData().majorField) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        // Each tag is inflated from tv_majorfield without attaching it, and its
                        // item must be a CharSequence for the cast below.
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv_majorfield,
                                id_flowlayout, false);
                        tv.setText((CharSequence) o);
                        return tv;
                    }
                });
                // isFollow "0" means not yet following, so the next click must send "1". Any other
                // value counts as following and sets "0".
                if (mTalentUserInfoBean.getData().isFollow.equals("0")) {
                    focus = "1";
                    tv_focus.setText("＋关注");
                } else {
                    focus = "0";
                    tv_focus.setText("已关注");
                }
                // The nickname is percent-decoded before display; for example, "a%20b" shows as "a
                // b".
                tv_nickname.setText(Uri.decode(mTalentUserInfoBean.getData().nickname));
                // Each count gets a unit suffix appended; for example, a likeCount of 12 shows as
                // "12赞".
                tv_likecount.setText(mTalentUserInfoBean.getData().likeCount + "赞");
                tv_selffollowcount.setText(mTalentUserInfoBean.getData().selfFollowCount + "关注");
                tv_followedcount.setText(mTalentUserInfoBean.getData().followedCount + "粉丝");
            } else {
                // This cast succeeds only if TalentUserInfoBean is itself a BaseBean.
                ToolUtil.showTip(((BaseBean) data).getMessage());
            }
        } else if (data instanceof BaseBean) {
            BaseBean mBaseBean = (BaseBean) data;
            if (mBaseBean.getCode().equals("200")) {
                // The button and focus flip together. After a follow is sent with "1", focus
                // becomes "0", so the next click unfollows, and the reverse.
                if (focus.equals("1")) {
                    tv_focus.setText("已关注");
                    focus = "0";
                } else {
                    tv_focus.setText("＋关注");
                    focus = "1";
                }
                ToolUtil.showTip(mBaseBean.getMessage());
            } else {
                // A failed toggle leaves focus and the button unchanged and only shows the
                // message.
                ToolUtil.showTip(mBaseBean.getMessage());
            }
        }

    }

    @Override
    public void onFailed(String msg) {
        refreshLayout.finishRefresh();
        ToolUtil.showTip(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
