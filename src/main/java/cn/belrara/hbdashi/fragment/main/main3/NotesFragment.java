/*
 * Shows courseware handouts in a paged, refreshable list filtered by two dropdown menus, one for
 * sort order and one for industry, and sends item taps to a detail screen, login, VIP recharge or
 * purchase. Requests go through the presenter, and replies come back through onSuccess, which
 * branches on the bean type: list pages fill the adapter, the industry list builds the second
 * menu, and a detail reply opens the PDF viewer. The sort, industry and page fields hold the
 * current query, so each menu change resets paging and re-queries with the other filter kept.
 */
package cn.belrara.hbdashi.fragment.main.main3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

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
import cn.belrara.hbdashi.myretrofit.bean.IndustrylistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesFragment extends BaseRecyclerFragment implements BaseView,
        DropdownI.SingleRow {
    @BindView(R.id.btn1)
    @fj.dropdownmenu.lib.ion.ViewInject(R.id.btn1)
    DropdownButton btn1;
    @BindView(R.id.btn2)
    @fj.dropdownmenu.lib.ion.ViewInject(R.id.btn2)
    DropdownButton btn2;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.lv1)
    @fj.dropdownmenu.lib.ion.ViewInject(R.id.lv1)
    DropdownColumnView lv1;
    @BindView(R.id.lv2)
    @fj.dropdownmenu.lib.ion.ViewInject(R.id.lv2)
    DropdownColumnView lv2;
    /**
     * Sort-menu rows built by btntype; position 0 is the initial selection.
     */
    private List<DropdownItemObject> itemType;
    /**
     * Mirror of the adapter's rows, kept in the same order, so a tap position can be used to read
     * id, title, viewAuthority, isBuy and money.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    /**
     * Passes this fragment as the view, so replies from the presenter's calls land in onSuccess or
     * onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Decoded industry names from the industry reply; onSingleChanged checks membership here to
     * tell an industry pick from a sort pick, since both menus share one listener.
     */
    private List<String> data1 = new ArrayList<>();
    private String sequence = "0";//0最新   1最热
    /**
     * Empty means all industries; it is still sent as an empty "industryId" parameter.
     */
    private String industryId = "";
    /**
     * Page number as sent to the server, copied from the base class's currentPage or set to "1" on
     * a filter change.
     */
    private String page = "";
    /**
     * Id and title of the last tapped item, read again when the detail reply or the payment result
     * arrives.
     */
    private String id = "";
    private String title = "";
    @Override
    public int setLayoutId() {
        return R.layout.layout_main3_recycler;
    }

    @Override
    public void initView() {
        super.initView();
        // Both dropdown setup calls take the mask view; the second one fills the fields marked
        // with the dropdown library's own injection annotation.
        DropdownUtils.initFragment(getActivity(), this, view, mask);
        fj.dropdownmenu.lib.ion.ViewUtils.injectFragmentViews(NotesFragment.this, view, mask);
        // The industry menu is only built when this reply arrives, so lv2 stays empty until then.
        myPresenter.industrylist();
        btn1.setText("最新");
        btn2.setText("全部行业");
        btntype();
    }

    @Override
    public void initData() {
        // currentPage is advanced in onSuccess after each non-empty page, so this asks for the
        // next unloaded page; after page 1 returned rows, currentPage is 2 and a load-more sends
        // page "2".
        page = String.valueOf(currentPage);
        coursewarelist(sequence, industryId, page);
    }

    public void coursewarelist(String sequence, String industryId, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("sequence", sequence);
        map.put("industryId", industryId);
        // uid is left out when no user is logged in, while the tap handler's detail requests
        // always send it.
        if (!TextUtils.isEmpty(Constant.UserId)) {
            map.put("uid", Constant.UserId);
        }
        map.put("page", page);
        myPresenter.coursewarelist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter1();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // Saved to fields before the authority check because the detail reply, the buy
                // dialog and onActivityResult all use them after this method returns.
                id = data.get(position).id;
                title = data.get(position).title;
                // viewAuthority "1" opens the detail directly; "2" needs login plus a membership
                // matching the account type; "3" needs login plus a purchase of this item.
                if (data.get(position).viewAuthority.equals("1")) {
                    //进入详情
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("uid", Constant.UserId);
                    myPresenter.coursewaredetail(map);
                } else if (data.get(position).viewAuthority.equals("2")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                        return;
                    }
                    // A personal account (IsCompany "0") needs isVIP, a company account ("1")
                    // needs IsEnterpriseVIP; any other IsCompany value goes straight to the detail
                    // request.
                    if ((Constant.IsCompany.equals("0") && Constant.isVIP.equals("0"))
                            || (Constant.IsCompany.equals("1") && Constant.IsEnterpriseVIP.equals("0"))) {
                        ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                // Request code 1001 is shared with the purchase flow, so
                                // onActivityResult treats a finished recharge and a finished
                                // purchase alike.
                                startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    } else {
                        //进入详情
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("uid", Constant.UserId);
                        myPresenter.coursewaredetail(map);
                    }
                } else if (data.get(position).viewAuthority.equals("3")) {
                    if (Constant.UserId.equals("")) {
                        OpenUtil.openActivity(getContext(), LoginActivity.class);
                        return;
                    }
                    if (data.get(position).isBuy.equals("1")) {
                        //进入详情
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("uid", Constant.UserId);
                        myPresenter.coursewaredetail(map);
                    } else {
                        //弹出确认购买框
                        ToolUtil.getContactTelDialog(getActivity(), "确认购买此讲义？", new ToolUtil.OnConfirmListener() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(getContext(), PayActivity.class);
                                // The price is read from the tapped row when the user confirms,
                                // together with the id saved at tap time.
                                intent.putExtra("money", data.get(position).money);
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
                break;
        }


    }

    /**
     * 初始化排序下拉菜单：最新、最热
     */
    public void btntype() {
        itemType = new ArrayList<>();
        DropdownItemObject dropdownItemObject1 = new DropdownItemObject(0, "最新", "最新 ");
        itemType.add(dropdownItemObject1);
        DropdownItemObject dropdownItemObject2 = new DropdownItemObject(1, "最热", "最热");
        itemType.add(dropdownItemObject2);
        // Selecting index 0 makes "最新" the initial choice, matching the default sequence "0"; btn1
        // is the button this column is attached to.
        lv1.setSingleRow(this).setSingleRowList(itemType, 0).setButton(btn1).show();
    }


    //接受接口返回的监听
    @Override
    public void onSuccess(Object object) {
        if (object instanceof CoursewarelistBean) {
            CoursewarelistBean coursewarelistBean = (CoursewarelistBean) object;
            if (coursewarelistBean.getCode().equals("200")) {
                // A refresh replaces both the adapter's rows and the mirror list; any other state
                // appends to both, keeping positions aligned.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    mAdapter.setNewData(coursewarelistBean.getData());
                    data.addAll(coursewarelistBean.getData());
                } else {
                    mAdapter.addData(coursewarelistBean.getData());
                    data.addAll(coursewarelistBean.getData());
                }
                // A non-empty page advances currentPage, an empty one ends load-more; a refresh
                // returning 10 rows at page 1 sets currentPage to 2, and a later empty page calls
                // loadMoreEnd.
                if (coursewarelistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (object instanceof IndustrylistBean) {
            IndustrylistBean industrylistBean = (IndustrylistBean) object;
            if (industrylistBean.getCode().equals("200")) {
                List<DropdownItemObject> itemIndustry = new ArrayList<>();
                // Position 0 is a synthetic "全部行业" row and each industry takes position i + 1,
                // with its server id as the third argument.
                itemIndustry.add(new DropdownItemObject(0, "全部行业", "全部行业"));
                for (int i = 0; i < industrylistBean.getData().size(); i++) {
                    data1.add(Uri.decode(industrylistBean.getData().get(i).name));
                    itemIndustry.add(new DropdownItemObject(i + 1, Uri.decode(industrylistBean.getData().get(i).name), industrylistBean.getData().get(i).id));
                }
                lv2.setSingleRow(this).setSingleRowList(itemIndustry, 0).setButton(btn2).show();
            }
        } else if (object instanceof CoursewareDetailBean) {
            CoursewareDetailBean bean = (CoursewareDetailBean) object;
            if (bean.getCode().equals("200")) {
                Intent intent = new Intent(getActivity(), CoursePdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", Uri.decode(title));
                // The viewer gets id and decoded title from the tapped row, and file content,
                // collection flag and authority from the detail reply.
                intent.putExtra("pdf", bean.getData().fileContent);
                intent.putExtra("isCollection", bean.getData().isCollection);
                intent.putExtra("viewAuthority", bean.getData().viewAuthority);
                startActivity(intent);
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }


    /**
     * Only a failed load-more is reported to the adapter; a failed refresh leaves the list as it
     * was.
     */
    @Override
    public void onFailed(String code) {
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
     * Both menus call this one listener, so the item is matched by text: the sort labels set
     * sequence, and "全部行业" or a name in data1 sets industryId. Each match resets paging to page 1
     * in refresh mode and re-queries with the other filter unchanged.
     */
    @Override
    public void onSingleChanged(DropdownItemObject item) {
        if (item.text.equals("最新")) {
            sequence = "0";
            page = "1";
            currentPage = 1;
            btn1.setText("最新");
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        } else if (item.text.equals("最热")) {
            page = "1";
            currentPage = 1;
            sequence = "1";
            btn1.setText(item.getText());
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        }

        if (item.text.equals("全部行业")) {
            industryId = "";
            page = "1";
            currentPage = 1;
            btn2.setText("全部行业");
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        } else if (data1.contains(item.text)) {
            page = "1";
            currentPage = 1;
            industryId = String.valueOf(item.value);
            btn2.setText(item.getText());
            refreshState = Constant.RefreshState.STATE_REFRESH;
            coursewarelist(sequence, industryId, page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after a successful recharge or purchase: the detail is fetched again for the
        // remembered id so the viewer opens, and the list is reloaded from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            //购买或充值完成后自动查看详情并刷新列表
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("uid", Constant.UserId);
            myPresenter.coursewaredetail(map);
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            initData();
        }
    }
}
