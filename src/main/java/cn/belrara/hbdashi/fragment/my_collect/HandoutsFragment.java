/*
 * Shows the user's collected handouts as a paged list and turns a tap on a row into a detail
 * request, the login screen, a membership prompt or a payment screen, depending on the row's
 * viewAuthority and isBuy values and the login and membership flags in Constant. Each resume
 * reloads from page 1, and initData sends the request through MyPresenter, which answers through
 * onSuccess or onFailed on this fragment. The data list is kept in step with the adapter so a
 * click position indexes both. The id and title of the last tapped row are held in fields because
 * the detail response and the return from the recharge or pay screen both need them after the
 * click handler has finished.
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
import cn.belrara.hbdashi.activity.CoursePdfShowActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.CoursewareListAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏  --   讲义成果
 */
public class HandoutsFragment extends BaseRecyclerFragment implements BaseView {
    /**
     * Mirrors the adapter's rows so onItemChildClick can look up the tapped row by position; it is
     * emptied only on a refresh and grows by one page on each other successful load.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;
    /**
     * Set on each tap of click_item and read later by onSuccess and onActivityResult; both start
     * as empty strings rather than null.
     */
    private String id="";
    private String title="";

    public static HandoutsFragment getInstance(String type) {
        HandoutsFragment newInstance = new HandoutsFragment();
        newInstance.type = type;
        return newInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restarting at page 1 in refresh mode on every resume means that coming back from a detail,
     * login or payment screen replaces the list rather than appending another copy of the first
     * page.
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
        // The request carries the fixed type "2" along with the user id and current page;
        // currentPage is advanced only in onSuccess, so a failed request leaves the same page
        // number for the next try.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("type", "2");
        params.put("page", currentPage);
        myPresenter.usermycollectioncoursewarelist(params);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter1();
    }

    /**
     * Only click_item is handled. A row with viewAuthority "1" goes straight to a detail request;
     * "2" needs a logged-in user who passes the membership check; "3" needs a logged-in user and
     * either isBuy "1" or a payment. Any other viewAuthority value does nothing. The detail answer
     * arrives in onSuccess, which opens the PDF screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_item:
                id = data.get(position).id;
                title = data.get(position).title;
                if (data.get(position).viewAuthority.equals("1")){
                    Map<String,Object> params=new HashMap<>();
                    params.put("id",id);
                    params.put("uid",Constant.UserId);
                    myPresenter.coursewaredetail(params);
                }else if(data.get(position).viewAuthority.equals("2")){
                    // An empty UserId sends the user to the login screen instead of any request.
                    if (Constant.UserId.equals("")){
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    }else {
                        // Because && binds tighter than ||, the prompt appears when IsCompany is
                        // "0" and isVIP is "0", or when IsCompany is "1" and IsEnterpriseVIP is
                        // "0"; every other combination goes straight to the detail request.
                        if (Constant.IsCompany.equals("0")&&Constant.isVIP.equals("0")||Constant.IsCompany.equals("1")&&Constant.IsEnterpriseVIP.equals("0")){
                            ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                    // Request code 1001 is shared with the pay screen, so a
                                    // successful return from either one leads to the same detail
                                    // request in onActivityResult.
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });

                        }else {
                            Map<String,Object> params=new HashMap<>();
                            params.put("id",id);
                            params.put("uid",Constant.UserId);
                            myPresenter.coursewaredetail(params);
                        }
                    }
                }else if(data.get(position).viewAuthority.equals("3")){
                    if (Constant.UserId.equals("")){
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    }else {
                        if (data.get(position).isBuy.equals("1")){
                            Map<String,Object> params=new HashMap<>();
                            params.put("id",id);
                            params.put("uid",Constant.UserId);
                            myPresenter.coursewaredetail(params);
                        }else {
                            // Declared final so the anonymous listener below can read it when
                            // Confirm runs.
                            final CoursewarelistBean.Data item = data.get(position);
                            ToolUtil.getContactTelDialog(getActivity(), "确认购买此讲义？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), PayActivity.class);
                                    // The price comes from the item captured when the dialog
                                    // opened, not from the row at that index when Confirm is
                                    // pressed.
                                    intent.putExtra("money", item.money);
                                    intent.putExtra("id", id);
                                    intent.putExtra("ComeFrom", "课件");
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * A list response replaces the rows on refresh and appends them otherwise; a page with rows
     * advances currentPage, while an empty page tells the adapter there is no more to load. For
     * example, after a resume page 1 returns 10 rows, currentPage becomes 2 and the next load-more
     * asks for page 2. A detail response opens the PDF screen for the stored id and title.
     * Responses whose code is not "200" are ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof CoursewarelistBean) {
            CoursewarelistBean bean = (CoursewarelistBean) o;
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
        }else if (o instanceof CoursewareDetailBean){
            CoursewareDetailBean bean = (CoursewareDetailBean) o;
            if (bean.getCode().equals("200")) {
                Intent intent = new Intent(getActivity(), CoursePdfShowActivity.class);
                intent.putExtra("id", id);
                // Uri.decode turns percent-escapes in the stored title back into characters, so
                // "a%20b" arrives as "a b".
                intent.putExtra("title",Uri.decode(title));
                intent.putExtra("pdf", bean.getData().fileContent);
                intent.putExtra("isCollection", bean.getData().isCollection);
                intent.putExtra("viewAuthority", bean.getData().viewAuthority);
                startActivity(intent);
            }
        }
    }

    /**
     * Only a load-more failure is passed to the adapter, which marks the load-more footer as
     * failed; a failed refresh leaves the list as it was.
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


    /**
     * On RESULT_OK with code 1001 the detail request is sent again for the row last tapped, so a
     * finished recharge or payment leads to the PDF screen once the server answers. onResume also
     * runs after the return and reloads page 1 separately.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&&requestCode==1001) {
            Map<String,Object> params=new HashMap<>();
            params.put("id",id);
            params.put("uid",Constant.UserId);
            myPresenter.coursewaredetail(params);
        }
    }
}
