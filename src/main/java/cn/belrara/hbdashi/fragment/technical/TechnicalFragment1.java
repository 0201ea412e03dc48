/*
 * Lists technical documents for one class id page by page and, when a row is tapped, decides
 * whether to open the PDF viewer, send the user to log in, offer VIP recharge, record a first
 * view, or offer a purchase. The presenter answers through onSuccess. A CoursewarelistBean fills
 * the adapter and the local data list together, and any other BaseBean is the reply to the view
 * request. Each tap copies the row's id, title, pdf and isCollection into fields, so the later
 * BaseBean reply and onActivityResult can open the viewer for that row. onResume always restarts
 * from page 1 in refresh state.
 */
package cn.belrara.hbdashi.fragment.technical;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.TechnicalPdfShowActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.CoursewareListAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicalFragment1 extends BaseRecyclerFragment implements BaseView {

    /**
     * Set only by getInstance and sent as "classId" on every list request; it stays null if the
     * fragment is built any other way.
     */
    private String classId;
    /**
     * Holds the same rows in the same order as the adapter, so an adapter position can index it
     * directly. A refresh replaces its contents and a load-more appends to them.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    /**
     * The presenter is built with this fragment as its view, so request results come back through
     * onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * These fields hold the last tapped row and are read by the BaseBean branch of onSuccess and
     * by onActivityResult. They stay empty until the first tap.
     */
    private String id = "";
    private String title = "";
    private String pdf = "";
    private String isCollection = "";

    /**
     * The only place classId is assigned.
     */
    public static TechnicalFragment1 getInstance(String classId) {
        TechnicalFragment1 technicalFragment = new TechnicalFragment1();
        technicalFragment.classId = classId;
        return technicalFragment;
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.technicaldatalist(map);
    }

    /**
     * Sends the same request as initData. It is used after a successful recharge or payment
     * result.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.technicaldatalist(map);
    }

    @Override
    public int setLayoutId() {
        return R.layout.technical_fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Returning from the viewer, login or payment always reloads page 1 and replaces the list,
        // so changed flags such as isBuy or isView are picked up.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }
    @Override
    @NonNull
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter1();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            // These values are stored before branching so the asynchronous paths below can still
            // open the right document.
            id = data.get(position).id;
            // Titles are percent-decoded, so for example "a%20b" becomes "a b".
            title = Uri.decode(data.get(position).title);
            pdf = data.get(position).pdf;
            isCollection = data.get(position).isCollection;
            Constant.viewAuthority = data.get(position).viewAuthority;

            // Only "1", "2" and "3" are handled. Any other value stores the fields and does
            // nothing else.
            if (data.get(position).viewAuthority.equals("1")) {
                //免费查看
                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", Uri.decode(data.get(position).title));
                intent.putExtra("pdf", data.get(position).pdf);
                intent.putExtra("isCollection", data.get(position).isCollection);
                startActivity(intent);

            } else if (data.get(position).viewAuthority.equals("2")) {
                //VIP会员可见
                //先判断用户是否登录
                if (Constant.UserId.equals("")) {
                    // An empty UserId means no one is logged in, so the login screen opens and
                    // nothing else happens.
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                    return;
                }
                //判断用户身份（个人用户、企业用户）
                if (Constant.IsCompany.equals("0") && Constant.isVIP.equals("0") ||
                        Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0")) {
                    //提示用户去充值VIP才能查看
                    ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                            // Request code 1001 is shared with the purchase flow, and
                            // onActivityResult treats both the same way.
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void Cancel() {

                        }
                    });
                    return;
                }
                //是否已查看过
                if (data.get(position).isView.equals("0")) {
                    //未查看过，先提交查看请求
                    Map<String, Object> map = new HashMap<>();
                    // The viewer is not opened here. It opens when the BaseBean reply with code
                    // "200" reaches onSuccess, using the stored fields.
                    map.put("id", data.get(position).id);
                    map.put("uid", Constant.UserId);
                    myPresenter.technicaldataview(map);
                } else {
                    //已查看过
                    Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", Uri.decode(data.get(position).title));
                    intent.putExtra("pdf", data.get(position).pdf);
                    intent.putExtra("isCollection", data.get(position).isCollection);
                    startActivity(intent);
                }

            } else if (data.get(position).viewAuthority.equals("3")) {
                //单独购买可见
                //先判断用户是否登录
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                    return;
                }

                //是否已购买
                if (data.get(position).isBuy.equals("1")) {
                    //已购买
                    Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", Uri.decode(data.get(position).title));
                    intent.putExtra("pdf", data.get(position).pdf);
                    intent.putExtra("isCollection", data.get(position).isCollection);
                    startActivity(intent);
                } else {
                    //未购买
                    //提示用户购买
                    final CoursewarelistBean.Data item = data.get(position);
                    ToolUtil.getContactTelDialog(getActivity(), "确认购买此技术资料？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(getContext(), PayActivity.class);
                            // The item is captured at tap time, so a refresh that replaces the
                            // list before Confirm does not change which item is paid for.
                            intent.putExtra("money", item.money);
                            intent.putExtra("id", item.id);
                            intent.putExtra("ComeFrom", "技术资料");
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
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String message) {
        // Only load-more failures are reported to the adapter. A failed refresh leaves the current
        // list and page unchanged.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof CoursewarelistBean) {
            CoursewarelistBean coursewarelist = (CoursewarelistBean) response;
            // A reply whose code is not "200" is ignored without any message.
            if (coursewarelist.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // Clearing data and then adding the same list that went to setNewData keeps
                    // data and the adapter in step.
                    if (data.size() > 0) {
                        data.clear();
                    }
                    mAdapter.setNewData(coursewarelist.getData());
                    data.addAll(coursewarelist.getData());
                } else {
                    mAdapter.addData(coursewarelist.getData());
                    data.addAll(coursewarelist.getData());
                }

                //判断是否还有下一页 有 currentPage++ 没有 LoadMoreEnd
                if (coursewarelist.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (response instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) response;
            if (baseBean.getCode().equals("200")) {

                // Opens the row stored at the tap that sent the view request, not whatever row is
                // tapped later.
                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("pdf", pdf);
                intent.putExtra("isCollection", isCollection);
                startActivity(intent);
            } else {
                ToastUtils.showLong(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts here. A cancelled recharge or payment simply returns, and onResume
        // still reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: {
                    // Opens the document for the stored row, then reloads page 1 so the list shows
                    // the new purchase or VIP state.
                    Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", title);
                    intent.putExtra("pdf", pdf);
                    intent.putExtra("isCollection", isCollection);
                    startActivity(intent);
                    currentPage = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    getData();

                }
            }
        }
    }
}
