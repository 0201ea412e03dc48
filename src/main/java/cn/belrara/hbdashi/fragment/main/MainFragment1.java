/*
 * Builds the home screen: it restores the chosen city from preferences, asks the location client
 * for the real city, loads the home data for a city ID and fills four banners, an announcement
 * ticker, a tool grid, a technical-data grid and a news list. Network work goes through
 * MyPresenter, which reports back through onSuccess or onFailed; onSuccess picks a branch by the
 * reply's bean type. City name and ID live in static Constant fields and in SharedPreferences, and
 * they are shared with the rest of the app. When no city ID is known, the province/city list is
 * fetched first and the name is matched to an ID. Only then is the home data requested. Taps on
 * most entries check login first and then the VIP flags before opening an activity.
 */
package cn.belrara.hbdashi.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MyApplication;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CooperationActivity;
import cn.belrara.hbdashi.activity.FindAnsowActivity;
import cn.belrara.hbdashi.activity.HomeSearchActivity;
import cn.belrara.hbdashi.activity.IndustryNewsActivity;
import cn.belrara.hbdashi.activity.LinkUrlActivity;
import cn.belrara.hbdashi.activity.LocalPolicyActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.NewMessageListActivity;
import cn.belrara.hbdashi.activity.SpecialistActivity;
import cn.belrara.hbdashi.activity.TechnicalDataActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.IndustryNewsAdapter;
import cn.belrara.hbdashi.adapter.TechnicalClassHomeAdapter;
import cn.belrara.hbdashi.adapter.ToolRootClassAdapter;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;
import cn.belrara.hbdashi.myretrofit.bean.IsVIPBean;
import cn.belrara.hbdashi.myretrofit.bean.MessageBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.UpdatejpushregistrationidBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMybaseinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.XinList_Bean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.popwindow.VIPDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.AddressSelector;
import cn.belrara.hbdashi.popwindow.bottomdialog.BottomDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.belrara.hbdashi.util.DateUtil;
import cn.belrara.hbdashi.util.EmptyUtil;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.PlaceLocationUtil;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.StringOrDate;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.MyGridView;
import cn.belrara.hbdashi.widget.NoScrollListView;
import cn.belrara.hbdashi.widget.ScrollTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, as the click handler for header and entry views, as the address
 * dialog's listener and as the tool grid's "more/less" callback.
 */
