/*
 * Shows a company's business entries (requested with type "1") page by page and opens an entry's
 * detail web page when it is tapped, subject to a membership check. initData asks for the page
 * held in currentPage. onSuccess either replaces or appends that page, depending on refreshState,
 * in both the adapter and the local data list, and advances the page. A tap on another user's
 * entry by a member first calls businessdetail, and the web page opens only when that response
 * comes back with code 200. A user who is neither kind of VIP and taps someone else's entry gets a
 * dialog offering a recharge.
 */
package cn.belrara.hbdashi.fragment.companyinfo.cooperation;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.adapter.CompanyBusinesslistAdapter1;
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

public class ProcurementFragment extends BaseRecyclerFragment implements BaseView {

    /**
     * Parallel copy of the adapter's rows. onItemChildClick indexes it by adapter position, so it
     * must gain the same items in the same order as the adapter.
     */
    private List<CompanyBusinesslistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Id of the entry whose detail request is pending. It is set at tap time and read in onSuccess
     * to build the detail URL once the BusinessDetailBean arrives.
     */
    private String selectId = "";

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        // currentPage comes from the base class and grows by one after each non-empty page in
        // onSuccess, so repeated calls fetch successive pages.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        map.put("type","1");
        map.put("page", currentPage);
        myPresenter.companybusinesslist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyBusinesslistAdapter1();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            // The dialog appears only when neither membership flag is "1" and the entry's userId
            // differs from the current user. An entry whose userId equals Constant.UserId always
            // takes the else branch.
            if (!Constant.isVIP.equals("1") && !Constant.IsEnterpriseVIP.equals("1") && !Constant.UserId.equals(data.get(position).userId)) {
                ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                    @Override
                    public void Confirm() {
                        Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                        startActivityForResult(intent, 1001);
                    }

                    @Override
                    public void Cancel() {

                    }
                });
            } else {
                //是vip或自己的信息,可以查看详情
                if (!data.get(position).userId.equals(Constant.UserId)) {
                    //并且是他人的信息
                    selectId = data.get(position).id;
                    // Another user's entry goes through the server first. The page opens from
                    // onSuccess on code 200; any other code toasts the server's message instead.
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", Constant.UserId);
                    map.put("id", data.get(position).id);
                    myPresenter.businessdetail(map);
                } else {
                    // The user's own entry opens straight away with no detail request.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", Constant.Base_Url01 + "mobile/entrustxq.html?id=" + data.get(position).id + "&userid=" + Constant.UserId);
                    startActivity(intent);
                }

            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof CompanyBusinesslistBean) {
            CompanyBusinesslistBean companyBusinesslistBean = (CompanyBusinesslistBean) o;
            if (companyBusinesslistBean.getCode().equals("200")) {
                // On refresh, data is cleared and refilled, and the adapter gets the same items
                // through setNewData. For example, a refresh returning 8 items leaves both lists
                // holding exactly those 8.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(companyBusinesslistBean.getData());
                    mAdapter.setNewData(companyBusinesslistBean.getData());
                } else {
                    // On load more, both lists are appended. For example, 8 existing rows plus 8
                    // new ones gives 16 in each, so positions stay aligned.
                    data.addAll(companyBusinesslistBean.getData());
                    mAdapter.addData(companyBusinesslistBean.getData());
                }
                // A non-empty page moves currentPage on and re-arms load more. An empty page calls
                // loadMoreEnd, so no further page is requested. A non-200 code skips all of this
                // and leaves currentPage unchanged.
                if (companyBusinesslistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (o instanceof BusinessDetailBean){
            BusinessDetailBean businessDetailBean = (BusinessDetailBean) o;
            if (businessDetailBean.getCode().equals("200")){
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "详情");
                // Uses selectId instead of a position because the adapter may have changed between
                // the tap and this response.
                intent.putExtra("url", Constant.Base_Url01 + "mobile/entrustxq.html?id=" + selectId + "&userid=" + Constant.UserId);
                startActivity(intent);
            } else {
                ToastUtils.showLong(businessDetailBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Only a load-more failure is reported to the adapter. A failed refresh leaves the current
        // list as it was.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
