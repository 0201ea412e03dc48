/*
 * Shows local policy content in a ViewPager with two pages, one for announcement documents and one
 * for training videos. Two header text tabs are kept in step with the pager. The selected city
 * lives in the static Constant.PolicyCityId. onCreate seeds it, and initData either opens the city
 * picker or asks the presenter for the province/city list so it can resolve Constant.address to an
 * id. Picking a city in the BottomDialog, or resolving the name in onSuccess, writes PolicyCityId
 * and calls setFreshData on both fragments.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.fragment.technical.LocatPolicyFragment1;
import cn.belrara.hbdashi.fragment.technical.LocatPolicyFragment2;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.bottomdialog.AddressSelector;
import cn.belrara.hbdashi.popwindow.bottomdialog.BottomDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LocalPolicyActivity extends BaseActivty implements View.OnClickListener,
        OnAddressSelectedListener, AddressSelector.onSelectorAreaPositionListener, BaseView {

    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.gonggao)
    TextView gonggao;
    @BindView(R.id.peixun)
    TextView peixun;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages in the order of tabs: index 0 holds fragment1 and index 1 holds fragment2.
     */
    private List<Fragment> list;
    /**
     * The length of this array sets the page count, and its entries supply the pager titles.
     */
    private String[] tabs = {"公告文件", "培训视频"};
    /**
     * Created on the first showDialog call and reused after that, so its listeners are set only
     * once.
     */
    private BottomDialog dialog;
    /**
     * Both fragments are created with the activity so that city changes can call setFreshData on
     * them directly.
     */
    private LocatPolicyFragment1 fragment1=new LocatPolicyFragment1();
    private LocatPolicyFragment2 fragment2=new LocatPolicyFragment2();
    private MyPresenter myPresenter=new MyPresenter(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //每次进来使用当前定位城市，没有则取保存的城市
        Constant.PolicyCityId = Constant.CityId;
        if (TextUtils.isEmpty(Constant.PolicyCityId)) {
            Constant.PolicyCityId = SharedPreferencesUtility.getCityID(this);
        }
        titleContent.setText("地方政策");
        // The right title shows Constant.address, and tapping it opens the city picker.
        titleRight.setText(Constant.address);
        // The list must be built before getPagerAdapter, which passes it to the adapter.
        initFragmentList();
        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping also restyles the header tabs, keeping them in step with the page.
                setChangeTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        // This listener is registered before setCurrentItem, so opening on page 1 through the
        // "position" extra also restyles the tabs.
        viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
        gonggao.setOnClickListener(this);
        peixun.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        super.initData();
        //没有城市id也没有城市名时弹出选择城市，只有城市名时按名称查找城市id
        if (TextUtils.isEmpty(Constant.PolicyCityId)&&TextUtils.isEmpty(Constant.address)){
            showDialog();
        }else if (TextUtils.isEmpty(Constant.PolicyCityId)&&!TextUtils.isEmpty(Constant.address)){
            myPresenter.provicecitylist();
        }
    }
    private void initFragmentList() {
        list = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            Bundle bundle = new Bundle();
            // Each fragment receives its index as the "type" argument, 0 or 1.
            bundle.putInt("type", i);
            if (i == 0) {
                fragment1.setArguments(bundle);
                list.add(fragment1);
            } else {
                fragment2.setArguments(bundle);
                list.add(fragment2);
            }
        }
    }

    private BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Titles are looked up by page position, so position must stay below tabs.length.
                return tabs[position];
            }
        };
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_local_policy;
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.gonggao:
                // The tab is restyled at once, and the pager move then reaches onPageSelected,
                // which applies the same style again.
                setChangeTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.peixun:
                setChangeTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.titleRight:
                showDialog();
                break;
        }
    }
    //show dialog
    private void showDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogclose() {
                    // The selector's close action only hides the dialog, so the same instance can
                    // be shown again later.
                    dialog.dismiss();
                }
            });
            dialog.setTextSize(14);
            // The colours are passed as framework colour resource ids, not as ARGB values.
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.setSelectorAreaPositionListener(this);
            dialog.show();
        }
    }
    private void setChangeTab(int position) {
        if (position==0){
            // -1 is opaque white and -16777216 is opaque black as ARGB ints. The selected tab gets
            // white text on shape_rect_btn2, and the other gets black text on a transparent
            // background (0).
            gonggao.setTextColor(-1);
            peixun.setTextColor(-16777216);
            gonggao.setBackgroundResource(R.drawable.shape_rect_btn2);
            peixun.setBackgroundColor(0);

        }else {
            gonggao.setTextColor(-16777216);
            peixun.setTextColor(-1);
            gonggao.setBackgroundColor(0);
            peixun.setBackgroundResource(R.drawable.shape_rect_btn2);
        }
    }

    @Override
    public void selectorAreaPosition(int provincePositeion, int cityPosition) {

    }

    @Override
    public void onAddressSelected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city) {
        //记录当前选择的城市，重新刷新数据
        Constant.PolicyCityId=city==null?"":city.id;
        String cityName = city==null ? "" : city.name;
        titleRight.setText(cityName);
        if (fragment1!=null){
            fragment1.setFreshData();
        }
        if (fragment2!=null){
            fragment2.setFreshData();
        }
        if (dialog!=null){
            dialog.dismiss();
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
        if (data instanceof ProvicecitylistBean){
            ProvicecitylistBean dataBean= (ProvicecitylistBean) data;
            // Only an exact match between a city name and Constant.address sets the id. If nothing
            // matches, PolicyCityId stays empty and no page is refreshed.
            if (dataBean.getCode().equals("200")){
                outer:
                for (int i=0;i<dataBean.getData().size();i++){
                    for (int j=0;j<dataBean.getData().get(i).city.size();j++){
                        if (dataBean.getData().get(i).city.get(j).name.equals(Constant.address)){
                            Constant.PolicyCityId=dataBean.getData().get(i).city.get(j).id;
                            if (fragment1!=null){
                                fragment1.setFreshData();
                            }
                            if (fragment2!=null){
                                fragment2.setFreshData();
                            }
                            break outer;
                        }
                    }
                }
            }else {
                // Any code other than "200" shows the server's message as a tip.
                ToolUtil.showTip(dataBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String error) {

    }
}