public class MainFragment1 extends Fragment implements OnBannerListener, View.OnClickListener, BaseView, OnAddressSelectedListener, AddressSelector.onSelectorAreaPositionListener, ToolRootClassAdapter.OnCli {
    Unbinder unbinder;
    @BindView(R.id.tv_currentcity)
    TextView tvCurrentcity;
    @BindView(R.id.tv_titlecontent)
    TextView tvTitlecontent;
    @BindView(R.id.click_titleright)
    TextView clickTitleright;
    @BindView(R.id.prompt_text)
    TextView promptText;
    @BindView(R.id.loader_icon)
    LinearLayout loaderIcon;
    @BindView(R.id.click_more1)
    TextView clickMore1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gv1)
    MyGridView gv1;
    @BindView(R.id.click_moredynamic)
    TextView clickMoredynamic;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.lv_news1)
    NoScrollListView lvNews1;
    @BindView(R.id.find_answer)
    LinearLayout findAnswer;
    @BindView(R.id.find_writer)
    LinearLayout findWriter;
    @BindView(R.id.find_specialist)
    LinearLayout findSpecialist;
    @BindView(R.id.ind_housekeeper)
    LinearLayout indHousekeeper;
    @BindView(R.id.tv_introduce)
    ScrollTextView tvIntroduce;
    @BindView(R.id.banner3)
    Banner banner3;
    @BindView(R.id.local_policy)
    LinearLayout localPolicy;
    @BindView(R.id.technical_list)
    RecyclerView technicalList;
    @BindView(R.id.technical_data)
    LinearLayout technicalData;
    @BindView(R.id.fl_content)
    RelativeLayout ftvCurrentcitylContent;
    @BindView(R.id.middle)
    Banner middleBanner;
    @BindView(R.id.cooperation)
    LinearLayout cooperation;
    @BindView(R.id.header)
    ClassicsHeader header;
    private View view;
    /**
     * Kept as one list instance that is cleared and refilled on each home-data reply, so the tool
     * adapter reads whatever the last reply held.
     */
    private List<HomedataBean.ToolRootClassBean> toolRootClassBeans = new ArrayList<>();
    private ToolRootClassAdapter toolRootClassAdapter;
    /**
     * The presenter keeps this fragment as its view, so every reply comes back through onSuccess
     * or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * City name that the province/city list reply is matched against to find Constant.CityId;
     * getData and the location confirmation overwrite it.
     */
    private String currentcity = "徐州市";
    private BottomDialog dialog;
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    /**
     * Set true when getData or a pull-to-refresh starts a load, and cleared when a home-data reply
     * or a failure arrives.
     */
    private boolean isRefresh = false;
    /**
     * Image URLs for the top, middle and bottom banners, rebuilt on each home-data reply in the
     * same order as the link lists that banner clicks index into.
     */
    private ArrayList<String> list_path1;
    private ArrayList<String> list_path;
    private ArrayList<String> list_path2;
    private ArrayList<String> list_path3;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so one location client is shared by every instance; getCity destroys any earlier
     * client before it creates a new one.
     */
    public static AMapLocationClient mLocationClient;
    private PhotoPopwindow mPhotoPopwindow;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URL-decoded titles from the last XinList_Bean reply, sent to CooperationActivity as a JSON
     * string.
     */
    public ArrayList<String> stringList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment's container is not used for layout parameters
        // here.
        view = View.inflate(getActivity(), R.layout.fragment_main1, null);
        unbinder = ButterKnife.bind(this, view);
        // An empty stored city falls back to 徐州市, so Constant.address is never empty right after
        // the view is created.
        Constant.address = SharedPreferencesUtility.getCity(getContext());
        Constant.address = TextUtils.isEmpty(Constant.address) ? "徐州市" : Constant.address;
        // If this ID is empty, getData takes the province-list path to resolve it from the city
        // name.
        Constant.CityId = SharedPreferencesUtility.getCityID(getContext());
        tvCurrentcity.setText(Constant.address);
        initView();
        // Loads with the name just shown in the label. Location lookup and push-ID sync start
        // after it, and their replies may arrive in any order.
        getData(tvCurrentcity.getText().toString());
        getCity();
        updataRegId();
        return view;
    }

    /**
     * Sends the JPush registration ID only when a user is logged in, JPush has an ID and that ID
     * differs from the cached Constant.regId. The new ID is cached in memory and in preferences
     * first, so a second call with the same ID sends nothing. A logged-in user without a name also
     * triggers a base-info request, whose reply fills Constant.UserName in onSuccess.
     */
    private void updataRegId() {
        String registrationID = JPushInterface.getRegistrationID(getContext());
        Map<String, Object> map;
        if (!TextUtils.isEmpty(Constant.UserId) && !TextUtils.isEmpty(registrationID)) {
            if (!Constant.regId.equals(registrationID)) {
                Constant.regId = registrationID;
                SharedPreferencesUtility.setJiGuangID(getContext(), Constant.regId);
                map = new HashMap<>();
                map.put("uid", Constant.UserId);
                map.put("registrationid", Constant.regId);
                myPresenter.updatejpushregistrationid(map);
            }
        }
        if (!TextUtils.isEmpty(Constant.UserId) && TextUtils.isEmpty(Constant.UserName)) {
            map = new HashMap<>();
            map.put("uid", Constant.UserId);
            myPresenter.usermybaseinfo(map);
        }
    }

    /**
     * Receives the popup's choice through the handler passed to PhotoPopwindow in initView. Each
     * case sets Constant.fileType before it opens the picker. Code 110 opens the camera and 111
     * the album, both with up to 9 items, and 112 opens video with 1 item; all share selectList.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    Constant.fileType = "2";
                    pictureSelectorUtil.TakePhoto(getActivity(), 9, selectList);
                    break;
                case 111:
                    Constant.fileType = "2";
                    pictureSelectorUtil.PhotoAlbum(getActivity(), 9, selectList);
                    break;
                case 112:
                    Constant.fileType = "0";
                    pictureSelectorUtil.Video(getActivity(), 1, selectList);
                    break;
            }
        }
    };

    public void initView() {
        // The popup is created once here with the handler above, and the title-right click toggles
        // it.
        mPhotoPopwindow = new PhotoPopwindow(getActivity(), mHandler, true);
        // Three columns. The adapter's click passes the tapped position to TechnicalDataActivity,
        // while the separate technical_data entry always passes 0.
        technicalList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        technicalAdapter = new TechnicalClassHomeAdapter(getContext(), new TechnicalClassHomeAdapter.onChooseListener() {
            @Override
            public void onSelect(int position) {
                Intent intent = new Intent(getActivity(), TechnicalDataActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        technicalList.setAdapter(technicalAdapter);
        clickMore1.setOnClickListener(this);
        clickMoredynamic.setOnClickListener(this);
        tvCurrentcity.setOnClickListener(this);
        clickTitleright.setOnClickListener(this);
        loaderIcon.setOnClickListener(this);
        technicalData.setOnClickListener(this);
        findAnswer.setOnClickListener(this);
        findWriter.setOnClickListener(this);
        findSpecialist.setOnClickListener(this);
        indHousekeeper.setOnClickListener(this);
        localPolicy.setOnClickListener(this);
        cooperation.setOnClickListener(this);
        tvTitlecontent.setOnClickListener(this);
        // Hides the classic header whenever the pull offset is back at 0, both while pulling and
        // while releasing, so it shows only during a drag.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (offset == 0) {
                    MainFragment1.this.header.setVisibility(View.GONE);
                } else {
                    MainFragment1.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (offset == 0) {
                    MainFragment1.this.header.setVisibility(View.GONE);
                }
            }
        });
        // Pull-to-refresh reloads with the stored Constant.address, not with the label text, and
        // goes through the same CityId check as the first load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshState = Constant.RefreshState.STATE_REFRESH;
                isRefresh = true;
                getData(Constant.address);
            }
        });
    }

    /**
     * Starts the location lookup, choosing a case by GPS and permission state. If GPS is off and
     * the user has already cancelled once (TO_SETTING_TIMES above 0), it only shows a tip and
     * returns. With GPS off and no earlier cancel, the settings dialog is shown, and cancelling
     * raises the counter. With GPS on and permission granted, the result arrives in
     * mLocationListener. Without permission nothing is located. In the fallback cases the default
     * city loads only when Constant.address is empty: with "南京市" already stored, GPS off and a
     * counter of 1, only the tip appears.
     */
    public void getCity() {
        mLocationOption = new AMapLocationClientOption();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // A new client each time, so the listener below is attached to this client only.
        mLocationClient = new AMapLocationClient(getContext());//初始化client
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        if (!PlaceLocationUtil.openGPSSettings(getActivity())) {
            //判断用户进入到设置页还是取消操作 若是取消则不在跳转设置页
            if (MyApplication.TO_SETTING_TIMES > 0) {
                ToolUtil.showTip("GPS未打开，默认城市：徐州市");
                if (TextUtils.isEmpty(Constant.address)) {
                    getData("徐州市");
                }
                return;
            }
            PlaceLocationUtil.OpenDiaog(getActivity(), new PlaceLocationUtil.OndelectInterface() {
                @Override
                public void selectCancel() {
                    ToolUtil.showTip("您拒绝打开GPS，默认城市：徐州市");
                    MyApplication.TO_SETTING_TIMES++;
                    if (TextUtils.isEmpty(Constant.address)) {
                        getData("徐州市");
                    }
                }
            });
        } else if (ToolUtil.CheckLocationPermission(getActivity())) {
            PlaceLocationUtil.getLocationCity(getContext(), mLocationClient, mLocationOption);
        } else if (!ToolUtil.CheckLocationPermission(getActivity())) {
            if (TextUtils.isEmpty(Constant.address)) {
                getData("徐州市");
            }
        } else {
            loaderIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loader and the city name, then picks a request. With a known CityId it asks for
     * home data with cid and uid. Otherwise it asks for the province/city list, and onSuccess
     * resolves the ID from this.currentcity before it requests home data. The parameter shadows
     * the field, so the assignment below is what makes the name available for that match.
     */
    public void getData(String currentcity) {
        loaderIcon.setVisibility(View.VISIBLE);
        tvCurrentcity.setText(currentcity);
        promptText.setText("努力加载数据");
        refreshState = Constant.RefreshState.STATE_REFRESH;
        isRefresh = true;
        /**
         * CityId 每次上来请求省市集合，如果有城市ID就不用请求，没有的话就需要请求一次
         */
        this.currentcity = currentcity;
        if (!TextUtils.isEmpty(Constant.CityId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("cid", Constant.CityId);
            map.put("uid", Constant.UserId);
            myPresenter.homedata(map);
        } else {
            myPresenter.provicecitylist();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        // Logged-out state is an empty Constant.UserId. Gated entries send such users to
        // LoginActivity, and logged-in users with neither isVIP nor IsEnterpriseVIP equal to "1"
        // go to VIPRechargeActivity.
        switch (view.getId()) {
            case R.id.click_more1:
            case R.id.click_moredynamic:
                OpenUtil.openActivity(getActivity(), IndustryNewsActivity.class);
                break;
            case R.id.cooperation:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Constant.isVIP.equals("1") || Constant.IsEnterpriseVIP.equals("1")) {
                        Map map = new HashMap();
                        // Sends an empty map; the reply comes back through onSuccess, whose
                        // XinList_Bean branch is the one that opens CooperationActivity.
                        myPresenter.getDemoType(map);
                    } else {
                        startActivity(new Intent(getContext(), VIPRechargeActivity.class));
                    }
                }
                break;
            case R.id.tv_currentcity:
                // The city dialog is built once and reused. Its selection arrives in
                // onAddressSelected, and the close button only dismisses it.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(getActivity());
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                        @Override
                        public void dialogclose() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.setSelectorAreaPositionListener(this);
                    dialog.show();
                }
                break;
            case R.id.click_titleright:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // Toggles the upload popup at the bottom of the content layout; its choices
                    // come back through mHandler.
                    if (mPhotoPopwindow != null) {
                        if (mPhotoPopwindow.isShowing()) {
                            mPhotoPopwindow.dismiss();
                        } else {
                            mPhotoPopwindow.showAtLocation(ftvCurrentcitylContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
                break;
            case R.id.find_answer:
                OpenUtil.openActivity(getActivity(), FindAnsowActivity.class);
                break;
            case R.id.find_writer:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Constant.isVIP.equals("1") || Constant.IsEnterpriseVIP.equals("1")) {
                        Intent intent = new Intent(getActivity(), SpecialistActivity.class);
                        // The "type" extra picks which list SpecialistActivity shows; the writer,
                        // specialist and housekeeper entries pass 找写手, 找专家 and 找管家 and share the
                        // same login and VIP gate.
                        intent.putExtra("type", "找写手");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getContext(), VIPRechargeActivity.class));
                    }
                }
                break;
            case R.id.find_specialist:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Constant.isVIP.equals("1") || Constant.IsEnterpriseVIP.equals("1")) {
                        Intent intent = new Intent(getActivity(), SpecialistActivity.class);
                        intent.putExtra("type", "找专家");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getContext(), VIPRechargeActivity.class));
                    }
                }
                break;
            case R.id.ind_housekeeper:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Constant.isVIP.equals("1") || Constant.IsEnterpriseVIP.equals("1")) {
                        Intent intent1 = new Intent(getActivity(), SpecialistActivity.class);
                        intent1.putExtra("type", "找管家");
                        startActivity(intent1);
                    } else {
                        startActivity(new Intent(getContext(), VIPRechargeActivity.class));
                    }
                }
                break;
            case R.id.local_policy:
                OpenUtil.openActivity(getActivity(), LocalPolicyActivity.class);
                break;
            case R.id.technical_data:
                Intent intent2 = new Intent(getActivity(), TechnicalDataActivity.class);
                // This entry always opens the first technical-data tab, position 0.
                intent2.putExtra("position", 0);
                startActivity(intent2);
                break;
            case R.id.tv_titlecontent:
                OpenUtil.openActivity(getActivity(), HomeSearchActivity.class);
                break;
        }
    }

    /**
     * Requests home data on every resume with the current CityId, even when it is empty. On first
     * display this runs alongside the request from getData, so two home-data replies can arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map map = new HashMap();
        map.put("cid", Constant.CityId);
        map.put("uid", Constant.UserId);
        myPresenter.homedata(map);
    }

    /**
     * 高德地图定位
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                if (!amapLocation.getCity().equals(tvCurrentcity.getText().toString())) {
                    ToolUtil.showDialog03(getContext(), "定位到您在  " + amapLocation.getCity() + "  是否切换至该城市?", new ToolUtil.onChangedListener() {
                        @Override
                        public void onChange() {
                            Constant.address = amapLocation.getCity();
                            SharedPreferencesUtility.setCity(getContext(), Constant.address);
                            tvCurrentcity.setText(Constant.address);
                            MainFragment1.this.currentcity = Constant.address;
                            myPresenter.provicecitylist();
                        }
                    });
                }
                //停止定位
                if (mLocationClient != null) {
                    mLocationClient.stopLocation(); //停止定位后，本地定位服务并不会被销毁
                    mLocationClient.onDestroy(); //销毁定位客户端，同时销毁本地定位服务。
                    mLocationClient = null;
                }

            } else {
                if (TextUtils.isEmpty(Constant.address)) {
                    getData("徐州市");
                }
            }
        }
    };

    /**
     * Callback from the tool grid adapter. "更多" asks for home data with is_showmore 2 and "收起"
     * with 1, and any other type is ignored; the reply rebuilds the tool grid in onSuccess.
     */
    @Override
    public void dianJi(String type) {
        if (type.equals("更多")) {
            Map<String, Object> map = new HashMap<>();
            map.put("cid", Constant.CityId);
            map.put("uid", Constant.UserId);
            map.put("is_showmore", "2");
            myPresenter.homedata(map);
        } else if (type.equals("收起")) {
            Map<String, Object> map = new HashMap<>();
            map.put("cid", Constant.CityId);
            map.put("uid", Constant.UserId);
            map.put("is_showmore", "1");
            myPresenter.homedata(map);
        }
    }

    @Override
    public void onSuccess(Object model) {
        loaderIcon.setVisibility(View.GONE);
        if (model instanceof UpdatejpushregistrationidBean) {
            UpdatejpushregistrationidBean updatejpushregistrationidBean = ((UpdatejpushregistrationidBean) model);
            if (updatejpushregistrationidBean.getCode().equals("200")) {
                ToastUtils.showLong("更新推送Id成功");
            } else {
                ToastUtils.showLong("更新推送： " + updatejpushregistrationidBean.getMessage());
            }
        }
        if (model instanceof ProvicecitylistBean) {
            ProvicecitylistBean provicecitylistBean = (ProvicecitylistBean) model;
            if (provicecitylistBean.getCode().equals("200")) {
                // Scans every city of every province and keeps the ID of the last one whose name
                // equals currentcity. If none matches, CityId keeps its old value, but home data
                // is still requested with it below.
                if (currentcity != "" && currentcity != null) {
                    for (int i = 0; i < provicecitylistBean.getData().size(); i++) {
                        for (int j = 0; j < provicecitylistBean.getData().get(i).city.size(); j++) {
                            if (provicecitylistBean.getData().get(i).city.get(j).name.equals(currentcity)) {
                                // The resolved ID is saved to preferences too, so the next
                                // onCreateView skips the province-list request.
                                Constant.CityId = provicecitylistBean.getData().get(i).city.get(j).id;
                                SharedPreferencesUtility.setCityID(getContext(), Constant.CityId);
                            }
                        }
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("cid", Constant.CityId);
                map.put("uid", Constant.UserId);
                myPresenter.homedata(map);
            } else {
                ToolUtil.showTip(provicecitylistBean.getMessage());
            }
        } else if (model instanceof HomedataBean) {
            // Ends the pull-to-refresh animation for any home-data reply, including one with a
            // non-200 code.
            isRefresh = false;
            refreshLayout.finishRefresh();
            HomedataBean homedataBean = (HomedataBean) model;
            if (homedataBean.getCode().equals("200")) {
                list_path = new ArrayList<>();
                for (int i = 0; i < homedataBean.getData().topBanner.size(); i++) {
                    list_path.add(homedataBean.getData().topBanner.get(i).img);
                }
                //设置banner样式(显示圆形指示器)
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new MyLoader());
                banner.setImages(list_path);
                banner.setBannerAnimation(Transformer.Default);
                banner.setDelayTime(3000);
                banner.isAutoPlay(true);
                // Each banner shows circle indicators, centred, auto-playing every 3000 ms. A
                // click opens LinkUrlActivity only when the item at that position has a non-empty
                // link.
                banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this).start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!EmptyUtil.isEmpty(homedataBean.getData().topBanner.get(position).link)) {
                            Intent intent = new Intent(getActivity(), LinkUrlActivity.class);
                            intent.putExtra("LinkUrl", homedataBean.getData().topBanner.get(position).link);
                            startActivity(intent);
                        }
                    }
                });

                list_path1 = new ArrayList<>();
                for (int i = 0; i < homedataBean.getData().midBanner1.size(); i++) {
                    list_path1.add(homedataBean.getData().midBanner1.get(i).img);
                }
                //设置banner样式(显示圆形指示器)
                banner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner1.setImageLoader(new MyLoader());
                banner1.setImages(list_path1);
                banner1.setBannerAnimation(Transformer.Default);
                banner1.setDelayTime(3000);
                banner1.isAutoPlay(true);
                banner1.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this).start();
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!EmptyUtil.isEmpty(homedataBean.getData().midBanner1.get(position).link)) {
                            Intent intent = new Intent(getActivity(), LinkUrlActivity.class);
                            intent.putExtra("LinkUrl", homedataBean.getData().midBanner1.get(position).link);
                            startActivity(intent);
                        }
                    }
                });
                //技术数据
                technicalAdapter.setNewData(homedataBean.getData().technicalDataClass);
                list_path2 = new ArrayList<>();
                for (int i = 0; i < homedataBean.getData().midBanner2.size(); i++) {
                    list_path2.add(homedataBean.getData().midBanner2.get(i).img);
                }
                //设置banner样式(显示圆形指示器)
                middleBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                middleBanner.setImageLoader(new MyLoader());
                middleBanner.setImages(list_path2);
                middleBanner.setBannerAnimation(Transformer.Default);
                middleBanner.setDelayTime(3000);
                middleBanner.isAutoPlay(true);
                middleBanner.setIndicatorGravity(BannerConfig.CENTER)
                        .setOnBannerListener(MainFragment1.this)
                        .start();
                middleBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!EmptyUtil.isEmpty(homedataBean.getData().midBanner2.get(position).link)) {
                            Intent intent = new Intent(getActivity(), LinkUrlActivity.class);
                            intent.putExtra("LinkUrl", homedataBean.getData().midBanner2.get(position).link);
                            startActivity(intent);
                        }
                    }
                });

                list_path3 = new ArrayList<>();
                for (int i = 0; i < homedataBean.getData().bottomBanner.size(); i++) {
                    list_path3.add(homedataBean.getData().bottomBanner.get(i).img);
                }
                //设置banner样式(显示圆形指示器)
                banner3.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner3.setImageLoader(new MyLoader());
                banner3.setImages(list_path3);
                banner3.setBannerAnimation(Transformer.Default);
                banner3.setDelayTime(3000);
                banner3.isAutoPlay(true);
                banner3.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this).start();
                banner3.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!EmptyUtil.isEmpty(homedataBean.getData().bottomBanner.get(position).link)) {
                            Intent intent = new Intent(getActivity(), LinkUrlActivity.class);
                            intent.putExtra("LinkUrl", homedataBean.getData().bottomBanner.get(position).link);
                            startActivity(intent);
                        }
                    }
                });
                // The ticker is stopped, given the new list and restarted only when there is at
                // least one announcement; an empty list leaves the previous ticker as it was.
                if (homedataBean.getData().announcement.size() > 0) {
                    tvIntroduce.stopScroll();
                    tvIntroduce.setList(homedataBean.getData().announcement);
                    if (homedataBean.getData().announcement.size() > 0) {
                        tvIntroduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<MessageBean> list = new ArrayList<>();
                                for (HomedataBean.ExhibitionBean exhibitionBean : homedataBean.getData().announcement) {
                                    list.add(new MessageBean(exhibitionBean.id, exhibitionBean.title));
                                }
                                // The last entry is removed before the list is passed on. With 3
                                // announcements, NewMessageListActivity receives the first 2; with
                                // 1, it receives an empty list.
                                list.remove(list.size() - 1);
                                Intent intent = new Intent(getContext(), NewMessageListActivity.class);
                                intent.putParcelableArrayListExtra("message_list", (ArrayList<? extends Parcelable>) list);
                                startActivity(intent);
                            }
                        });
                    }
                    tvIntroduce.startScroll();
                }
                // The shared list is refilled in place. Because isRefresh was already cleared
                // above, the else branch builds a new adapter and binds dianJi as its click
                // callback.
                toolRootClassBeans.clear();
                toolRootClassBeans.addAll(homedataBean.getData().toolRootClass);
                int size = toolRootClassBeans.size();
                if (isRefresh) {
                    toolRootClassAdapter.notifyDataSetChanged();
                } else {
                    toolRootClassAdapter = new ToolRootClassAdapter(toolRootClassBeans, getActivity());
                    gv1.setAdapter(toolRootClassAdapter);
                    toolRootClassAdapter.setOnCli(this);
                }
                // The news list gets a new adapter on each reply rather than updating the old one.
                IndustryNewsAdapter adapter = new IndustryNewsAdapter(homedataBean.getData().industryNews, getActivity());
                lvNews1.setAdapter(adapter);
                // Runs the VIP check for a logged-in user at most when the stored date calls for
                // it. With no stored date, today's date is stored and the check runs. Otherwise
                // the check runs only when DateUtil.compareDate returns 1 for today against the
                // stored date in yyyy-MM-dd form, and the IsVIPBean branch then stores today
                // again.
                if (!TextUtils.isEmpty(Constant.UserId)) {
                    if (TextUtils.isEmpty(SharedPreferencesUtility.getData(getActivity()))) {
                        SharedPreferencesUtility.setData(getActivity(), StringOrDate.getData());
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        myPresenter.getIsVip(map);
                    } else {
                        String data = SharedPreferencesUtility.getData(getActivity());
                        int i = DateUtil.compareDate(StringOrDate.getData(), data, "yyyy-MM-dd");
                        if (i == 1) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("uid", Constant.UserId);
                            myPresenter.getIsVip(map);
                        }
                    }
                }
            } else {
                ToolUtil.showTip(homedataBean.getMessage());
            }
        } else if (model instanceof IsVIPBean) {
            IsVIPBean isVIPBean = (IsVIPBean) model;
            if (isVIPBean.getCode().equals("200")) {
                // Both flags go into Constant and preferences and the check date is updated. A
                // user whose flags are both other than "1" gets the VIP dialog.
                Constant.isVIP = isVIPBean.getData().isVIP;
                SharedPreferencesUtility.setIsVIP(getActivity(), Constant.isVIP);
                Constant.IsEnterpriseVIP = isVIPBean.getData().isEnterpriseVIP;
                SharedPreferencesUtility.setIsEnterpriseVIP(getActivity(), Constant.IsEnterpriseVIP);
                SharedPreferencesUtility.setData(getActivity(), StringOrDate.getData());
                if (Constant.isVIP.equals("1") || Constant.IsEnterpriseVIP.equals("1")) {

                } else {
                    showDialog();
                }
            }
        } else if (model instanceof XinList_Bean) {
            XinList_Bean xinList_bean = (XinList_Bean) model;
            if (xinList_bean.getCode().equals("200")) {
                stringList = new ArrayList<>();
                ArrayList<XinList_Bean.DataBean> data = new ArrayList<>();
                data.addAll(xinList_bean.getData());
                for (int i = 0; i < data.size(); i++) {
                    // Titles arrive URL-encoded and are decoded before they are passed on,
                    // serialized as one JSON string extra.
                    stringList.add(Uri.decode(data.get(i).getTitle()));
                }
                Intent intent = new Intent(getContext(), CooperationActivity.class);
                intent.putExtra("json", new Gson().toJson(stringList));
                startActivity(intent);
            }
        }
        if (model instanceof UserMybaseinfoBean) {
            UserMybaseinfoBean bean1 = (UserMybaseinfoBean) model;
            if (bean1.getCode().equals("200")) {
                // The nickname is URL-decoded and cached, so updataRegId stops asking for base
                // info once it is set.
                Constant.UserName = Uri.decode(bean1.getData().nickname);
                SharedPreferencesUtility.setUserName(getContext(), Constant.UserName);
            }
        }
    }

    /**
     * Created on first use and reused; showDialog returns early when it is already showing, so
     * repeated VIP replies never stack dialogs.
     */
    private VIPDialog vipdialog;

    private void showDialog() {
        if (vipdialog == null) {
            vipdialog = new VIPDialog(getActivity());
        }
        if (vipdialog.isShowing()) {
            return;
        }
        vipdialog.show();
    }


    /**
     * Clears the loading and refresh state for any failed request and shows nothing to the user.
     */
    @Override
    public void onFailed(String message) {
        loaderIcon.setVisibility(View.GONE);
        isRefresh = false;
        refreshLayout.finishRefresh();
    }

    @Override
    public void onAddressSelected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city) {
        Constant.CityId = city == null ? "" : city.id;
        SharedPreferencesUtility.setCityID(getContext(), Constant.CityId);
        tvCurrentcity.setText(city == null ? "" : city.name);
        Constant.address = city == null ? "" : city.name;
        SharedPreferencesUtility.setCity(getContext(), Constant.address);
        Map<String, Object> map = new HashMap<>();
        map.put("cid", Constant.CityId);
        map.put("uid", Constant.UserId);
        myPresenter.homedata(map);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int first, int second) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Banner image loader. It casts each path to String, which matches the URL lists built in
     * onSuccess, and skips loading when no context is given.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context != null) {
                Glide.with(context).load((String) path).into(imageView);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Empty. It is what the banners get from setOnBannerListener(this) before onSuccess sets each
     * banner's own click listener.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Built in initView and refilled from each home-data reply; taps open TechnicalDataActivity at
     * the tapped position.
     */
    private TechnicalClassHomeAdapter technicalAdapter;

    @Override
    public void onStop() {
        super.onStop();
        // Releases any video player that NiceVideoPlayerManager still holds when the fragment
        // stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
