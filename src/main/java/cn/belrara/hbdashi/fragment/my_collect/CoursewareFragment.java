/*
 * Lists the user's collected courseware in pages and, for a tapped item, checks its viewing rule
 * before opening the details screen. Paging resets to page 1 on resume, and onSuccess replaces or
 * appends the rows. A click stores the item's id, image and title in fields, then does one of four
 * things: requests the detail endpoint, sends the user to log in, offers VIP recharge or offers a
 * purchase. Either the detail reply or an OK return from the recharge or payment screen with
 * request code 1001 opens CoursewareDetailsActivity with those stored fields.
 */
package cn.belrara.hbdashi.fragment.my_collect;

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
import cn.belrara.hbdashi.adapter.CoursewareListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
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

/*
  收藏 -> 课件
 */
public class CoursewareFragment extends BaseRecyclerFragment implements BaseView {
    private String type;
    private List<CoursewarelistBean.Data> data = new ArrayList<>();

    public static CoursewareFragment getInstance(String type) {
        CoursewareFragment sf = new CoursewareFragment();
        sf.type = type;
        return sf;
    }

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("type", "1");
        params.put("page", currentPage);
        myPresenter.usermycollectioncoursewarelist(params);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter();
    }

    /**
     * These are set on every click, before any request or dialog, because neither the detail reply
     * in onSuccess nor onActivityResult carries the item's position. They always describe the item
     * clicked last.
     */
    private String itemId = "";
    private String itemImg = "";
    private String itemTitle = "";

    /*
   item的点击事件
      * */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                //点击条目，先请求接口，成功后再跳转详情页面
                itemId = data.get(position).id;
                itemImg = data.get(position).img;
                itemTitle = data.get(position).title;
                // Only the values "1", "2" and "3" are handled. Any other viewAuthority value does
                // nothing beyond storing the item fields.
                if (data.get(position).viewAuthority.equals("1")) {  //1:全部可见  2：限会员可见  3：付费（单个购买）
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", data.get(position).id);
                    params.put("uid", Constant.UserId);
                    myPresenter.coursewaredetail(params);
                } else if (data.get(position).viewAuthority.equals("2")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                        return;
                    }
                    // Example: a job seeker (IsCompany "0") with isVIP "0" gets the recharge
                    // dialog and the method returns. With isVIP "1" this block is passed, the
                    // company check below is skipped and the detail request is sent.
                    if (Constant.IsCompany.equals("0")) {  //求职者
                        if (Constant.isVIP.equals("0")) { //isVIP：0：普通用户 1：VIP
                            ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                            return;
                        }
                    }
                    // An IsCompany value other than "0" or "1" skips both membership checks, so
                    // such a user goes straight to the detail request.
                    if (Constant.IsCompany.equals("1")) {  //企业
                        if (Constant.IsEnterpriseVIP.equals("0")) { //IsEnterpriseVIP  0非企业会员 1.企业会员
                            ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                            return;
                        }
                    }
                    // This is reached only when the user is logged in and has passed the
                    // membership check for their role.
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", data.get(position).id);
                    params.put("uid", Constant.UserId);
                    myPresenter.coursewaredetail(params);
                } else if (data.get(position).viewAuthority.equals("3")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                        return;
                    }
                    // An item already bought is requested the same way as a free one. Otherwise
                    // the purchase dialog opens, and nothing more happens until the user confirms.
                    if (data.get(position).isBuy.equals("1")) {  //1  说明已经购买了  0: 表示未购买
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", data.get(position).id);
                        params.put("uid", Constant.UserId);
                        myPresenter.coursewaredetail(params);
                    } else {
                        final CoursewarelistBean.Data item = data.get(position);
                        ToolUtil.getContactTelDialog(getActivity(), "确认购买此课件？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                // Uses the item captured when the dialog opened, so a reload
                                // before confirm does not change which item is paid for.
                                Intent intent = new Intent(getContext(), PayActivity.class);
                                intent.putExtra("money", item.money);
                                intent.putExtra("id", item.id);
                                intent.putExtra("ComeFrom", "课件");
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {

        // Two kinds of response arrive here, told apart by their bean type: the list page from
        // initData and the detail reply from a click.
        if (o instanceof CoursewarelistBean) {
            CoursewarelistBean bean = (CoursewarelistBean) o;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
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
            }
        } else if (o instanceof CoursewareDetailBean) {
            CoursewareDetailBean bean = (CoursewareDetailBean) o;
            if (bean.getCode().equals("200")) {
                // The detail screen is opened from the stored item fields rather than from the
                // reply body. A reply with a code other than "200" only shows its message.
                Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
                intent.putExtra("id", itemId);
                intent.putExtra("img", itemImg);
                intent.putExtra("title", itemTitle);
                startActivity(intent);
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent parameter hides the data field, but only the stored item fields are used
        // here. The recharge and purchase screens are both started with request code 1001, so an
        // OK result from either one opens the item that was clicked last.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent(getActivity(), CoursewareDetailsActivity.class);
            intent.putExtra("id", itemId);
            intent.putExtra("img", itemImg);
            intent.putExtra("title", itemTitle);
            startActivity(intent);
        }
    }
}
