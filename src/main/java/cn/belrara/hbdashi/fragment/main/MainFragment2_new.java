/*
 * Shows a recruitment list whose kind depends on Constant.IsCompany. When the flag is "1" it
 * requests a paged resume list plus a resume count; otherwise it requests a paged job list that
 * can also be filtered by industry. The filters (area from the bottom address dialog, industry
 * from an option picker, and the search text) live in fields that initData reads each time it
 * builds a request map. Every filter change sets currentPage to 1 and refreshState to refresh
 * before calling initData. Responses arrive in onSuccess, which dispatches on the bean type and
 * either replaces or appends the adapter rows.
 */
package cn.belrara.hbdashi.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CompanyResumeDetailActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.MyRecruitActivity;
import cn.belrara.hbdashi.activity.MyResumeActivity;
import cn.belrara.hbdashi.activity.MyResumeListActivity;
import cn.belrara.hbdashi.activity.RecruitmentDetailsActivity;
import cn.belrara.hbdashi.activity.ResumesListActivity;
import cn.belrara.hbdashi.adapter.CompanyJoblistAdapter;
import cn.belrara.hbdashi.adapter.CompanyResumelistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJoblistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumecountBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumedetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumelistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyresumeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.bottomdialog.AddressSelector;
import cn.belrara.hbdashi.popwindow.bottomdialog.BottomDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment2_new extends BaseRecyclerFragment implements BaseView, OnAddressSelectedListener, AddressSelector.onSelectorAreaPositionListener {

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
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.my_recruit)
    TextView myRecruit;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.tv_titlecontent)
    EditText tvTitlecontent;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    LinearLayout flContent;
    @BindView(R.id.click_item)
    LinearLayout clickItem;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.sousuo_img)
    ImageView sousuo_img;
    /**
     * Created on the first area tap and shown again on later taps instead of being rebuilt.
     */
    private BottomDialog dialog;


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Built with this fragment as its BaseView; its results are handled in onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Job rows. The refresh branch of onSuccess hands this same list to the adapter, so its
     * indexes match adapter positions for item clicks.
     */
    private List<CompanyJoblistBean.Data> data = new ArrayList<>();
    /**
     * Resume rows, kept as a separate list with the same rows in the same order as the adapter, so
     * a click position can be used to look up the id and phone.
     */
    private List<CompanyResumelistBean.Data> JLdata = new ArrayList<>();

    //地区公共参数
    private String CityId = "";
    //行业公共参数
    private String recruitmentIndustryId = "";
    //行业文字信息
    private List<String> businessName = new ArrayList<>();
    /**
     * Parallel to businessName: the picker index i maps to businessId.get(i). Both lists are
     * rebuilt on every industry response.
     */
    private List<String> businessId = new ArrayList<>();
    /**
     * Id of the resume whose detail was last requested. The detail response handler reads it to
     * open the detail screen, because that handler is not given the position.
     */
    private String JLId = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main2_new;
    }

    @Override
    public void initView() {
        super.initView();
        imageLeft.setVisibility(View.GONE);
        titleContent.setText("招聘");
        // In company mode the industry filter is hidden, since the resume request in initData
        // never sends an industry id.
        if (Constant.IsCompany.equals("1")) {
            myRecruit.setText("我的招聘");
            tvCount.setText("0份简历");
            hangye.setVisibility(View.GONE);
        } else {
            myRecruit.setText("我的简历");
            tvCount.setText("0份职位");
            hangye.setVisibility(View.VISIBLE);
        }
        tvTitlecontent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The check compares keyCode against an IME action constant, but it is the Enter
                // test on the event that actually matches key presses. Only the key-down is acted
                // on, so one press starts one request.
                if ((keyCode == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Empty text shows a toast and returns false, so the key event is left
                    // unconsumed.
                    if (TextUtils.isEmpty(tvTitlecontent.getText().toString())) {
                        ToastUtils.showLong("请输入搜索内容");
                        return false;
                    } else {
                        reset.setVisibility(View.VISIBLE);
                        ToolUtil.hintKeyBoard(getContext());
                        // Page 1 with refresh state makes onSuccess replace the list instead of
                        // appending to it.
                        currentPage = 1;
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        initData();
                    }
                    // Returning true consumes the key event.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Company mode fires two requests. Both the count response and the list response write
        // tvCount, so whichever arrives last sets the label.
        if (Constant.IsCompany.equals("1")) {
            myPresenter.companyresumecount();
            Map<String, Object> map = new HashMap<>();
            // Filters are sent as they stand, empty strings included, after a reset. The resume
            // request names the search text "search" and sends uid; the job request names it "key"
            // and adds the industry id.
            map.put("areaId", CityId);
            map.put("uid", Constant.UserId);
            map.put("search", tvTitlecontent.getText().toString());
            // currentPage advances only in onSuccess after a non-empty page, so a load-more asks
            // for the next page.
            map.put("page", currentPage);
            myPresenter.companyresumelist(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", CityId);
            map.put("recruitmentIndustryId", recruitmentIndustryId);
            map.put("key", tvTitlecontent.getText().toString());
            map.put("page", currentPage);
            myPresenter.companyjoblist(map);
        }
    }

    @Override
    @NonNull
    public BaseQuickAdapter getBaseAdapter() {
        // Tests "1" as initData does, so a visitor (flag "") gets the job adapter with the job list.
        if (!Constant.IsCompany.equals("1")) {
            return new CompanyJoblistAdapter();
        } else {
            return new CompanyResumelistAdapter();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A card tap first sends users with an empty UserId to login. For flag "0" it opens the
        // job detail directly. Any other flag value needs IsEnterpriseVIP other than "0". It then
        // requests the resume detail, and the detail screen opens only from onSuccess when the
        // response code is "200".
        if (view.getId() == R.id.click_item) {
            if (Constant.UserId.equals("")) {
                OpenUtil.openActivity(getActivity(), LoginActivity.class);
            } else {
                if (Constant.IsCompany.equals("0")) {
                    Intent intent = new Intent(getActivity(), RecruitmentDetailsActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    startActivity(intent);
                } else {
                    if (Constant.IsEnterpriseVIP.equals("0")) {
                        ToolUtil.showTip("非会员企业，不可以查看详情！");
                    } else {
                        // Saved before the request so the response handler can pass it on.
                        JLId = JLdata.get(position).id;
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        map.put("id", JLdata.get(position).id);
                        myPresenter.companyresumedetail(map);

                    }
                }
            }
        } else if (view.getId() == R.id.yuyue) {
            // Reads the phone from JLdata, so this path relies on the resume list. ACTION_DIAL
            // opens the dialer with the number filled in; it does not place the call.
            startActivity(new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + JLdata.get(position).contactPhone)));
        }
    }


    @OnClick({R.id.area, R.id.hangye, R.id.tv_count, R.id.my_recruit, R.id.reset, R.id.sousuo_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area:
                // Reuses the existing dialog on later taps.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(getActivity());
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.setSelectorAreaPositionListener(this);
                    // The close callback dismisses the same dialog instance.
                    dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                        @Override
                        public void dialogclose() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.hangye:
                // Asks for the industry list with an empty map. The TypeBean branch of onSuccess
                // builds and shows the picker.
                Map<String, Object> map = new HashMap<>();
                myPresenter.recruitmentindustrylist(map);
                break;
            case R.id.tv_count:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                } else {
                    //判断用户是否是企业
                    if (Constant.IsCompany.equals("0")) {

                    } else {
                        OpenUtil.openActivity(getContext(), ResumesListActivity.class);
                    }
                }
                break;
            case R.id.my_recruit:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // Companies go straight to their postings. Others first ask whether a resume
                    // exists, and the UserMyresumeBean branch of onSuccess picks the screen.
                    if (Constant.IsCompany.equals("1")) {
                        OpenUtil.openActivity(getActivity(), MyRecruitActivity.class);
                    } else {
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("uid", Constant.UserId);
                        myPresenter.usermyresume(map2);
                    }
                }
                break;
            case R.id.reset:
                // Clears all three filters and their labels, reloads page 1, then hides the reset
                // button until a filter is set again.
                CityId = "";
                recruitmentIndustryId = "";
                tvTitlecontent.setText("");
                tvTitlecontent.setHint("搜索专业等招聘关键字");
                area.setText("地区");
                hangye.setText("行业");
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                reset.setVisibility(View.GONE);
                break;
            case R.id.sousuo_img:
                // Same behaviour as pressing Enter in the search field.
                if (TextUtils.isEmpty(tvTitlecontent.getText().toString())) {
                    ToastUtils.showLong("请输入搜索内容");
                } else {
                    reset.setVisibility(View.VISIBLE);
                    ToolUtil.hintKeyBoard(getContext());
                    currentPage = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    initData();
                }
                break;
        }
    }


    @Override
    public void onSuccess(Object data) {
        // Each branch acts only when the response code is "200". Other codes are ignored silently,
        // except for the resume detail.
        if (data instanceof CompanyJoblistBean) {
            CompanyJoblistBean bean = (CompanyJoblistBean) data;
            if (bean.getCode().equals("200")) {
                tvCount.setText(bean.getJobCount() + "份职位");
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // On refresh the list is emptied and refilled in place, and the same object
                    // goes to setNewData, so data and the adapter stay one list.
                    if (this.data.size() > 0) {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.setNewData(this.data);
                } else {
                    // In load-more mode, the adapter appends the page to data, the list it shares.
                    mAdapter.addData(bean.getData());
                }
                // Paging rule, for example: page 1 returns 10 rows, so currentPage becomes 2 and
                // loading completes. A later page returning 0 rows calls loadMoreEnd and leaves
                // currentPage at 2.
                if (bean.getData().size() > 0) {
                    currentPage = currentPage + 1;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof CompanyResumelistBean) {
            CompanyResumelistBean bean = (CompanyResumelistBean) data;
            if (bean.getCode().equals("200")) {
                tvCount.setText(bean.getResumeCount() + "份简历");
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (JLdata.size() > 0) {
                        JLdata.clear();
                    }
                    // Here the adapter gets the response's own list. JLdata is refilled with the
                    // same rows so indexes stay aligned with adapter positions.
                    mAdapter.setNewData(bean.getData());
                    JLdata.addAll(bean.getData());
                } else {
                    // Appends to both lists so positions stay aligned after a load-more.
                    mAdapter.addData(bean.getData());
                    JLdata.addAll(bean.getData());
                }
                if (bean.getData().size() > 0) {
                    currentPage = currentPage + 1;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof CompanyResumecountBean) {
            CompanyResumecountBean bean = (CompanyResumecountBean) data;
            if (bean.getCode().equals("200")) {
                // The count label is written only in company mode.
                if (Constant.IsCompany.equals("1")) {
                    tvCount.setText(bean.getData().count + "份简历");
                }
            }
        } else if (data instanceof UserMyresumeBean) {
            UserMyresumeBean bean = (UserMyresumeBean) data;
            if (bean.getCode().equals("200")) {
                // isExist "0" opens the resume list screen; any other value opens the single
                // resume screen.
                if (bean.getData().isExist.equals("0")) {
                    OpenUtil.openActivity(getContext(), MyResumeListActivity.class);
                } else {
                    OpenUtil.openActivity(getContext(), MyResumeActivity.class);
                }
            }
        } else if (data instanceof TypeBean) {
            TypeBean bean = (TypeBean) data;
            if (bean.getCode().equals("200")) {
                // Fresh lists on each response, so opening the picker again does not duplicate
                // entries.
                businessName = new ArrayList<>();
                businessId = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Ids and names are percent-decoded with Uri.decode before use.
                    businessId.add(Uri.decode(((TypeBean.DataBean) bean.getData().get(i)).getId()));
                    businessName.add(Uri.decode(((TypeBean.DataBean) bean.getData().get(i)).getName()));
                }
                OptionPicker picker = new OptionPicker(getActivity(), businessName);
                picker.setOffset(3);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        hangye.setText(item);
                        // The picked index selects the matching id; the industry filter then
                        // reloads from page 1.
                        recruitmentIndustryId = businessId.get(index);
                        reset.setVisibility(View.VISIBLE);
                        currentPage = 1;
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        initData();
                    }
                });
                picker.show();
            }
        } else if (data instanceof CompanyResumedetailBean) {
            CompanyResumedetailBean bean = (CompanyResumedetailBean) data;
            if (bean.getCode().equals("200")) {
                Intent intent = new Intent(getActivity(), CompanyResumeDetailActivity.class);
                // JLId was stored when the card was tapped.
                intent.putExtra("id", JLId);
                startActivity(intent);
            } else {
                // A non-200 detail response shows the server's message instead of opening the
                // screen.
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String errMsg) {
        ToastUtils.showLong(errMsg);
        // Only a load-more failure is reported to the adapter's load-more state; a refresh failure
        // just shows the toast.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so the bindings can be released later in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void selectorAreaPosition(int subPosition, int selectPosition) {

    }

    @Override
    public void onAddressSelected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city) {
        // A null city clears the area filter. For example, city null gives CityId "" and an empty
        // label, then page 1 reloads.
        CityId = city == null ? "" : city.id;
        area.setText(city == null ? "" : city.name);
        // Guarded because the dialog field may not be set.
        if (dialog != null) {
            dialog.dismiss();
        }
        reset.setVisibility(View.VISIBLE);
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }
}
