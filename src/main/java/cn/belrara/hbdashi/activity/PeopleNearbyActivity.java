/*
 * Lists people near the user's city one page per request, through a recycler base class that
 * supplies currentPage, refreshState and mAdapter. initData asks the presenter for the current
 * page. onSuccess either replaces the list on refresh or appends to it, and it advances the page
 * only when items came back. The right title icon opens the search page with index 3.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.PeopleNearbyAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.PeoplenearBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:附近的人
 */

public class PeopleNearbyActivity extends BaseRecyclerActivity implements
        BaseView {
    @BindView(R.id.titleRight)
    ImageView titleRight;

    private MyPresenter myPresenter = new MyPresenter(this);
    private List<PeoplenearBean.DataBean> data = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_people_nearby;
    }

    @Override
    protected void initView() {
        super.initView();
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PeopleNearbyActivity.this,HomeSearchActivity.class);
                intent.putExtra("index",3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // uid is sent only when someone is logged in. cityId and the page number are always sent.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(Constant.UserId)) {
            map.put("uid", Constant.UserId);
        }
        map.put("cityId", Constant.CityId);
        map.put("page", currentPage);
        myPresenter.peoplenearby(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new PeopleNearbyAdapter(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof PeoplenearBean) {
            PeoplenearBean bean = (PeoplenearBean) o;
            if (bean.getCode().equals("200")) {
                // A refresh replaces both the local copy and the adapter's list. Any other state
                // appends the page to both.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // A non-empty page moves currentPage on and marks the load-more step complete,
                // while an empty page tells the adapter there is nothing more. For example, if
                // currentPage is 1 and 10 people return, the next request asks for page 2, and a
                // later empty reply stops further loading.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected String getContent() {
        // Title text supplied to the base class.
        return "附近的人";
    }

    @Override
    public void onFailed(String s) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
