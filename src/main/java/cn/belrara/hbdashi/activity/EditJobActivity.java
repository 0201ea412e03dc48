/*
 * Screen for creating a job posting or editing an existing one, chosen by the intent's "type"
 * extra, where "1" means edit. In edit mode onCreate asks the presenter for the job detail, and
 * onSuccess fills the form and then requests the industry list so the stored industry id can be
 * shown by name. Every presenter reply comes through the one onSuccess callback and is told apart
 * by its bean class. The pay and industry lists open pickers that set both a visible label and a
 * hidden id field. onClick checks those id fields and the text inputs in order before sending one
 * map to addrecruitment, and a "200" reply to that closes the screen.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.BaseMonthlypaylistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.SocialBenefitsPopwindow;
import cn.belrara.hbdashi.popwindow.bottomdialog.AddressSelector;
import cn.belrara.hbdashi.popwindow.bottomdialog.BottomDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建or编辑职位
 */

public class EditJobActivity<T> extends BaseActivty implements BaseView<T>, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    @BindView(R.id.job_name)
    EditText jobName;
    @BindView(R.id.job_num)
    EditText jobNum;
    @BindView(R.id.job_address)
    TextView jobAddress;
    @BindView(R.id.job_detial_address)
    EditText jobDetialAddress;
    @BindView(R.id.job_linkman)
    EditText jobLinkman;
    @BindView(R.id.job_phone)
    EditText jobPhone;
    @BindView(R.id.job_money)
    TextView jobMoney;
    @BindView(R.id.job_welfare)
    TextView jobWelfare;
    @BindView(R.id.job_describe)
    EditText jobDescribe;
    @BindView(R.id.job_need)
    EditText jobNeed;
    @BindView(R.id.submit)
    TextView submit;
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
    /**
     * Region ids come from the address selector or from the loaded job; an empty cityId blocks
     * submit, while provinceId is sent as it stands.
     */
    private String provinceId = "";
    private String cityId = "";
    /**
     * Built on the first address click and kept, so later clicks reopen the same selector instead
     * of making a new one.
     */
    private BottomDialog dialog;
    /**
     * The presenter gets this activity as its view, so every request made through it answers in
     * onSuccess or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Parallel lists rebuilt from each pay-list reply: the index picked in monthlyPayList is used
     * to read the id at the same index in monthlyPayListId.
     */
    private List<String> monthlyPayListId = new ArrayList<>();
    private List<String> monthlyPayList = new ArrayList<>();
    /**
     * Ids sent on submit, set only by the pickers, the welfare popup or loaded job data; an empty
     * value stops submit with a toast.
     */
    private String monthlyPayId = "";
    private String jobWelfareId = "";
    private SocialBenefitsPopwindow popwindow;
    private String recruitmentIndustryId = "";
    /**
     * Intent extra where "1" means edit an existing job and any other value creates one; it is
     * also sent as the "type" field on submit.
     */
    private String type;
    /**
     * Parallel industry name and id lists, filled in the same order from each TypeBean reply so a
     * picker index maps to the matching id.
     */
    private List<String> businessName = new ArrayList<>();
    private List<String> businessId = new ArrayList<>();
    @BindView(R.id.job_hangye)
    TextView jobHangye;
    @BindView(R.id.fl_content)
    RelativeLayout flContent;
    @BindView(R.id.discuss_personally)
    CheckBox discussPersonally;
    @BindView(R.id.radio01)
    RadioButton radio01;
    @BindView(R.id.radio02)
    RadioButton radio02;
    // true when the industry list was requested by the user and the picker should be shown
    private boolean isShow = false;
    @BindView(R.id.job_type)
    EditText jobType;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_job;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later branch on type calls equals on this value, so the launching intent is
        // expected to carry the "type" extra.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            titleContent.setText("编辑招聘");
            Map<String, Object> map = new HashMap<>();
            // The same "id" extra is sent again as "id" when an edited job is submitted.
            map.put("id", getIntent().getStringExtra("id"));
            map.put("uid", Constant.UserId);
            // The loading overlay stays up until onSuccess or onFailed hides it.
            loadIcon.setVisibility(View.VISIBLE);
            myPresenter.companyjobdetail(map);
        } else {
            titleContent.setText("创建招聘");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T t) {
        loadIcon.setVisibility(View.GONE);
        if (t instanceof CompanyJobdetailBean) {
            CompanyJobdetailBean companyJobdetailBean = (CompanyJobdetailBean) t;
            if (companyJobdetailBean.getCode().equals("200")) {
                CompanyJobdetailBean.Data data = companyJobdetailBean.getData();
                // Server strings arrive URL-encoded, so each is passed through Uri.decode before
                // it is shown or stored.
                jobName.setText(Uri.decode(data.title));
                jobNum.setText(Uri.decode(data.count));
                recruitmentIndustryId = Uri.decode(data.recruitmentIndustryId);
                // jobNature "1" checks radio01 and any other value checks radio02, matching the
                // "1"/"2" mapping used on submit.
                if (Uri.decode(data.jobNature).equals("1")) {
                    radio01.setChecked(true);
                } else {
                    radio02.setChecked(true);
                }
                provinceId = Uri.decode(data.provinceId);
                cityId = Uri.decode(data.cityId);
                jobAddress.setText(Uri.decode(data.city));
                jobDetialAddress.setText(Uri.decode(data.address));
                jobLinkman.setText(Uri.decode(data.contactName));
                jobPhone.setText(Uri.decode(data.contactPhone));
                jobMoney.setText(Uri.decode(data.monthlyPay));
                monthlyPayId = Uri.decode(data.monthlyPayId);
                String welfareTreatment = "";
                // Joins the welfare names with commas, e.g. ["A","B","C"] gives "A,B,C"; the
                // joined string is decoded once afterwards.
                for (int i = 0; i < data.welfareTreatment.size(); i++) {
                    if (TextUtils.isEmpty(welfareTreatment)) {
                        welfareTreatment = data.welfareTreatment.get(i);
                    } else {
                        welfareTreatment = welfareTreatment + "," + data.welfareTreatment.get(i);
                    }
                }
                jobWelfare.setText(Uri.decode(welfareTreatment));
                jobWelfareId = Uri.decode(data.welfareTreatmentId);
                jobDescribe.setText(Uri.decode(data.introduce));
                jobNeed.setText(Uri.decode(data.requirement));
                // With isShow false, the industry reply only turns the stored industry id into its
                // name on the label and does not open a picker.
                isShow = false;
                myPresenter.recruitmentindustrylist(new HashMap<>());
            }
        } else if (t instanceof BaseMonthlypaylistBean) {
            BaseMonthlypaylistBean baseMonthlypaylistBean = (BaseMonthlypaylistBean) t;
            if (baseMonthlypaylistBean.getCode().equals("200")) {
                if (baseMonthlypaylistBean.getCode().equals("200")) {
                    // New lists on each reply, so tapping the pay field again does not append
                    // duplicate entries.
                    monthlyPayListId = new ArrayList<>();
                    monthlyPayList = new ArrayList<>();
                    for (int i = 0; i < baseMonthlypaylistBean.getData().size(); i++) {
                        // Ids are stored as received while names are decoded, so the id sent on
                        // submit is the raw server value.
                        monthlyPayListId.add(baseMonthlypaylistBean.getData().get(i).id);
                        monthlyPayList.add(Uri.decode(baseMonthlypaylistBean.getData().get(i).name));
                    }
                    OptionPicker picker = new OptionPicker(this, monthlyPayList);
                    picker.setOffset(2);
                    // The picker always opens on the first entry, not on the pay already chosen.
                    picker.setSelectedIndex(0);
                    picker.setTextSize(18);
                    picker.setCycleDisable(true);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            jobMoney.setText(item);
                            // The picked index reads the id at the same position in the parallel
                            // id list.
                            monthlyPayId = monthlyPayListId.get(index);
                        }
                    });
                    picker.show();
                }
            }
        } else if (t instanceof TypeBean) {
            TypeBean typeBean = (TypeBean) t;
            if (typeBean.getCode().equals("200")) {
                businessName = new ArrayList<>();
                businessId = new ArrayList<>();
                for (int i = 0; i < typeBean.getData().size(); i++) {
                    // Unlike the pay list, industry ids are decoded before storing, and the
                    // comparison below also uses the decoded id.
                    businessId.add(Uri.decode(typeBean.getData().get(i).getId()));
                    businessName.add(Uri.decode(typeBean.getData().get(i).getName()));
                    // Outside picker mode, the entry whose decoded id equals recruitmentIndustryId
                    // sets the label, e.g. a stored "5" shows the name of the item with id "5";
                    // with no match the label keeps its old text.
                    if (!isShow && !TextUtils.isEmpty(recruitmentIndustryId) && recruitmentIndustryId.equals(Uri.decode(typeBean.getData().get(i).getId()))) {
                        jobHangye.setText(Uri.decode(typeBean.getData().get(i).getName()));
                    }
                }
                // Set true only by a tap on the industry field, so the list loaded after the job
                // detail fills the label without popping up a picker.
                if (isShow) {
                    OptionPicker picker = new OptionPicker(this, businessName);
                    picker.setOffset(3);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(18);
                    picker.setCycleDisable(true);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            jobHangye.setText(item);
                            recruitmentIndustryId = businessId.get(index);
                        }
                    });
                    picker.show();
                }
            }
        } else if (t instanceof BaseBean) {
            // Tested after the more specific bean types, so a subtype of BaseBean reaching here is
            // caught by an earlier branch first; the message is toasted for any code, and only
            // "200" returns RESULT_OK and closes.
            BaseBean baseBean = (BaseBean) t;
            ToastUtils.showLong(baseBean.getMessage());
            if (baseBean.getCode().equals("200")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailed(String error) {
        loadIcon.setVisibility(View.GONE);
        ToastUtils.showLong(error);
    }

    @OnClick({R.id.job_address, R.id.job_money, R.id.job_welfare, R.id.job_hangye, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.job_address:
                // Reuses the existing selector so its earlier choice is kept; the first tap builds
                // it and registers this activity for the selection, close and position callbacks.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.setSelectorAreaPositionListener(this);
                    dialog.show();
                }
                break;
            case R.id.job_hangye:
                // Marks the coming industry reply as a user request so the TypeBean branch opens
                // the picker.
                isShow = true;
                myPresenter.recruitmentindustrylist(new HashMap<>());
                break;
            case R.id.job_money:
                // Each tap fetches the pay list again; the picker opens only when the reply
                // succeeds.
                myPresenter.basemonthlypaylist();
                break;
            case R.id.job_welfare:
                // Hides the soft keyboard so it does not cover the popup.
                ToolUtil.hintKeyBoard(this);
                // A new popup is made on every tap and given the welfare text now shown; its
                // callback writes both the label and the id sent on submit.
                popwindow = new SocialBenefitsPopwindow<String>(EditJobActivity.this, jobWelfare.getText().toString(), new SocialBenefitsPopwindow.onSelectTextListener() {

                    @Override
                    public void select(String name, String id) {
                        jobWelfare.setText(name);
                        jobWelfareId = id;
                    }
                });
                if (null != popwindow) {
                    if (!popwindow.isShowing()) {
                        popwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        popwindow.dismiss();
                    }
                }
                break;
            case R.id.submit:
                // Checks run in form order and stop at the first gap with its own toast, so one
                // tap shows at most one message.
                if (TextUtils.isEmpty(jobName.getText().toString())) {
                    ToastUtils.showLong("请填写招聘职位");
                    return;
                }
                if (TextUtils.isEmpty(jobNum.getText().toString())) {
                    ToastUtils.showLong("请填写招聘人数");
                    return;
                }
                // Picked fields are checked by their id fields rather than their labels, so a
                // label with no id still blocks submit.
                if (TextUtils.isEmpty(recruitmentIndustryId)) {
                    ToastUtils.showLong("请选择招聘行业");
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    ToastUtils.showLong("请选择工作地区");
                    return;
                }
                if (TextUtils.isEmpty(jobDetialAddress.getText().toString())) {
                    ToastUtils.showLong("请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(jobLinkman.getText().toString())) {
                    ToastUtils.showLong("请填写联系人");
                    return;
                }
                if (TextUtils.isEmpty(jobPhone.getText().toString())) {
                    ToastUtils.showLong("请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(monthlyPayId)) {
                    ToastUtils.showLong("请选择岗位薪资");
                    return;
                }
                if (TextUtils.isEmpty(jobWelfareId)) {
                    ToastUtils.showLong("请选择福利待遇");
                    return;
                }
                if (TextUtils.isEmpty(jobDescribe.getText().toString())) {
                    ToastUtils.showLong("请填写职位描述");
                    return;
                }
                if (TextUtils.isEmpty(jobNeed.getText().toString())) {
                    ToastUtils.showLong("请填写任职要求");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                map.put("type", type);
                // Edit mode adds the job id from the intent; create mode leaves it out.
                if (type.equals("1")) {
                    map.put("id", getIntent().getStringExtra("id"));
                }
                map.put("recruitmentIndustryId", recruitmentIndustryId);
                map.put("title", jobName.getText().toString());
                map.put("count", jobNum.getText().toString());
                // radio01 maps to jobNature "1" and anything else to "2", the reverse of the
                // mapping used when the detail is loaded.
                if (radio01.isChecked()) {
                    map.put("jobNature", "1");
                } else {
                    map.put("jobNature", "2");
                }
                map.put("provinceId", provinceId);
                map.put("cityId", cityId);
                map.put("address", jobDetialAddress.getText().toString());
                map.put("contactName", jobLinkman.getText().toString());
                map.put("contactPhone", jobPhone.getText().toString());
                map.put("monthlyPayId", monthlyPayId);
                map.put("welfareTreatmentId", jobWelfareId);
                map.put("introduce", jobDescribe.getText().toString());
                map.put("requirement", jobNeed.getText().toString());
                // The overlay is hidden again by whichever callback answers addrecruitment.
                loadIcon.setVisibility(View.VISIBLE);
                myPresenter.addrecruitment(map);
                break;
        }
    }

    @Override
    public void onAddressSelected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city) {
        // A null province or city leaves the matching id empty, and an empty cityId blocks submit
        // until a city is picked.
        provinceId = (province == null ? "" : province.id);
        cityId = (city == null ? "" : city.id);
        String provinceName = (city == null ? "" : province.name);
        String cityName = (city == null ? "" : city.name);
        // The label is province name and city name run together with no separator; when city is
        // null both parts are empty and the label is cleared.
        jobAddress.setText(provinceName + cityName);
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // Only dismisses, so the same dialog can be shown again on the next address tap.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provide, int city) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page analytics need the resume and pause calls paired on the same activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
