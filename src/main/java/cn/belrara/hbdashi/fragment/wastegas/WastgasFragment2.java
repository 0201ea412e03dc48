/*
 * Shows a talent's paged courseware list and decides, for each tapped row, whether the user may
 * open it. A tap saves the row's coursewareId, img and title, then branches on viewAuthority. "1"
 * requests the detail at once, "2" needs a login and a matching membership, and "3" needs a login
 * and a purchase. A 200 detail response opens the details screen with the saved fields. Returning
 * RESULT_OK from the recharge or payment screen (request code 1001) opens the same screen
 * directly. The saved fields are the only link between the tap and those later callbacks, so the
 * row tapped last is the one opened.
 */
package cn.belrara.hbdashi.fragment.wastegas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CoursewareDetailsActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.TalentCoursewareListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentCoursewarelistBean;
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

public class WastgasFragment2 extends BaseRecyclerFragment implements BaseView {
    /**
     * Copy of the adapter's rows, indexed by click position; it is replaced by a new list on
     * refresh and appended to on load-more.
     */
    private List<TalentCoursewarelistBean.Data> mdata = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Fields of the row tapped last, read later by onSuccess and onActivityResult to open its
     * details.
     */
    private String itemId = "", itemImg = "", itemTitle = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    protected void initData() {
        //人才课件
        Map<String, Object> map2 = new HashMap<>();
        map2.put("id", Constant.TalentId);
        // uid is sent only when a user is logged in, so a guest still gets the list.
        if (!TextUtils.isEmpty(Constant.UserId)) {
            map2.put("uid", Constant.UserId);
        }
        map2.put("page", currentPage);
        myPresenter.talentcoursewarelist(map2);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentCoursewareListAdapter();
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // Only a failed load-more is reported to the adapter; a failed refresh changes nothing.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // Saved before any branch, so that a later detail response or a returning screen
                // opens this row.
                itemId = mdata.get(position).coursewareId;
                itemImg = mdata.get(position).img;
                itemTitle = mdata.get(position).title;
                // A viewAuthority other than "1", "2" or "3" makes the tap do nothing.
                if (mdata.get(position).viewAuthority.equals("1")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mdata.get(position).coursewareId);
                    map.put("uid", Constant.UserId);
                    // The details screen opens only after this request returns code 200 in
                    // onSuccess.
                    myPresenter.coursewaredetail(map);
                } else if (mdata.get(position).viewAuthority.equals("2")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    } else {
                        // A personal account (IsCompany "0") needs isVIP other than "0", and a
                        // company account (IsCompany "1") needs IsEnterpriseVIP other than "0".
                        // For example, IsCompany "1" with IsEnterpriseVIP "0" shows the recharge
                        // prompt. Any other IsCompany value goes straight to the detail request.
                        if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0")) ||
                                (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                            ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                    // Request code 1001 makes a successful recharge open the saved
                                    // row's details in onActivityResult.
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", mdata.get(position).coursewareId);
                            map.put("uid", Constant.UserId);
                            myPresenter.coursewaredetail(map);
                        }
                    }
                } else if (mdata.get(position).viewAuthority.equals("3")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                    } else {
                        // isBuy "1" requests the detail; any other value offers the payment
                        // screen.
                        if (mdata.get(position).isBuy.equals("1")) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", mdata.get(position).coursewareId);
                            map.put("uid", Constant.UserId);
                            myPresenter.coursewaredetail(map);
                        } else {
                            ToolUtil.getContactTelDialog(getActivity(), "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), PayActivity.class);
                                    // The amount and id are read from mdata when the user
                                    // confirms, using the tapped position.
                                    intent.putExtra("money", mdata.get(position).money);
                                    intent.putExtra("id", mdata.get(position).coursewareId);
                                    intent.putExtra("ComeFrom", "课件");
                                    // Shares request code 1001 with the recharge screen, so either
                                    // one returning RESULT_OK opens the details.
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

    @Override
    public void onSuccess(Object result) {
        if (result instanceof TalentCoursewarelistBean) {
            TalentCoursewarelistBean t = (TalentCoursewarelistBean) result;
            if (t.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A fresh list replaces the old one rather than clearing it.
                    mdata = new ArrayList<>();
                    mdata.addAll(t.getData());
                    mAdapter.setNewData(t.getData());
                } else {
                    mdata.addAll(t.getData());
                    mAdapter.addData(t.getData());
                }
                // An empty page ends loading more; any other page advances currentPage for the
                // next request.
                if (t.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        } else if (result instanceof CoursewareDetailBean) {
            CoursewareDetailBean t = (CoursewareDetailBean) result;
            if (t.getCode().equals("200")) {
                Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                intent.putExtra("id", itemId);
                intent.putExtra("img", itemImg);
                intent.putExtra("title", itemTitle);
                this.startActivity(intent);
            } else {
                // A non-200 detail response shows its message and opens nothing.
                ToastUtils.showLong(t.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Opens the details without another detail request, using the fields saved on the
                // last tap.
                Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                intent.putExtra("id", itemId);
                intent.putExtra("img", itemImg);
                intent.putExtra("title", itemTitle);
                this.startActivity(intent);
            }
        }
    }
}
