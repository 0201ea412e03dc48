/*
 * Searches technical documents for the shared home search key and pages the results into a list.
 * Each tapped document is sent to the PDF viewer, login, VIP recharge or payment, depending on its
 * access level. initData sends a page request through MyPresenter, and results come back through
 * onSuccess, which fills both the adapter and the local data list that click positions index into.
 * A tap saves the item's id, title, pdf and collection flag in fields, because the viewer may be
 * opened later from onSuccess or onActivityResult, after a view-permission request, recharge or
 * payment finishes.
 */
package cn.belrara.hbdashi.fragment.home_search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.TechnicalPdfShowActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.CoursewareListAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchFragment3 extends BaseRecyclerFragment implements BaseView {


    private String type;
    /**
     * The presenter is built with this fragment as its view, so its results arrive in onSuccess
     * and onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;

    /**
     * Kept in step with the adapter's rows, so a click position from the adapter indexes the same
     * item here.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    /**
     * These four fields hold the last clicked item. The deferred viewer launches in onSuccess and
     * onActivityResult read them, because the position is no longer known there.
     */
    private String id="";
    private String title="";
    private String pdf="";
    private String isCollection="";


    public static HomeSearchFragment3 getInstance(String type) {
        HomeSearchFragment3 sf = new HomeSearchFragment3();
        sf.type = type;
        return sf;
    }

    @Override
    public int setLayoutId() {
        return R.layout.search_layout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Without a search key no request is sent at all, so the list keeps whatever it showed
        // before.
        if(TextUtils.isEmpty(Constant.home_search_key)){
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("key", Constant.home_search_key);
        body.put("uid", Constant.UserId);
        // currentPage comes from the base fragment; setKey resets it to 1 and onSuccess advances
        // it after each non-empty page.
        body.put("page", currentPage);
        myPresenter.technicaldatalist(body);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter1();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the click_item view is handled; clicks on any other child view do nothing.
        switch (view.getId()) {
            case R.id.click_item://点击item
                // Saved before branching, so any later viewer launch opens this item; the title is
                // URI-decoded once here.
                id = data.get(position).id;
                title = Uri.decode(data.get(position).title);
                pdf = data.get(position).pdf;
                isCollection = data.get(position).isCollection;
                // The access level picks the route: "1" opens the viewer directly, "2" needs
                // membership, "3" needs a purchase, and any other value does nothing.
                if (data.get(position).viewAuthority.equals("1")) {//公开
                    //跳转到文档查看页面
                    Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", Uri.decode(data.get(position).title));
                    intent.putExtra("pdf", data.get(position).pdf);
                    intent.putExtra("isCollection", data.get(position).isCollection);
                    startActivity(intent);
                } else if (data.get(position).viewAuthority.equals("2")) {//会员
                    // An empty user id means nobody is logged in, so the login screen opens
                    // instead.
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    } else {
                        // A personal account (IsCompany "0") needs isVIP other than "0", and a
                        // company account (IsCompany "1") needs IsEnterpriseVIP other than "0".
                        // For example, IsCompany "1" with IsEnterpriseVIP "0" shows the recharge
                        // prompt even if isVIP is "1".
                        if (((Constant.IsCompany.equals("0")) && (Constant.isVIP.equals("0"))) ||
                                Constant.IsCompany.equals("1") && (Constant.IsEnterpriseVIP.equals("0"))) {
                            ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？"
                                    , new ToolUtil.OnConfirmListener() {
                                        @Override
                                        public void Confirm() {
                                            Intent buyintent = new Intent(getContext(), VIPRechargeActivity.class);
                                            // Request code 1001 is shared with the payment flow;
                                            // onActivityResult opens the saved item when either
                                            // returns RESULT_OK.
                                            startActivityForResult(buyintent, 1001);
                                        }

                                        @Override
                                        public void Cancel() {

                                        }
                                    });
                        } else {//VIP权限,进入资料查看
                            // When isView is "0", the server is asked to grant viewing first, and
                            // the viewer opens only once that reply arrives as a BaseBean in
                            // onSuccess.
                            if (data.get(position).isView.equals("0")) {
                                Map<String, Object> body = new HashMap<>();
                                body.put("id", data.get(position).id);
                                body.put("uid", Constant.UserId);
                                myPresenter.technicaldataview(body);
                            } else {
                                //跳转到文档查看页面
                                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                                intent.putExtra("id", data.get(position).id);
                                intent.putExtra("title", Uri.decode(data.get(position).title));
                                intent.putExtra("pdf", data.get(position).pdf);
                                intent.putExtra("isCollection", data.get(position).isCollection);
                                startActivity(intent);
                            }
                        }
                    }
                } else if (data.get(position).viewAuthority.equals("3")) {//收费
                    // Paid documents need a login too; a logged-in user who has not yet bought the
                    // item gets a purchase prompt.
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    } else {
                        // isBuy "1" means the item is already bought, so it opens without payment.
                        if (data.get(position).isBuy.equals("1")) {
                            //跳转到文档查看页面
                            Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                            intent.putExtra("id", data.get(position).id);
                            intent.putExtra("title", Uri.decode(data.get(position).title));
                            intent.putExtra("pdf", data.get(position).pdf);
                            intent.putExtra("isCollection", data.get(position).isCollection);
                            startActivity(intent);
                        } else {
                            ToolUtil.getContactTelDialog(getActivity(), "确认购买此技术资料？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), PayActivity.class);
                                    // The payment screen gets the item's price and id, plus a
                                    // source label; success comes back as request 1001.
                                    intent.putExtra("money", data.get(position).money);
                                    intent.putExtra("id", data.get(position).id);
                                    intent.putExtra("ComeFrom", "技术资料");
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


    @Override
    public void onSuccess(Object bean) {
        // The spinner is hidden on every reply, whatever its type or code.
        if (loadIcon != null) {
            loadIcon.setVisibility(View.GONE);
        }
        if (bean instanceof CoursewarelistBean) {
            CoursewarelistBean mbean = (CoursewarelistBean) bean;
            if (mbean.getCode().equals("200")) {
                // A refresh replaces both the adapter rows and the local list; a load-more appends
                // the page to both, keeping positions aligned. A list reply whose code is not
                // "200" changes nothing.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    //清除当前data数据
                    if(data.size()>0){
                        data.clear();
                    }
                    mAdapter.setNewData(mbean.getData());
                    data.addAll(mbean.getData());
                } else {
                    mAdapter.addData(mbean.getData());
                    data.addAll(mbean.getData());
                }
                // The page only advances on a non-empty result. For example, page 1 returning 10
                // items sets currentPage to 2; if page 2 then returns 0 items, loadMoreEnd stops
                // further loading.
                if (mbean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (bean instanceof BaseBean) {//查看权限 成功
            // A BaseBean reply here answers the view-permission request sent from the member
            // branch of onItemChildClick.
            BaseBean mbean = (BaseBean) bean;
            if (mbean.getCode().equals("200")) {
                //跳查看页面
                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("pdf", pdf);
                intent.putExtra("isCollection", isCollection);
                startActivity(intent);
            } else {
                // A refused permission shows the server's message, and the viewer is not opened.
                ToastUtils.showLong(mbean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failure only hides the spinner; the list and the paging state stay as they were.
        if (loadIcon != null) {
            loadIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Starts a new search: the spinner is shown, paging goes back to page 1 in refresh mode, and
     * the request is sent with the current Constant.home_search_key.
     */
    public void setKey() {
        if(loadIcon!=null){
            loadIcon.setVisibility(View.VISIBLE);
        }
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method, data is the result Intent parameter, not the list field. Both
        // recharge and payment use request code 1001, so success from either opens the saved item.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("pdf", pdf);
            intent.putExtra("isCollection", isCollection);
            startActivity(intent);
        }
    }
}
