/*
 * Lists business-cooperation entries of type "1" as a paged recycler list and opens a details
 * screen for entries the user may view. initData sends the request with the base class's
 * currentPage, and the presenter answers through onSuccess or onFailed. Those callbacks update
 * both the local data list and the adapter. The local list mirrors the adapter's rows, so a
 * clicked position can look up the entry's id and owner. The page counter advances only after a
 * successful, non-empty page.
 */
package cn.belrara.hbdashi.fragment.businesscooperation;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.BusinessCooperationDetailsActivity;
import cn.belrara.hbdashi.adapter.CompanyBusinesslistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCooperationFragment1 extends BaseRecyclerFragment implements BaseView {

    /**
     * Built with this fragment as its view, so the results of companybusinesslist come back
     * through onSuccess and onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Mirror of the adapter's rows, kept in the same order so that a clicked position indexes the
     * same entry here.
     */
    private List<CompanyBusinesslistBean.Data> data = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        // Request parameters are an empty id, type "1" for this tab's category, and page, which is
        // the base class counter that onSuccess increments.
        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("type","1");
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
                // Details open for a VIP, an enterprise VIP or the entry's own poster; anyone else
                // gets a tip instead. The position comes from the adapter, so data must hold the
                // same rows.
                if(Constant.isVIP.equals("1")||Constant.IsEnterpriseVIP.equals("1")||Constant.UserId.equals(data.get(position).userId)){
                    Intent intent = new Intent(getActivity(), BusinessCooperationDetailsActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    // Passes the same type as the request, so the details screen receives the
                    // category along with the id.
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }else{
                    ToolUtil.showTip("非会员不可查看详情");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        CompanyBusinesslistBean companyBusinesslistBean = (CompanyBusinesslistBean) o;
        // Any other code leaves the list, the adapter and the page counter untouched.
        if (companyBusinesslistBean.getCode().equals("200")) {
            // On refresh the rows are replaced wholesale; otherwise, for load-more, the page is
            // appended to both the local list and the adapter.
            if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                if (data.size() > 0) {
                    data.clear();
                }
                data.addAll(companyBusinesslistBean.getData());
                mAdapter.setNewData(companyBusinesslistBean.getData());
            } else {
                data.addAll(companyBusinesslistBean.getData());
                mAdapter.addData(companyBusinesslistBean.getData());
            }

            // A non-empty page means more may follow, so load-more completes and the counter moves
            // on; for example, page 1 with 10 rows makes the next request ask for page 2. An empty
            // page ends load-more.
            if (companyBusinesslistBean.getData().size() > 0) {
                mAdapter.loadMoreComplete();
                currentPage++;
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Only a failed load-more is passed to the adapter, whose footer then shows the failure; a
        // failed refresh leaves the rows as they were.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
