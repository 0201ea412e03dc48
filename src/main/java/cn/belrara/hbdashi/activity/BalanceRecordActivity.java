/*
 * Shows the current user's balance records as a paged list. BaseRecyclerActivity supplies
 * mAdapter, currentPage and refreshState and calls initData. This class builds the page request
 * and merges each reply into the adapter. A refresh replaces the rows and a load-more appends
 * them, and an empty page ends paging.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.UserBalancerecordAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.UserBalancerecordBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceRecordActivity extends BaseRecyclerActivity implements BaseView{

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private List<String> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    protected int setLayoutId() {
        return R.layout.activity_balancerecord;
    }

    @Override
    protected String getContent() {
        // The text handed to the base class for this screen.
        return "余额";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        // A new UserBalancerecordAdapter instance is returned on every call.
        return new UserBalancerecordAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initData() {
        // Requests the page given by currentPage for Constant.UserId; the reply arrives in
        // onSuccess.
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page",currentPage);
        myPresenter.userbalancerecord(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof UserBalancerecordBean) {
            UserBalancerecordBean bean = (UserBalancerecordBean) object;
            // A non-200 code leaves the rows and the load-more state as they were.
            if (bean.getCode().equals("200")) {
                // A refresh replaces all rows, and any other state appends the page to the
                // existing ones.
                if (refreshState == Constant.RefreshState.STATE_REFRESH){
                    mAdapter.setNewData(bean.getData());
                }else {
                    mAdapter.addData(bean.getData());
                }
                // A non-empty page moves currentPage on, so page 1 with rows makes the next
                // request ask for page 2. An empty page ends loading more.
                if (bean.getData().size()>0){
                        ++currentPage;
                        mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent needs the paired onResume/onPause calls to record time on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
