/*
 * Shows the user's message list, paged through the presenter. initData sends the user id and page
 * number, and onSuccess fills or extends mAdapter and advances currentPage. The screen reuses the
 * activity_balancerecord layout. Any successful reply also marks the messages as read by zeroing
 * the unread counter both in memory and in shared preferences. Analytics session time is reported
 * on resume and pause.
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
import cn.belrara.hbdashi.adapter.UserMymaillistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.UserMymaillistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMaillistActivity extends BaseRecyclerActivity implements BaseView{

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private List<String> data=new ArrayList<>();
    private MyPresenter myPresenter=new MyPresenter(this);

    @Override
    protected String getContent() {
        return "消息";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_balancerecord;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the onResume call, so the analytics session closes when the screen is paused.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){

    }


    @Override
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        return new UserMymaillistAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        Map<String, Object> map=new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.usermymaillist(map);
    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof UserMymaillistBean){
            UserMymaillistBean bean = (UserMymaillistBean) data;
            if(bean.getCode().equals("200")){
                // The reset happens on every "200" reply, load-more pages included, and before the
                // list is updated. Constant.noReadNum and the stored value are written together so
                // they stay equal.
                Constant.noReadNum=0;
                SharedPreferencesUtility.setNoReadNum(this, Constant.noReadNum);
                // A refresh replaces the adapter contents and a load-more appends. A non-empty
                // page then advances currentPage by one, while an empty one calls loadMoreEnd; for
                // example, page 3 with 0 items stops further loading and leaves currentPage at 3.
                if(refreshState==Constant.RefreshState.STATE_REFRESH){
                    mAdapter.setNewData(bean.getData());
                }else{
                    mAdapter.addData(bean.getData());
                }
                if(bean.getData().size()>0){
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }else{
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
}
