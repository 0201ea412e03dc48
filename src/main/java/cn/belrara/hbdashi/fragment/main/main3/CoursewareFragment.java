/*
 * Shows a paged courseware list filtered by two dropdowns, one for sort order and one for
 * industry, and decides what a tap on an item does. Depending on the item's access level and the
 * user's login, VIP and purchase state, a tap opens details, sends the user to login, offers VIP
 * recharge or offers a purchase. MyPresenter sends all requests, and every response comes back
 * through onSuccess, which checks the bean type. A list page fills the adapter, the industry list
 * builds the second dropdown, and a detail response opens CoursewareDetailsActivity. The sort,
 * industry and page values, plus the tapped item's id, image and title, are fields shared by the
 * tap handler, the dropdown callback and the result handlers.
 */
package cn.belrara.hbdashi.fragment.main.main3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CoursewareDetailsActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.CoursewareListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrylistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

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

public class CoursewareFragment extends BaseRecyclerFragment implements BaseView, DropdownI.SingleRow {

    /**
     * Mirrors the adapter's rows so a click position indexes the same item here. It is replaced on
     * refresh and appended to on load-more.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    /**
     * Built with this fragment as its BaseView, so the results of its requests arrive in onSuccess
     * and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * The dropdown views carry both ViewInject, filled by the dropdown library's
     * injectFragmentViews, and BindView, filled by Butterknife; either one fills the same field.
     */
    @ViewInject(R.id.lv1)
    @BindView(R.id.lv1)
    DropdownColumnView lv1;

    @ViewInject(R.id.lv2)
    @BindView(R.id.lv2)
    DropdownColumnView lv2;
    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;
    @ViewInject(R.id.btn2)
    @BindView(R.id.btn2)
    DropdownButton btn2;
    @BindView(R.id.mask)
    View mask;
    /**
     * The two sort options for lv1, built in btntype.
     */
    private List<DropdownItemObject> itemType;
    /**
     * Decoded industry names from the industry response; onSingleChanged uses them to recognise
     * that a selected item came from the industry dropdown.
     */
    private List<String> data1 = new ArrayList<>();
    /**
     * "0" is sent for the newest-first option and "1" for the hottest option, as set in
     * onSingleChanged. An empty industryId means all industries.
     */
    private String sequence = "0";
    private String industryId = "";
    private String page = "";
    private String itemId = "";
    /**
     * itemId, itemImg and itemTitle are captured when an item is tapped. They are read later, when
     * the detail response arrives or after a recharge or purchase returns, not from the detail
     * bean itself.
     */
    private String itemImg = "";
    private String itemTitle = "";

    @Override
    public int setLayoutId() {
        return R.layout.layout_main3_recycler;
    }


    @Override
    public void initView() {
        super.initView();
        // Both dropdown setup calls need the inflated view and the mask, so they run after
        // super.initView().
        DropdownUtils.initFragment(getActivity(), this, view, mask);
        ViewUtils.injectFragmentViews(this, view, mask);
        // The industry list loads asynchronously and builds lv2 when it arrives, while the sort
        // dropdown is built right away by btntype.
        myPresenter.industrylist();
        btn1.setText("最新");
        btn2.setText("全部行业");
        btntype();
    }

    @Override
    public void initData() {
        // currentPage comes from the base fragment and is advanced in onSuccess after each
        // non-empty page, so each call here asks for the next page.
        page = String.valueOf(currentPage);
        coursewarelist(sequence, industryId, page);


    }

