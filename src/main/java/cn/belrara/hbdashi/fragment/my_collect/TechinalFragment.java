/*
 * Shows the user's technical documents in a paged list. On a tap it decides whether the PDF viewer
 * opens directly or the user must first log in, become a member, have the view recorded, or pay.
 * Paging follows the other lists: onResume restarts at page 1, initData calls mytechnicaldatalist,
 * and onSuccess replaces or appends rows. The tapped item's id, title, pdf and isCollection are
 * copied into fields because the viewer may be opened later from two other places: the BaseBean
 * branch of onSuccess after a view is recorded, and onActivityResult after a recharge or payment.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class TechinalFragment extends BaseRecyclerFragment implements BaseView{

    private String type;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Mirrors the adapter rows in the same order, because onItemChildClick looks items up by
     * adapter position in this list.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    /**
     * These four fields are set only in onItemChildClick and read by the deferred viewer launches,
     * so they always describe the most recent tap.
     */
    private String id ="";
    private String title ="";
    private String pdf ="";
    private String isCollection = "";

    public static TechinalFragment getInstance(String type) {
        TechinalFragment fragment = new TechinalFragment();
        fragment.type = type;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means each return to the screen reloads from page 1 in refresh mode, for
        // example coming back from the viewer or the payment screen.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public int setLayoutId() {
        return  R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> paramLogin = new HashMap<>();
        paramLogin.put("uid", Constant.UserId);
        paramLogin.put("page",currentPage);
        myPresenter.mytechnicaldatalist(paramLogin);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter1();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the click_item child react. The fields are filled before any branch, so
        // every later path sees this item.
        if (view.getId() == R.id.click_item){
            id = data.get(position).id;
            // Uri.decode turns percent-encoded text such as "%20" into a space; the same decoded
            // title is passed to the viewer on every path.
            title = Uri.decode(data.get(position).title);
            pdf = data.get(position).pdf;
            isCollection = data.get(position).isCollection;

            // A missing collection flag is passed to the viewer as "0".
            if (isCollection == null){
                isCollection = "0";
            }

            // viewAuthority "1" opens the viewer at once. "2" checks membership and "3" checks
            // purchase. Any other value does nothing.
            if (data.get(position).viewAuthority.equals("1")){
                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", Uri.decode(data.get(position).title));
                intent.putExtra("pdf", data.get(position).pdf);
                intent.putExtra("isCollection", isCollection);
                startActivity(intent);
            }else if (data.get(position).viewAuthority.equals("2")){
                // When UserId equals "", the login screen opens instead and this tap goes no
                // further.
                if (Constant.UserId.equals("")){
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                    return;
                }
                // && binds tighter than ||, so the dialog shows for IsCompany "0" with isVIP "0",
                // or for IsCompany "1" with IsEnterpriseVIP "0". For example, IsCompany "1" with
                // isVIP "1" but IsEnterpriseVIP "0" still gets the dialog.
                if (Constant.IsCompany.equals("0") && Constant.isVIP.equals("0") || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))){
                    ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                            // Request code 1001 is shared with the payment screen, so
                            // onActivityResult cannot tell a recharge from a purchase. After
                            // either one it opens the viewer for the stored item.
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void Cancel() {

                        }
                    });
                    return;
                }
                // With isView "0", the server is first asked to record the view. The viewer opens
                // only when that call returns code 200 in onSuccess.
                if (data.get(position).isView.equals("0")){
                    Map<String, Object> paramLogin = new HashMap<>();
                    paramLogin.put("id", data.get(position).id);
                    paramLogin.put("uid", Constant.UserId);
                    myPresenter.technicaldataview(paramLogin);
                }else {
                    Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", Uri.decode(data.get(position).title));
                    intent.putExtra("pdf", data.get(position).pdf);
                    intent.putExtra("isCollection", isCollection);
                    startActivity(intent);
                }
            }else if (data.get(position).viewAuthority.equals("3")){
                // The same login gate as the membership branch: when UserId equals "", the login
                // screen opens and the tap stops.
                if (Constant.UserId.equals("")){
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                    return;
                }

                if (data.get(position).isBuy.equals("1")){
                    Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", Uri.decode(data.get(position).title));
                    intent.putExtra("pdf", data.get(position).pdf);
                    intent.putExtra("isCollection", isCollection);
                    startActivity(intent);
                }else {
                    final CoursewarelistBean.Data item = data.get(position);
                    ToolUtil.getContactTelDialog(getActivity(), "确认购买此技术资料？", new ToolUtil.OnConfirmListener() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(getContext(), PayActivity.class);
                            // The Confirm callback uses the item captured at tap time, so a
                            // refresh in between does not change which item is paid for.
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
    public void onSuccess(Object object) {
        if (object instanceof CoursewarelistBean) {
            CoursewarelistBean bean = (CoursewarelistBean) object;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // On refresh the mirror list is emptied before the new page is added, so its
                    // positions match the adapter again. Load-more appends to both in the same
                    // order.
                    if (data.size() > 0){
                        data.clear();
                    }
                    mAdapter.setNewData(bean.getData());
                    data.addAll(bean.getData());
                } else {
                    mAdapter.addData(bean.getData());
                    data.addAll(bean.getData());
                }
                // Example: 10 rows on page 1 set currentPage to 2. An empty page keeps the number
                // and calls loadMoreEnd.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

            }
        }else if (object instanceof BaseBean){
            // This branch answers technicaldataview. On code 200 it opens the viewer with the
            // fields saved at tap time; otherwise it shows the server's message.
            BaseBean bean = (BaseBean) object;
            if (bean.getCode().equals("200")){
                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("pdf", pdf);
                intent.putExtra("isCollection", isCollection);
                startActivity(intent);

            }else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with code 1001 opens the viewer; a cancelled recharge or
        // payment leaves the list as it was. The parameter named data shadows the list field
        // inside this method.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 1001){
                Intent intent = new Intent(getActivity(), TechnicalPdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("pdf", pdf);
                intent.putExtra("isCollection", isCollection);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // Only load-more failures are reported to the adapter; refresh failures leave the rows
        // unchanged.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }


}
