/*
 * 选择地址: the map over a list of places. The list holds what the location client reports and
 * what the user types into the search field; a tapped row is ticked, and 确定 hands the ticked
 * place back to the caller (UserApplyenterpriseActivity, request 1001) as provinceName, cityName,
 * area and address, with latitude and longitude when the place is a location fix. Province, city
 * and area come from the last location fix.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.LocationAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.LocationInfoBean;
import cn.belrara.hbdashi.util.PlaceLocationUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * The activity is its own location listener and its own row-click listener for LocationAdapter, so
 * location results and taps both come back to this class.
 */
public class AmapActivity extends BaseRecyclerActivity implements AMapLocationListener, LocationAdapter.onClickListener {
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.header)
    ClassicsHeader header;
    private AMapLocationClient locationClient;
    /**
     * Province, city and area change only on a successful location fix. A place typed before any
     * fix is returned with these three still empty.
     */
    private String provinceName = "";
    private String cityName = "";
    private String area = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_amap;
    }

    @Override
    protected String getContent() {
        return "选择地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity's lifecycle passed on: this call, plus onResume, onPause
        // and onDestroy below.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Rows come only from location fixes and searches, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = search_edt.getText().toString().trim();
                // Returning false for blank text leaves the editor's default action in place and
                // adds no row.
                if (text.isEmpty()) {
                    return false;
                }
                // A typed place becomes a row built with the two-argument constructor, so no
                // coordinates are given for it.
                show(new LocationInfoBean(text, ""));
                return true;
            }
        });
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new LocationAdapter(this, R.layout.item_location, this);
    }

    /** Asks the location client for the current place; the answer comes to onLocationChanged. */
    @Override
    public void initData() {
        // The client is created once and reused each time the location button is pressed. The
        // listener is set only that one time.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(this);
        }
        PlaceLocationUtil.getLocationCity(this, locationClient, new AMapLocationClientOption());
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null result or a non-zero error code is ignored, so the list and the stored province,
        // city and area keep their earlier values.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        provinceName = location.getProvince();
        cityName = location.getCity();
        area = location.getDistrict();
        show(new LocationInfoBean(location.getPoiName(), location.getAddress(),
                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())));
    }

    /** Puts the place first in the list, ticked alone. */
    private void show(LocationInfoBean place) {
        // This edits the adapter's own list in place, and older rows stay, so each fix or search
        // adds a row. For example, rows [A✓, B] followed by show(C) become [C✓, A, B].
        List<LocationInfoBean> rows = mAdapter.getData();
        for (LocationInfoBean row : rows) {
            row.setSelect(false);
        }
        place.setSelect(true);
        rows.add(0, place);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(int position) {
        List<LocationInfoBean> rows = mAdapter.getData();
        // Ticks only the tapped row. A position outside the list leaves no row ticked.
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setSelect(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.titleRight, R.id.location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location:
                initData();
                break;
            case R.id.titleRight:
                // getData is used raw here, so each row is cast. The first ticked row is the one
                // returned.
                for (Object row : mAdapter.getData()) {
                    if (((LocationInfoBean) row).isSelect()) {
                        Intent data = new Intent();
                        data.putExtra("provinceName", provinceName);
                        data.putExtra("cityName", cityName);
                        data.putExtra("area", area);
                        data.putExtra("address", ((LocationInfoBean) row).getName());
                        data.putExtra("latitude", ((LocationInfoBean) row).getLatitude());
                        data.putExtra("longitude", ((LocationInfoBean) row).getLongitude());
                        setResult(RESULT_OK, data);
                        finish();
                        return;
                    }
                }
                // An empty list, or one with nothing ticked, shows the tip and keeps the screen
                // open.
                ToolUtil.showTip("请选择地址");
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // The client is null if initData never ran.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
