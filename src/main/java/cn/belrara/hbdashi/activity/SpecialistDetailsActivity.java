/*
 * Shows the profile page of one person, identified by the "id" extra. It requests the profile in
 * onCreate and again on every pull-to-refresh. onSuccess fills the avatar, tags, counters and
 * follow label from the TalentUserInfoBean reply. Two fields carry state between calls: focus
 * holds the follow "type" to send on the next tap, and it flips after each successful request.
 * phone holds the number for the dial button. A pager shows three fragment tabs whose titles come
 * from getmTitles and getPagerAdapter.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import cn.belrara.hbdashi.fragment.protectlist.ProtectListFragment4;
import cn.belrara.hbdashi.fragment.protectlist.ProtectListFragment5;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentUserInfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialistDetailsActivity extends ButtonBasePagerActivity implements BaseView {

    /**
     * Filled by initFragmentList and handed to the pager adapter in getPagerAdapter.
     * initFragmentList must run first, or the adapter gets null.
     */
    private List<Fragment> list;
    @BindView(R.id.click_item)
    LinearLayout clickItem;
    @BindView(R.id.titleleft)
    LinearLayout titleleft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.iv_userheader)
    CircleImageView ivUserheader;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_likecount)
    TextView tvLikecount;
    @BindView(R.id.tv_selffollowcount)
    TextView tvSelffollowcount;
    @BindView(R.id.tv_followedcount)
    TextView tvFollowedcount;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.vptable)
    CommonTabLayout vptable;
    @BindView(R.id.my_text)
    TextView myText;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Holds "1" while the person is not followed and "0" once followed, which is the value the
     * next follow tap sends. It stays empty until a profile arrives, so a tap before then sends an
     * empty type.
     */
    private String focus="";
    @BindView(R.id.header)
    ClassicsHeader header;
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    private MyPresenter myPresenter = new MyPresenter(this);
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private String id = "";
    private String phone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appBarLayout and refreshLayout are used right after super.onCreate, so the views must
        // already be bound by the time it returns.
        id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        myPresenter.findpersonuserinfo(map);
        // Stores the id in Constant.TalentId, state that lives outside this activity.
        Constant.TalentId=id;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the bar's vertical offset: 0 when fully expanded and negative as it
                // collapses. At -35 the compact title shows; at -10 it is hidden.
                if (i < -20) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                // The library's own header is shown only while the pull distance is above zero,
                // and hidden again once it returns to 0.
                if (offset == 0) {
                    SpecialistDetailsActivity.this.header.setVisibility(View.GONE);
                } else {
                    SpecialistDetailsActivity.this.header.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int footerHeight, int extendHeight) {
                // Releasing only ever hides the header, when the offset reaches 0; it never shows
                // it.
                if (offset == 0) {
                    SpecialistDetailsActivity.this.header.setVisibility(View.GONE);
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshState = Constant.RefreshState.STATE_REFRESH;
                // This sends the same request as onCreate. finishRefresh in onSuccess or onFailed
                // stops the refresh animation.
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("uid", Constant.UserId);
                myPresenter.findpersonuserinfo(map);
            }
        });
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        list.add(new ProtectListFragment1());
        list.add(new ProtectListFragment5());
        list.add(new ProtectListFragment4());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Positions 0 to 2 give the same titles as getmTitles. Any other position falls
                // back to the last one.
                switch (position) {
                    case 0:
                        return "动态";
                    case 1:
                        return "评价";
                    case 2:
                        return "留言";
                }
                return "留言";
            }
        };
    }

    @Override
    protected String[] getmTitles() {
        return new String[]{"动态", "评价", "留言"};
    }

    @Override
    protected String getContent() {
        return "环保达人";
    }

    @OnClick({R.id.iv_back, R.id.call_phone, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            finish();

                break;
            case R.id.call_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. Before the profile loads, phone is empty and the URI is just "tel:".
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.tv_focus:
                // An empty user id means no one is logged in, so the login screen opens instead of
                // sending a follow request.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    // focus goes out as the type. For example, a profile with isFollow "0" set
                    // focus to "1", so this request follows the person.
                    map.put("type", focus);
                    myPresenter.attention(map);
                }
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_specialist_details;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(final Object data) {
        if (data instanceof TalentUserInfoBean) {
            // The refresh ends for any profile reply, even one whose code is not "200".
            refreshLayout.finishRefresh();
            TalentUserInfoBean bean = (TalentUserInfoBean) data;
            if (bean.getCode().equals("200")) {
                Glide.with(this).load(bean.getData().headImg).into(ivUserheader);
                final LayoutInflater mInflater = LayoutInflater.from(SpecialistDetailsActivity.this);
                // Old tags are removed before the rebuild so that a refresh does not add them a
                // second time.
                idFlowlayout.removeAllViews();
                List<String> list = new ArrayList<>();

                // Only non-empty fields become tags, each URL-decoded first. If workYear is empty,
                // for example, at most two tags appear.
                if (!TextUtils.isEmpty(bean.getData().workYear)) {
                    list.add(Uri.decode(bean.getData().workYear));
                }
                if (!TextUtils.isEmpty(bean.getData().professionalTitle)) {
                    list.add(Uri.decode(bean.getData().professionalTitle));
                }
                if (!TextUtils.isEmpty(bean.getData().cityName)) {
                    list.add(Uri.decode(bean.getData().cityName));
                }
                TagAdapter mViewAdapter = new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflating with attachToRoot false returns the TextView itself, and the
                        // flow layout adds it as a child on its own.
                        TextView mView = (TextView) mInflater.inflate(R.layout.tv_majorfield, idFlowlayout, false);
                        mView.setText(s);
                        return mView;
                    }
                };
                idFlowlayout.setAdapter(mViewAdapter);
                // Only isFollow "0" counts as not followed and sets focus to "1". Any other value
                // is treated as followed and sets focus to "0".
                if (bean.getData().isFollow.equals("0")){
                    focus= "1";
                    tvFocus.setText("＋关注");
                }else {
                    focus= "0";
                    tvFocus.setText("已关注");
                }
                // The number is kept for the call_phone button in onViewClicked.
                phone = bean.getData().contactPhone;
                myText.setText(Uri.decode(bean.getData().territory));
                tvNickname.setText(Uri.decode(bean.getData().username));
                userEmail.setText(Uri.decode(bean.getData().email));
                tvLikecount.setText(bean.getData().likeCount + "获赞");
                tvSelffollowcount.setText(bean.getData().selfFollowCount + "关注");
                tvFollowedcount.setText(bean.getData().followedCount + "粉丝");
            } else {
                // On failure the server's message is shown as a tip, and the views keep their old
                // contents.
                ToolUtil.showTip(((BaseBean) data).getMessage());
            }
        } else if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            if (bean.getCode().equals("200")) {
                // A successful request flips both the label and focus. If focus was "1", the
                // person is now followed: the label reads 已关注 and focus becomes "0", so the next
                // tap unfollows.
                if (focus.equals("1")) {
                    tvFocus.setText("已关注");
                    focus= "0";
                } else {
                    tvFocus.setText("＋关注");
                    focus= "1";
                }
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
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
