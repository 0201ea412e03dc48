/*
 * Pages through business entries of the category given by the "type" extra, and the same extra
 * picks the title. Paging uses the inherited currentPage and refreshState as in the other list
 * screens. A tap on an entry checks login and membership flags in Constant. The entry's owner
 * opens the detail web page at once. Other permitted users first send a businessdetail request,
 * and the page opens from onSuccess using the stored selectId. Users without permission get a
 * dialog leading to VIP recharge.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.MyBusinesslistAdapter3;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.BusinessDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分包业务列表
 */
public class MyBusinessListActivity<T> extends BaseRecyclerActivity implements BaseView<T> {

    private MyPresenter myPresenter = new MyPresenter(this);
    private ArrayList<MyBusinessBean.DataBean> data = new ArrayList<>();
    /**
     * The id whose detail request is pending; onSuccess reads it when the BusinessDetailBean
     * arrives.
     */
    private String selectId = "";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_business_list;
    }

    @Override
    protected String getContent() {
        // A missing "type" extra throws here. Values "1" to "3" map to fixed titles, and every
        // other value, e.g. "4", gets the fourth title.
        if (getIntent().getStringExtra("type").equals("1")) {
            return "检测分包";
        } else if (getIntent().getStringExtra("type").equals("2")) {
            return "危废转移";
        } else if (getIntent().getStringExtra("type").equals("3")) {
            return "耗材采购";
        } else {
            return "仪器设备采购";
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        return new MyBusinesslistAdapter3(this);
    }


    @Override
    public void initData() {

        Map<String, Object> map = new HashMap<>();

        map.put("type", getIntent().getStringExtra("type"));
        // Paging runs as in MoreReplyActivity: currentPage moves on only after a non-empty page.
        map.put("page", currentPage);
        myPresenter.businesslist(map);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.item) {
            // When Constant.UserId equals the empty string, the login screen opens instead.
            if (Constant.UserId.equals("")) {
                OpenUtil.openActivity(MyBusinessListActivity.this, LoginActivity.class);
            } else {
                // && binds tighter than ||, so access is granted in three cases. The first is
                // IsCompany "0" with isVIP "1", the second is IsCompany "1" with IsEnterpriseVIP
                // "1", and the third is an entry whose user id equals Constant.UserId.
                if (Constant.IsCompany.equals("0") && Constant.isVIP.equals("1") || Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("1") || data.get(position).getUserId().equals(Constant.UserId)) {
                    // Non-owners go through businessdetail first, and the page opens only if that
                    // reply has code "200"; owners skip the request.
                    if (!data.get(position).getUserId().equals(Constant.UserId)) {
                        selectId = data.get(position).getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        map.put("id", data.get(position).getId());
                        myPresenter.businessdetail(map);


                    } else {
                        Intent intent = new Intent(MyBusinessListActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "详情");
                        // The page URL carries the entry id and the current user id as query
                        // parameters.
                        intent.putExtra("url", Constant.Base_Url01 + "mobile/entrustxq.html?id=" + data.get(position).getId() + "&userid=" + Constant.UserId);
                        startActivity(intent);

                    }


                } else {
                    // Confirming starts the recharge screen with request code 1001; Cancel does
                    // nothing.
                    ToolUtil.getContactTelDialog(MyBusinessListActivity.this, "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(MyBusinessListActivity.this, VIPRechargeActivity.class);
                            startActivityForResult(intent, 1001);

                        }

                        @Override
                        public void Cancel() {

                        }
                    });


                }
            }

        }
    }

    @Override
    public void onSuccess(T o) {
        if (o instanceof MyBusinessBean) {
            // The refresh indicator stops on every list reply, whatever its code.
            refreshLayout.finishRefresh();
            MyBusinessBean bean = (MyBusinessBean) o;
            if (bean.getCode().equals("200")) {
                // A refresh replaces the list and any other state appends; a non-"200" code shows
                // the server's msg instead.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0)
                        data.clear();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());

                }

                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                ToastUtils.showLong(bean.getMsg());
                if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }
            }


        } else if (o instanceof BusinessDetailBean) {
            // Opens the same page as the owner path, but with selectId; a failure shows
            // getMessage, not getMsg.
            BusinessDetailBean bean = (BusinessDetailBean) o;
            if (bean.getCode().equals("200")) {
                Intent intent = new Intent(MyBusinessListActivity.this, WebViewActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", Constant.Base_Url01 + "mobile/entrustxq.html?id=" + selectId + "&userid=" + Constant.UserId);
                startActivity(intent);

            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }

    }

    @Override
    public void onFailed(String msg) {
        // A failed request also stops the refresh indicator, and the error text is shown as a
        // toast.
        refreshLayout.finishRefresh();
        ToastUtils.showLong(msg);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
