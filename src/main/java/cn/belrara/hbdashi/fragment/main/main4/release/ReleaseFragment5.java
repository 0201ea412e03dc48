/*
 * Shows the signed-in user's answers as a paged list and opens a tapped answer's details. initData
 * asks MyPresenter for the page held in currentPage. onSuccess replaces or extends both mdata and
 * the adapter, keeping them the same length so a click position reads the matching row, and it
 * advances the page only when rows came back.
 */
package cn.belrara.hbdashi.fragment.main.main4.release;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMyanswerlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMyanswerlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseFragment5 extends BaseRecyclerFragment implements BaseView {

    private List<String> data = new ArrayList<>();

    /**
     * Kept in the adapter's row order; onItemChildClick indexes it with the adapter position.
     */
    List<UserMyanswerlistBean.Data> mdata = new ArrayList<>();

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid",Constant.UserId) ;
        map.put("page",currentPage) ;
        myPresenter.usermyanswerlist(map);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String s) {
        // A failed refresh is not shown; only a failed load-more marks the footer.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMyanswerlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.click_item){
            Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
            // The details screen gets the id of the row's reward rather than an id of the row
            // itself, plus the fixed extras "2" and "free".
            intent.putExtra("id",mdata.get(position).reward.id);
            intent.putExtra("title","2");
            intent.putExtra("answerState","free");
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Object bean) {
        if(bean instanceof UserMyanswerlistBean){
            UserMyanswerlistBean bean1 = (UserMyanswerlistBean) bean;
            if(bean1.getCode().equals("200")){
                if(refreshState == Constant.RefreshState.STATE_REFRESH){
                    mdata = new ArrayList<>();
                    mdata.addAll(bean1.getData());
                    mAdapter.setNewData(bean1.getData());
                }else{
                    mdata.addAll(bean1.getData());
                    mAdapter.addData(bean1.getData());
                }
                // An empty page ends load-more and leaves currentPage unchanged, so the footer
                // asks for no further page.
                if(bean1.getData().size()>0){
                    mAdapter.loadMoreComplete();
                    currentPage++;
                }else{
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }
}
