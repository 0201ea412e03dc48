/*
 * Lists one company's buy-request member entries in pages and lets allowed users open an entry's
 * detail web page. currentPage drives each initData request, and onSuccess keeps the adapter rows
 * and data in the same order so that tapped positions map to entries. Owners go straight to the
 * page. Other VIP or enterprise-VIP users go through a businessdetail request, and its reply
 * reaches onSuccess as a BusinessDetailBean. The id for that reply is held in selectId between the
 * tap and the response.
 */
package cn.belrara.hbdashi.fragment.companyinfo.cooperation;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.adapter.CompanyBusinesslistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.BusinessDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title:Buy02Fragment</p>
 * <p>Description:求购合作--求购成员列表</p>
 */

public class Buy02Fragment extends BaseRecyclerFragment implements BaseView {

    /**
     * Entries in adapter row order, looked up by position on tap.
     */
    private List<CompanyBusinesslistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Id remembered from the last non-owner tap that sent a businessdetail request. The detail
     * reply uses it to build its URL.
     */
    private String selectId = "";

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        // The request sends type "4"; the type value is the only request parameter that differs
        // among the three cooperation list fragments.
        map.put("type", "4");
        map.put("page", currentPage);
        myPresenter.companybusinesslist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyBusinesslistAdapter(getActivity());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.click_item:

                // The row opens if Constant marks the user as VIP or enterprise VIP, or if the
                // entry's userId matches the current user. Everyone else sees a dialog offering
                // the recharge screen.
                if (Constant.isVIP.equals("1") || Constant.IsEnterpriseVIP.equals("1") || Constant.UserId.equals(data.get(position).userId)) {
                    // Users who are not the owner must pass the server check before the page
                    // opens.
                    if (!data.get(position).userId.equals(Constant.UserId)) {
                        selectId = data.get(position).id;
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        // The detail request carries the current user id with the entry id.
                        map.put("id", data.get(position).id);
                        myPresenter.businessdetail(map);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "详情");
                        // For the owner, the URL is made at once from the base address, the entry
                        // id and the user id.
                        intent.putExtra("url", Constant.Base_Url01 + "mobile/entrustxq.html?id=" + data.get(position).id + "&userid=" + Constant.UserId);
                        startActivity(intent);
                    }
                } else {
                    ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                            // The recharge screen is started for a result under request code 1001.
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void Cancel() {

                        }
                    });
                }

                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CompanyBusinesslistBean) {
            CompanyBusinesslistBean companyBusinesslistBean = (CompanyBusinesslistBean) data;
            if (companyBusinesslistBean.getCode().equals("200")) {
                // A refresh clears the old entries first, so positions line up with the fresh
                // page; otherwise rows are appended to both lists.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() > 0) {
                        this.data.clear();
                    }
                    this.data.addAll(companyBusinesslistBean.getData());
                    mAdapter.setNewData(companyBusinesslistBean.getData());
                } else {
                    this.data.addAll(companyBusinesslistBean.getData());
                    mAdapter.addData(companyBusinesslistBean.getData());
                }
                // Rows returned advance the page number by one, for example 3 to 4. An empty page
                // tells the adapter that the list has ended.
                if (companyBusinesslistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof BusinessDetailBean) {
            BusinessDetailBean businessDetailBean = (BusinessDetailBean) data;
            // A "200" detail reply opens the page for the remembered selectId; any other code only
            // shows the returned message.
            if (businessDetailBean.getCode().equals("200")) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", Constant.Base_Url01 + "mobile/entrustxq.html?id=" + selectId + "&userid=" + Constant.UserId);
                startActivity(intent);
            } else {
                ToastUtils.showLong(businessDetailBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String str) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
        // Every failure message is shown, whether it comes from a refresh, a load-more or a detail
        // request.
        ToastUtils.showLong(str);
    }
}
