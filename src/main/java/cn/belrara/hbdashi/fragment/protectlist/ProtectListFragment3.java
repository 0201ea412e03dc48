/*
 * Shows a paged list of courseware for the talent whose id is in Constant.TalentId, asking for
 * each page through MyPresenter and getting the reply in onSuccess, since this fragment is the
 * presenter's view. onSuccess copies each page into the local data list, which is what item taps
 * read, and moves currentPage forward only when a page had rows. A tap on an item's click_item
 * view branches on its viewAuthority: "1" opens the details screen at once, "2" needs login and
 * membership, and "3" needs login and a purchase. The tapped item's id, image and title are saved
 * first, so onActivityResult can open the details screen when recharge or payment returns
 * RESULT_OK with request code 1001.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CoursewareDetailsActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.adapter.TalentCoursewareListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.TalentCoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtectListFragment3 extends BaseRecyclerFragment implements BaseView {

    /**
     * Holds every loaded row in adapter order; onItemChildClick indexes it by adapter position, so
     * onSuccess must change it in step with mAdapter.
     */
    private List<TalentCoursewarelistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter;
    /**
     * These three hold the last tapped item and stay empty until the first tap; onActivityResult
     * builds the details intent from them, not from the returned intent.
     */
    private String itemId = "";
    private String itemImg = "";
    private String itemTitle = "";

    public ProtectListFragment3() {
        // The presenter is built with this fragment as its view, so replies come back through
        // onSuccess and onFailed.
        myPresenter = new MyPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Sends the global talent id and the current page number; this fragment only ever
        // increments currentPage and never resets it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.TalentId);
        map.put("page", currentPage);
        myPresenter.talentcoursewarelist(map);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentCoursewareListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the view with id click_item reacts; taps on any other child view are ignored.
        if (view.getId() == R.id.click_item) {
            // Saved before any branch, even for viewAuthority "1", so a later recharge or payment
            // result can reopen this item.
            itemId = data.get(position).id;
            itemImg = data.get(position).img;
            itemTitle = data.get(position).title;
            // viewAuthority is compared as a string; any value other than "1", "2" or "3" makes
            // the tap do nothing.
            if (data.get(position).viewAuthority.equals("1")) {
                Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("img", data.get(position).img);
                intent.putExtra("title", data.get(position).title);
                startActivity(intent);
            } else if (data.get(position).viewAuthority.equals("2")) {
                if (Constant.UserId.equals("")) { //未登录
                    // Only the login screen opens; the tap is not resumed, so the user must tap
                    // the item again after logging in.
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                } else {
                    // A personal account (IsCompany "0") is blocked when isVIP is "0", and a
                    // company account (IsCompany "1") is blocked when IsEnterpriseVIP is "0". For
                    // example, IsCompany "1" with IsEnterpriseVIP "0" shows the dialog even if
                    // isVIP is "1"; any other IsCompany value goes straight to details.
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0")) || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) { //未开通会员或企业会员
                        ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                // Request code 1001 is also used by the purchase path;
                                // onActivityResult does not tell them apart and opens the saved
                                // item in both cases.
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("img", data.get(position).img);
                        intent.putExtra("title", data.get(position).title);
                        startActivity(intent);
                    }
                }
            } else if (data.get(position).viewAuthority.equals("3")) {
                if (Constant.UserId.equals("")) { //未登录
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                } else {
                    // isBuy "1" means the courseware is already bought; any other value asks the
                    // user to confirm a purchase.
                    if (data.get(position).isBuy.equals("1")) {
                        Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("img", data.get(position).img);
                        intent.putExtra("title", data.get(position).title);
                        startActivity(intent);
                    } else {//未购买
                        ToolUtil.getContactTelDialog(getActivity(), "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(getContext(), PayActivity.class);
                                // The row is read again when the user confirms, not when the
                                // dialog opens; the payment screen gets the price, the id and a
                                // source tag.
                                intent.putExtra("money", data.get(position).money);
                                intent.putExtra("id", data.get(position).id);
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
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Replies of other types are ignored, and a code other than "200" is dropped without
        // touching the adapter or the load-more state.
        if (o instanceof TalentCoursewarelistBean) {
            TalentCoursewarelistBean beans = (TalentCoursewarelistBean) o;
            if (beans.getCode().equals("200")) {
                // On refresh, both the local list and the adapter are replaced; otherwise both are
                // appended to, which keeps positions in data matching the adapter.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(beans.getData());
                    mAdapter.setNewData(beans.getData());
                } else {
                    data.addAll(beans.getData());
                    mAdapter.addData(beans.getData());
                }
                // A non-empty page moves to the next page number; for example, if currentPage is 1
                // and 10 rows arrive, it becomes 2 and loading more stays on. An empty page calls
                // loadMoreEnd and leaves currentPage as it is.
                if (beans.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Any failed request lands here, but the adapter is told only while loading more; a failed
        // refresh shows nothing.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter named data hides the field data, so inside this method data means the
        // returned intent.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reached after recharge (authority "2") or payment (authority "3"); a cancelled
            // result leaves the user on the list.
            if (requestCode == 1001) {
                Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                intent.putExtra("id", itemId);
                intent.putExtra("img", itemImg);
                intent.putExtra("title", itemTitle);
                startActivity(intent);
            }
        }
    }
}
