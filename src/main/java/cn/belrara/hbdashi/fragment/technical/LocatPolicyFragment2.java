/*
 * Shows a paged list of local policy entries of type "2" for the selected city. A tap opens
 * LocatPolicyDetailsActivity with the entry's id, image and title, with no further request.
 * initData sends cityId, type and page to MyPresenter.localpolicylist. onSuccess replaces or
 * appends rows according to refreshState and keeps a mirror list aligned with the adapter.
 * setFreshData reloads from page one.
 */
package cn.belrara.hbdashi.fragment.technical;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LocatPolicyDetailsActivity;
import cn.belrara.hbdashi.adapter.LocatPolicy02Adapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocatPolicyFragment2 extends BaseRecyclerFragment implements BaseView {

    private MyPresenter myPresenter;

    /**
     * Holds the same rows as the adapter, in the same order, so onItemChildClick can index it by
     * adapter position.
     */
    private List<LocalPolicyBean.DataBean> data;
    private String id;


    public static LocatPolicyFragment2 getInstance(String id){
        LocatPolicyFragment2 fragment = new LocatPolicyFragment2();
        fragment.id=id;
        return fragment;
    }

    public LocatPolicyFragment2() {
        this.myPresenter = new MyPresenter(this);
        this.data = new ArrayList<>();
    }



    @Override
    protected void initData() {

        // Constant.PolicyCityId is shared static state. When it is empty it is filled from
        // Constant.CityId and stays set for later requests.
        if(TextUtils.isEmpty(Constant.PolicyCityId)){
            Constant.PolicyCityId=Constant.CityId;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("cityId", Constant.PolicyCityId);
        map.put("type", "2");
        map.put("page", currentPage);

        myPresenter.localpolicylist(map);
    }

    @Override
    @NonNull
    public BaseQuickAdapter getBaseAdapter() {
        return new LocatPolicy02Adapter(getActivity());
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.item:

                // All three extras come straight from the mirror list, so the rows must carry id,
                // img and title themselves.
                Intent intent=new Intent(getActivity(), LocatPolicyDetailsActivity.class);
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("img",data.get(position).img);
                intent.putExtra("title",data.get(position).title);
                startActivity(intent);


                break;

        }

    }


    @Override
    public void onSuccess(Object t) {

        // Runs before the reply is checked, so the refresh indicator stops even when the code is
        // not "200".
        refreshLayout.finishRefresh();

        if (t instanceof LocalPolicyBean) {
            LocalPolicyBean localPolicyBean = (LocalPolicyBean) t;

            if (localPolicyBean.getCode().equals("200")) {

                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A refresh starts a fresh mirror list instead of clearing the old one, so
                    // rows from earlier pages are dropped along with the adapter's.
                    data=new ArrayList<>();
                    data.addAll(localPolicyBean.getData());
                    mAdapter.setNewData(localPolicyBean.getData());
                } else {
                    data.addAll(localPolicyBean.getData());
                    mAdapter.addData(localPolicyBean.getData());
                }


                // Example: with currentPage 1, a reply with 15 rows sets currentPage to 2 and
                // calls loadMoreComplete. An empty reply keeps the page and calls loadMoreEnd.
                if (localPolicyBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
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
    public void onFailed(String msg) {
        refreshLayout.finishRefresh();
        // Every failure shows the message, but only a load-more failure is also reported to the
        // adapter.
        ToastUtils.showLong(msg);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.technical_fragment;
    }


    /**
     * Resets to page one in refresh mode, so the next list reply replaces the rows instead of
     * appending to them.
     */
    public void setFreshData(){
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


}