    /**
     * Sends every list request. type is always "1", and uid is added only when a user id is set,
     * so requests made before login leave it out.
     */
    public void coursewarelist(String sequence, String industryId, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("sequence", sequence);
        map.put("industryId", industryId);
        map.put("page", page);
        if (!TextUtils.isEmpty(Constant.UserId)) {
            map.put("uid", Constant.UserId);
        }
        myPresenter.coursewarelist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // Saved before any branch, because the detail response and onActivityResult both
                // rely on these fields, not on the position.
                itemId = data.get(position).id;
                itemImg = data.get(position).img;
                itemTitle = data.get(position).title;
                // Access level "1" is free: the detail is requested at once, even if UserId is
                // empty.
                if (data.get(position).viewAuthority.equals("1")) {
                    //全部免费

                    Map<String, Object> map = new HashMap<>();
                    map.put("id", data.get(position).id);
                    map.put("uid", Constant.UserId);
                    myPresenter.coursewaredetail(map);
                } else if (data.get(position).viewAuthority.equals("2")) {
                    //会员才能看

                    if (Constant.UserId.equals("")) {
                        //没登陆，跳转到登录页面
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    } else {

                        // Counts as a non-member when a personal user (IsCompany "0") has isVIP
                        // "0", or when a company user (IsCompany "1") has IsEnterpriseVIP "0". For
                        // example, IsCompany "1", isVIP "1" and IsEnterpriseVIP "0" still shows
                        // the recharge dialog, because companies are judged only by the enterprise
                        // flag.
                        if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0"))
                                || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))
                                ) {
                            //非会员弹窗开通会员
                            ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(CoursewareFragment.this.getContext(), VIPRechargeActivity.class);
                                    // Request code 1001 is shared with the purchase flow, so
                                    // onActivityResult treats a successful recharge and a
                                    // successful purchase the same way.
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });

                        } else {
                            //个人会员可以看  或者 企业并且是vip可以看
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", data.get(position).id);
                            map.put("uid", Constant.UserId);
                            myPresenter.coursewaredetail(map);
                        }


                    }
                } else if (data.get(position).viewAuthority.equals("3")) {
                    //付费才能看
                    if (Constant.UserId.equals("")) {
                        //没登陆，跳转到登录页面
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    } else {
                        // Access level "3" needs a purchase; isBuy "1" means the user already
                        // bought the item, so the detail is requested without a dialog.
                        if (data.get(position).isBuy.equals("1")) {
                            //已经购买可以看
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", data.get(position).id);
                            map.put("uid", Constant.UserId);
                            myPresenter.coursewaredetail(map);
                        } else {
                            //未购买弹窗确认后跳转到支付
                            ToolUtil.getContactTelDialog(getActivity(), "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(CoursewareFragment.this.getContext(), PayActivity.class);
                                    // PayActivity receives the price, the item id and a ComeFrom
                                    // tag naming the courseware flow.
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


                break;
        }

    }

    /**
     * Builds the sort dropdown with two options. setSingleRowList(itemType, 0) preselects the
     * first one, which matches the default sequence "0". onSingleChanged matches on text, so the
     * option values are not used.
     */
    public void btntype() {
        itemType = new ArrayList<>();
        DropdownItemObject typelist = new DropdownItemObject(0, "最新", "最新 ");
        itemType.add(typelist);
        DropdownItemObject typelist1 = new DropdownItemObject(1, "最热", "最热");
        itemType.add(typelist1);

        lv1.setSingleRow(this)
                .setSingleRowList(itemType, 0)
                .setButton(btn1)
                .show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object baseBean) {
        if (baseBean instanceof CoursewarelistBean) {
            CoursewarelistBean bean = (CoursewarelistBean) baseBean;

            if (bean.getCode().equals("200")) {
                if (bean.data == null) {
                } else {

                    // A refresh replaces both the adapter's rows and the mirror list; a load-more
                    // appends to both, so click positions stay in step.
                    if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                        data = new ArrayList<>();
                        mAdapter.setNewData(bean.getData());
                        data.addAll(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                        data.addAll(bean.getData());
                    }


                    // A non-empty page advances currentPage; for example, page 1 returning 10 rows
                    // makes the next initData request page 2. An empty page ends load-more.
                    if (bean.getData().size() > 0) {
                        ++currentPage;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else if (baseBean instanceof IndustrylistBean) {
            IndustrylistBean bean = (IndustrylistBean) baseBean;
            if (bean.getCode().equals("200")) {
                // This local list shadows the data field. Entry 0 stands for all industries, and
                // each server industry follows at position i + 1 with its decoded name as text and
                // its id as value.
                List<DropdownItemObject> data = new ArrayList<>();
                DropdownItemObject object0 = new DropdownItemObject(0, "全部行业", "全部行业");
                data.add(object0);
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Names are URI-decoded both here and in the dropdown entry, so the text
                    // onSingleChanged receives matches an entry in data1.
                    data1.add(Uri.decode(bean.getData().get(i).name));

                    DropdownItemObject object = new DropdownItemObject(i + 1, Uri.decode(bean.getData().get(i).name), bean.getData().get(i).id);
                    data.add(object);
                }
                lv2.setSingleRow(this)
                        .setSingleRowList(data, 0)
                        .setButton(btn2)
                        .show();
            }

        } else if (baseBean instanceof CoursewareDetailBean) {
            CoursewareDetailBean bean = (CoursewareDetailBean) baseBean;
            if (bean.getCode().equals("200")) {
                // Success only opens the details screen; the id, image and title come from the
                // fields saved at tap time.
                Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                intent.putExtra("id", itemId);
                intent.putExtra("img", itemImg);
                intent.putExtra("title", itemTitle);
                startActivity(intent);
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String Message) {
        ToastUtils.showLong(Message);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSingleChanged(DropdownItemObject dropdownItemObject) {
        currentPage = 1;
        if (dropdownItemObject.text.equals("最新")) {
            sequence = "0";
            page = "1";
            btn1.setText("最新");
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        } else if (dropdownItemObject.text.equals("最热")) {
            page = "1";
            sequence = "1";
            btn1.setText(dropdownItemObject.getText());
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        }
        if (dropdownItemObject.text.equals("全部行业")) {
            industryId = "";
            page = "1";
            btn2.setText("全部行业");
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        } else if (data1.contains(dropdownItemObject.text)) {
            page = "1";
            // The industry id travels in the item's value, which onSuccess filled from the
            // server's id.
            industryId = String.valueOf(dropdownItemObject.value);
            btn2.setText(dropdownItemObject.getText());
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the recharge or purchase screens (request 1001) gets here.
        // It asks for the saved item's detail again, which opens the details screen on success,
        // then reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            //充值会员或购买成功后打开详情并刷新当前页面
            Map<String, Object> map = new HashMap<>();
            map.put("id", itemId);
            map.put("uid", Constant.UserId);
            myPresenter.coursewaredetail(map);

            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            initData();
        }
    }
}
