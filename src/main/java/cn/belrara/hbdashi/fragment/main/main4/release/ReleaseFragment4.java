/*
 * Shows the signed-in user's business cooperation entries of type "2", with an empty audit-state
 * filter, as a paged list. A click opens an entry's details, and a long click deletes it after a
 * confirm dialog. initData builds the request from the shared page counter, and MyPresenter
 * answers through onSuccess or onFailed. mdata mirrors the adapter's rows one for one, so a click
 * position indexes it directly. A delete stores the row position in deleteIndex before the
 * request, and the later BaseBean reply uses it to drop that row.
 */
package cn.belrara.hbdashi.fragment.main.main4.release;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.BusinessCooperationDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMyBusinesslistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment1;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseFragment4 extends BaseRecyclerFragment1 implements BaseView {

    private List<String> data = new ArrayList<>();

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the rows in the adapter's order; every position the click handlers get is read from
     * here, so it must grow and shrink in step with the adapter's list.
     */
    private List<UserMyBusinesslistBean.Data> mdata = new ArrayList<>();

    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type","2");
        map.put("auditState","");
        // currentPage only advances in onSuccess after a non-empty page, so a repeated call after
        // a failure asks for the same page again.
        map.put("page",currentPage);
        myPresenter.usermybusinesslist(map);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String s) {
        // Only a load-more marks its footer as failed; a failed refresh leaves the current rows
        // and page as they are.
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
        return new UserMyBusinesslistAdapter(getContext());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.click_item){
            Intent intent = new Intent(getActivity(), BusinessCooperationDetailsActivity.class);
            intent.putExtra("id",mdata.get(position).id);
            intent.putExtra("type","2");
            startActivity(intent);
        }
    }

    /**
     * Position of the row whose delete was last confirmed; onSuccess reads it when the BaseBean
     * reply arrives.
     */
    private int deleteIndex;
    @Override
    public void onSuccess(Object bean) {
        // The list type is tested first, so a reply of that type takes the paging branch even if
        // it is also a BaseBean.
        if(bean instanceof UserMyBusinesslistBean){
            UserMyBusinesslistBean bean1 = (UserMyBusinesslistBean) bean;
            if(bean1.getCode().equals("200")){
                if(refreshState == Constant.RefreshState.STATE_REFRESH){
                    // On refresh mdata becomes a fresh list of the page's rows, while the adapter
                    // takes the reply's own list, so later changes to one list do not reach the
                    // other.
                    mdata = new ArrayList<>();
                    mdata.addAll(bean1.getData());
                    mAdapter.setNewData(bean1.getData());
                }else{
                    mdata.addAll(bean1.getData());
                    mAdapter.addData(bean1.getData());
                }
                // Example: page 1 returns 10 rows, so the footer completes and currentPage becomes
                // 2; if page 2 then returns 0 rows, the footer ends and currentPage stays 2.
                if(bean1.getData().size()>0){
                    mAdapter.loadMoreComplete();
                    currentPage++;
                }else{
                    mAdapter.loadMoreEnd();
                }
            }
        }else if(bean instanceof BaseBean){
            BaseBean bean2 = (BaseBean) bean;
            // The server message is shown before the code check, so a refused delete still tells
            // the user why.
            ToolUtil.showTip(bean2.getMessage());
            if(bean2.getCode().equals("200")){
                // Removes by the stored position and hands a copy of mdata to the adapter so both
                // lists stay the same length.
                mdata.remove(deleteIndex);
                mAdapter.setNewData(new ArrayList<>(mdata));
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        ToolUtil.getContactTelDialog(getActivity(), "确认删除此条合作信息？", new ToolUtil.OnConfirmListener() {
            @Override
            public void Confirm() {
                // Checked when the user confirms, not when the dialog opens; a row whose
                // auditState equals 0 only shows a tip and sends no request.
                if (mdata.get(position).auditState.equals(0)){
                    ToolUtil.showTip("审核中，不能删除");
                    return;
                }
                Map<String,Object> map = new HashMap<>();
                map.put("id",mdata.get(position).id);
                map.put("uid",Constant.UserId);
                deleteIndex = position;
                myPresenter.companybusinessdelete(map);

            }

            @Override
            public void Cancel() {

            }
        });
        // Returns at once, before the user answers the dialog, since the delete itself runs later
        // in Confirm.
        return false;
    }
}
