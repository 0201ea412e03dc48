/*
 * Shows a searchable, paged list of company resumes that can be filtered by province or city.
 * Three inputs start a reload at page 1: the search key on the keyboard, the two-column area
 * dropdown and the initial data load. Each goes through companyresumelist to the presenter, and
 * onSuccess either replaces or appends the adapter rows. The province list is requested once in
 * onCreate, and its reply builds the dropdown columns. The province picked in the left column is
 * kept in provinceId, provinceName and CityData1, which onDoubleChanged then reads to choose an
 * areaId.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.CompanyResumelistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumelistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserEnterpriseinfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.EmptyUtil;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the BaseView for the presenter and as the DoubleRow listener for the area dropdown, so
 * every server reply and dropdown choice comes back through methods on this class.
 */
public class ResumesListActivity extends BaseRecyclerActivity implements BaseView, DropdownI.DoubleRow {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_earch)
    EditText et_earch;
    //区域
    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;
    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.lv1)
    @BindView(R.id.lv1)
    DropdownColumnView lv1;


    /**
     * Holds the same rows as the adapter, in the same order, so a clicked adapter position can be
     * used as an index here.
     */
    private List<CompanyResumelistBean.Data> data = new ArrayList<>();
    /**
     * Holds the provinces from the last successful province reply, each with its own city list.
     * onDoubleSingleChanged matches against it by name.
     */
    private List<ProvicecitylistBean.Data> data1 = new ArrayList<>();
    /**
     * Holds the cities of the province last picked in the left column. It stays empty until a
     * province is picked.
     */
    private List<ProvicecitylistBean.CityBean> CityData1 = new ArrayList<>();
    private String search = "";
    /**
     * An empty string sends no specific area. Otherwise it holds either a province id or a city
     * id, depending on the level chosen in the dropdown.
     */
    private String areaId = "";
    private String monthlyPayId = "";
    private String page = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the label of the current area choice. It is restored on the button when the left
     * column changes.
     */
    private String City = "";
    private String provinceId = "";
    private String provinceName = "";
    /**
     * Holds the row index of the last detail click and stays at -1 until one happens. The
     * UserEnterpriseinfoBean branch of onSuccess reads it again.
     */
    private int pos = -1;
    /**
     * Chooses what the UserEnterpriseinfoBean reply opens: 1 opens the detail of row pos, 0 opens
     * the received-resume list, and any other value opens nothing.
     */
    private int state = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dropdown library is given the mask view before the dropdown is filled; the
        // @ViewInject fields are then resolved against it.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // The reply to this request reaches onSuccess as a ProvicecitylistBean, and only then is
        // the dropdown built and shown.
        myPresenter.provicecitylist();
        btn1.setText("全部区域");
        et_earch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Setting page to 1 and the refresh state makes onSuccess replace the list instead
                // of appending to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = v.getText().toString();
                    page = "1";
                    currentPage = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    companyresumelist(search, areaId, monthlyPayId, page);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resumelist;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new CompanyResumelistAdapter();
    }

    @Override
    public void initData() {
        // currentPage goes up only after a non-empty page in onSuccess, so each load-more call
        // asks for the page after the last one that returned rows.
        page = String.valueOf(currentPage);
        companyresumelist(search, areaId, monthlyPayId, page);
    }

    /**
     * All four keys are always sent, with empty strings where no search text or area is set.
     */
    public void companyresumelist(String search, String area, String monthlyPay, String page) {
        ToolUtil.hintKeyBoard(ResumesListActivity.this);
        Map<String, Object> param = new HashMap<>();
        param.put("search", search);
        param.put("areaId", area);
        param.put("monthlyPayId", monthlyPay);
        param.put("page", page);
        myPresenter.companyresumelist(param);
    }

    @OnClick({R.id.titleLeft, R.id.titleContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.titleContent:
                // An empty user id is treated as logged out, so login is opened in place of the
                // received-resume list.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(ResumesListActivity.this, LoginActivity.class);
                } else {
                    OpenUtil.openActivity(ResumesListActivity.this, ReceivereResumesListActivity.class);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(ResumesListActivity.this, LoginActivity.class);
                } else {
                    // "0" marks a non-member enterprise. It only gets a tip saying details cannot
                    // be viewed, and no request is made.
                    if (Constant.IsEnterpriseVIP.equals("0")) {
                        ToolUtil.showTip("非会员企业，不可以查看详情！");
                    } else {
                        pos = position;
                        Intent intent = new Intent(ResumesListActivity.this, CompanyResumeDetailActivity.class);
                        // The id comes from the local copy at the adapter position, which is valid
                        // because both lists are filled together.
                        intent.putExtra("id", data.get(pos).id);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    @Override
    public void onSuccess(Object model) {
        if (model instanceof CompanyResumelistBean) {
            CompanyResumelistBean companyResumelistBean = (CompanyResumelistBean) model;
            if (companyResumelistBean.getCode().equals("200")) {
                // On refresh the old rows are dropped and the page becomes the whole list; on
                // load-more it is appended. For example, with 10 rows shown, a refresh that
                // returns 10 rows leaves 10 rows, while a load-more that returns 10 rows leaves
                // 20.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    mAdapter.setNewData(companyResumelistBean.getData());
                    data.addAll(companyResumelistBean.getData());
                } else {
                    mAdapter.addData(companyResumelistBean.getData());
                    data.addAll(companyResumelistBean.getData());
                }
                // A non-empty page moves currentPage on and lets the adapter ask for more. An
                // empty page calls loadMoreEnd, so no further pages are requested.
                if (companyResumelistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (model instanceof ProvicecitylistBean) {
            ProvicecitylistBean provicecitylistBean = (ProvicecitylistBean) model;
            if (provicecitylistBean.getCode().equals("200")) {
                if (data1.size() != 0) {
                    data1.clear();
                }
                data1.addAll(provicecitylistBean.getData());
                List<DropdownItemObject> itemsDouble1 = new ArrayList<>();
                List<DropdownItemObject> itemsDouble2 = new ArrayList<>();
                // Both columns start with an "all areas" entry at index -1, so the top choice
                // clears the area filter.
                itemsDouble1.add(new DropdownItemObject(-1, "全部区域", "全部区域"));
                itemsDouble2.add(new DropdownItemObject(-1, -1, "全部区域", "全部区域"));
                String content2;
                for (int i = 0; i < provicecitylistBean.getData().size(); i++) {
                    itemsDouble1.add(new DropdownItemObject(i, provicecitylistBean.getData().get(i).name, provicecitylistBean.getData().get(i).id));
                    for (int j = 0; j < provicecitylistBean.getData().get(i).city.size(); j++) {
                        // A "全部" (all) entry is put first in each province's city column, at city
                        // index -1, and only when the province has at least one city. For example,
                        // province 0 with cities A and B gives (0,-1,全部), (0,0,A) and (0,1,B).
                        if (j == 0) {
                            itemsDouble2.add(new DropdownItemObject(i, -1, "全部", "全部"));
                        }
                        content2 = provicecitylistBean.getData().get(i).city.get(j).name;
                        itemsDouble2.add(new DropdownItemObject(i, j, content2, content2));
                    }
                }
                // Both columns start with no selection (-1), and the dropdown calls back into this
                // activity when the user picks an item.
                lv1.setDoubleRow(this).setSingleRowList(itemsDouble1, -1).setDoubleRowList(itemsDouble2, -1).setButton(btn1).show();
            }
        } else if (model instanceof UserEnterpriseinfoBean) {
            UserEnterpriseinfoBean userEnterpriseinfoBean = (UserEnterpriseinfoBean) model;
            if (userEnterpriseinfoBean.getCode().equals("200")) {
                // Only auditState "1" allows moving on, and state then decides the screen to open.
                // Any other value shows a tip that only enterprise users may view resumes.
                if (userEnterpriseinfoBean.getData().auditState.equals("1")) {
                    if (state == 1) {
                        Intent intent = new Intent(ResumesListActivity.this, CompanyResumeDetailActivity.class);
                        intent.putExtra("id", data.get(pos).id);
                        startActivity(intent);
                    } else if (state == 0) {
                        OpenUtil.openActivity(ResumesListActivity.this, ReceivereResumesListActivity.class);
                    }
                } else {
                    ToolUtil.showTip("对不起，只有企业用户有权限查看简历");
                }
            } else {
                ToolUtil.showTip(userEnterpriseinfoBean.getMessage());
            }
        }
    }

    @Override
    public void onDoubleSingleChanged(DropdownItemObject object) {
        // A left-column pick does not filter anything by itself. The button keeps the previous
        // choice's label, or "all areas" if there was none.
        if (!EmptyUtil.isEmpty(City)) {
            btn1.setText(City);
        } else {
            btn1.setText("全部区域");
        }
        // Provinces are matched by display name, so the first province with that name wins. Its
        // id, name and cities are saved for the next onDoubleChanged.
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).name.equals(object.text)) {
                provinceId = data1.get(i).id;
                provinceName = data1.get(i).name;
                CityData1 = data1.get(i).city;
                break;
            }
        }
    }

    @Override
    public void onDoubleChanged(DropdownItemObject object) {
        // The top "all areas" entry clears the area filter and reloads from page 1.
        if (object.getText().equals("全部区域")) {
            areaId = "";
            City = "全部区域";
            page = "1";
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            companyresumelist(search, areaId, monthlyPayId, page);
        } else {
            // "全部" under a province filters by the province id saved in onDoubleSingleChanged.
            if (object.text.equals("全部")) {
                areaId = provinceId;
                City = provinceName;
                btn1.setText(City);
                page = "1";
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                companyresumelist(search, areaId, monthlyPayId, page);
            } else {
                // City items are built with the same text and value, so matching value against the
                // city name finds the city. If no name matches, the request is not sent.
                for (int i = 0; i < CityData1.size(); i++) {
                    if (CityData1.get(i).name.equals(object.value)) {
                        areaId = CityData1.get(i).id;
                        City = CityData1.get(i).name;
                        page = "1";
                        currentPage = 1;
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        companyresumelist(search, areaId, monthlyPayId, page);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking pairs this call with the onPause call below.
        MobclickAgent.onResume(ResumesListActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(ResumesListActivity.this);
    }

    @Override
    protected String getContent() {
        // The title text means "received resumes". Tapping the title opens that list.
        return "已收简历";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
