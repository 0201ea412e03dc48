/*
 * Shows the user's points balance above a paged list of point records. The base recycler activity
 * supplies currentPage, refreshState, refreshLayout and mAdapter. initData sends the user id and
 * page to the presenter, which answers through onSuccess because this class implements BaseView.
 * Each successful reply sets the balance text, then replaces or extends the list and advances the
 * page. The title bar's right-hand text opens a rule dialog.
 */
package cn.belrara.hbdashi.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.IntegralAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.IntegralRecordBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.RuleDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIntegralActivity extends BaseRecyclerActivity implements BaseView{

    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.myIntegral)
    TextView myIntegral;
    private RuleDialog ruleDialog;

    /**
     * The presenter is built with this activity as its view, so results come back through
     * onSuccess and onFailed below.
     */
    private MyPresenter myPresenter=new MyPresenter(this);

    private List<IntegralRecordBean.DataBean> data=new ArrayList<>();

    @Override
    protected String getContent() {
        return "积分";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("规则");
        // Created once here and only shown on taps, so every tap reuses the same dialog instance.
        ruleDialog=new RuleDialog(this,"规则",Constant.Base_Url+"integralrule.aspx");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.change, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change:
                break;
            case R.id.titleRight:
                // These guards skip a tap when the dialog does not exist yet or is already on
                // screen, so show is never called on a visible dialog. The change case does
                // nothing.
                if(ruleDialog==null){
                    return;
                }
                if(ruleDialog.isShowing()){
                    return;
                }
                ruleDialog.show();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){

    }


    @Override
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        return new IntegralAdapter(this );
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
        myPresenter.integralrecord(map);
    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof IntegralRecordBean){
            // The refresh indicator is stopped before the code check, so it also stops when the
            // reply code is not "200".
            refreshLayout.finishRefresh();
            IntegralRecordBean bean = (IntegralRecordBean) data;
            if(bean.getCode().equals("200")){
                myIntegral.setText(bean.getMyIntegral());
                // A pull-to-refresh swaps in a fresh list built from this page, while a load-more
                // appends the page to both data and the adapter.
                if(refreshState==Constant.RefreshState.STATE_REFRESH){
                    this.data = new ArrayList<>();
                    this.data.addAll(bean.getData());
                    mAdapter.setNewData(new ArrayList<>(this.data));
                }else{
                    this.data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Only a non-empty page moves currentPage on: if page 1 returns 10 records, the
                // next request asks for page 2. An empty reply calls loadMoreEnd and leaves
                // currentPage unchanged.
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
