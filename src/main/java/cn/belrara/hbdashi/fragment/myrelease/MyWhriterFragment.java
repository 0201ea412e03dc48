/*
 * Shows the current user's writer listings as a paged list that can be refreshed or extended.
 * initData sends the user id and currentPage to MyPresenter, which answers through onSuccess or
 * onFailed. onSuccess replaces the rows on refresh and appends them on load-more. It moves
 * currentPage on only when the page has rows, and shows the server message for codes other than
 * "200".
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.SpecialistMore01Adapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.SpecialistMoreBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyWhriterFragment  extends BaseRecyclerFragment implements BaseView {

    /**
     * Mirror of the adapter's rows; the two are cleared and refilled together on refresh and
     * extended together on load-more.
     */
    private ArrayList<SpecialistMoreBean.DataBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    public static MyWhriterFragment getInstance(String type) {
        MyWhriterFragment sf = new MyWhriterFragment();
        sf.type = type;
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        Map<String,Object> map = new HashMap<>();
        map.put("uid",Constant.UserId);
        map.put("page",currentPage);
        // The presenter answers through this fragment's BaseView callbacks.
        myPresenter.myfindwriterlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // The adapter is labelled 找写手; the local name shadows the inherited mAdapter used later.
        SpecialistMore01Adapter mAdapter = new SpecialistMore01Adapter(getActivity(),"找写手");
        return mAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures show nothing and do not stop the refresh spinner; a load-more is marked failed.
     */
    @Override
    public void onFailed(String data) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof SpecialistMoreBean)
        {
            // The spinner stops only here, for a SpecialistMoreBean reply, whatever its code.
            refreshLayout.finishRefresh();
            SpecialistMoreBean bean = (SpecialistMoreBean) data;
            if (bean.getCode().equals("200"))
            {
                if (refreshState == Constant.RefreshState.STATE_REFRESH)
                {
                    if (this.data.size()>0)
                    {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                }
                else
                {
                    this.data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Example: a load-more on page 3 that returns 5 rows appends them and sets
                // currentPage to 4; one that returns none calls loadMoreEnd.
                if (bean.getData().size()>0)
                {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }
                else
                {
                    mAdapter.loadMoreEnd();
                }
            }
            else
            {
                // For an error code the rows and page number stay as they were; only a load-more
                // is marked failed, so a failed refresh just shows the message.
                ToastUtils.showLong(bean.getMsg());
                if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

}
