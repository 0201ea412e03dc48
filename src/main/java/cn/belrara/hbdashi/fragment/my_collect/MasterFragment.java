/*
 * Lists the professionals the user follows, page by page, and opens a person's page or the
 * ask-question screen from a row tap. Each resume resets to page 1 in refresh mode and calls
 * initData, whose request through MyPresenter comes back to onSuccess or onFailed. The data list
 * mirrors the adapter so a click position picks the right person.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AskQuestionsActivity;
import cn.belrara.hbdashi.activity.WastegasActivity;
import cn.belrara.hbdashi.adapter.ProfessionPersonlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionPersonlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterFragment extends BaseRecyclerFragment implements BaseView {
    private List<ProfessionPersonlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    public static MasterFragment getInstance(String type) {
        MasterFragment newInstance = new MasterFragment();
        newInstance.type = type;
        return newInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resetting page and state here reloads the first page whenever the fragment comes back into
     * view, replacing rather than appending rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("page", currentPage);
        myPresenter.usermyattentionprofessionlist(params);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new ProfessionPersonlistAdapter();
    }

    /**
     * click_item opens WastegasActivity with the tapped person's id. click_askquestion opens the
     * ask screen with the fixed type "2" and nothing from the row, so position is not used there.
     * Other ids do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), WastegasActivity.class);
                intent.putExtra("id",data.get(position).id);
                startActivity(intent);
                break;
            case R.id.click_askquestion:
                Intent intent1 = new Intent(getActivity(), AskQuestionsActivity.class);
                intent1.putExtra("type","2");
                startActivity(intent1);
                break;
        }
    }

    /**
     * With code "200" a refresh clears and refills the list, while any other state appends. A page
     * with rows moves currentPage on by one, e.g. from 1 to 2, and an empty page calls loadMoreEnd
     * so the adapter stops loading more. Other response types and codes are ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof ProfessionPersonlistBean) {
            ProfessionPersonlistBean bean = (ProfessionPersonlistBean) o;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size()>0){
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                if (bean.getData().size() > 0) {
                    currentPage += 1;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * A failure in refresh mode shows nothing; only a load-more failure is passed to the adapter.
     */
    @Override
    public void onFailed(String e) {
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
