/*
 * Shows a paged list of local policy documents of type "1" for the selected city. A tap first
 * fetches the document's detail and then opens it in LocatPolicyPdfShowActivity. initData sends
 * cityId, type and page to MyPresenter.localpolicylist. onSuccess tells the list reply
 * (LocalPolicyBean) apart from the detail reply (CoursewareDetailBean). The click handler stores
 * the tapped title and id in fields, so the later detail reply can pass them on together with the
 * file content and collection flag.
 */
package cn.belrara.hbdashi.fragment.technical;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LocatPolicyPdfShowActivity;
import cn.belrara.hbdashi.adapter.LocatPolicyAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocatPolicyFragment1<T> extends BaseRecyclerFragment implements BaseView<T> {



    private MyPresenter myPresenter;

    /**
     * Holds the same rows as the adapter, in the same order, so a click position can be read from
     * it.
     */
    private List<LocalPolicyBean.DataBean> data;

    /**
     * Title of the row most recently tapped, kept until the detail reply arrives and decoded with
     * Uri.decode when it is passed on.
     */
    private String title;

    /**
     * Set by getInstance and overwritten on each tap, so the PDF screen receives the id stored
     * last.
     */
    private String id;


    public static LocatPolicyFragment1 getInstance(String id){
        LocatPolicyFragment1 fragment = new LocatPolicyFragment1();
        fragment.id=id;
        return fragment;
    }

    public LocatPolicyFragment1() {
        this.myPresenter = new MyPresenter(this);
        this.data = new ArrayList<>();
    }



    @Override
    protected void initData() {

        // Constant.PolicyCityId is shared static state. When it is empty it is filled from
        // Constant.CityId, and it keeps that value for later requests.
        if(TextUtils.isEmpty(Constant.PolicyCityId)){
            Constant.PolicyCityId=Constant.CityId;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("cityId", Constant.PolicyCityId);
        map.put("type", "1");
        map.put("page", currentPage);

        myPresenter.localpolicylist(map);
    }

    @Override
    @NonNull
    public BaseQuickAdapter getBaseAdapter() {
        return new LocatPolicyAdapter(getActivity());
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.item01:

                title = data.get(position).title;

                id = data.get(position).id;

                Map<String, Object> map = new HashMap<>();
                map.put("id", data.get(position).id);
                map.put("uid", Constant.UserId);
                myPresenter.localpolicydetail(map);
                break;

        }

    }


    @Override
    public void onSuccess(Object t) {

        // Runs before either reply is examined, so it also runs for a detail reply and for a
        // non-"200" code.
        refreshLayout.finishRefresh();

        if (t instanceof LocalPolicyBean) {
            LocalPolicyBean localPolicyBean = (LocalPolicyBean) t;

            if (localPolicyBean.getCode().equals("200")) {

                // A refresh empties the mirror list and the adapter rows; load-more appends to
                // both, so positions keep matching.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size()>0){
                        data.clear();
                    }
                    data.addAll(localPolicyBean.getData());
                    mAdapter.setNewData(localPolicyBean.getData());
                } else {
                    data.addAll(localPolicyBean.getData());
                    mAdapter.addData(localPolicyBean.getData());
                }


                // Example: with currentPage 1, a reply with 20 rows sets currentPage to 2 and
                // calls loadMoreComplete. An empty reply keeps the page and calls loadMoreEnd.
                if (localPolicyBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }


            }


        } else if (t instanceof CoursewareDetailBean) {
            CoursewareDetailBean coursewareDetailBean = (CoursewareDetailBean) t;
            if (coursewareDetailBean.getCode().equals("200")) {

                // Opens only on code "200". The id and title come from the fields set by the last
                // tap, and the file content and collection flag come from this reply.
                Intent intent = new Intent(getActivity(), LocatPolicyPdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", Uri.decode(title));
                intent.putExtra("pdf",coursewareDetailBean.getData().fileContent);
                intent.putExtra("isCollection",coursewareDetailBean.getData().isCollection);
                startActivity(intent);


            }

        }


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
     * Resets to page one in refresh mode, so the next list reply goes through the STATE_REFRESH
     * branch and replaces the rows.
     */
    public void setFreshData(){
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


}
