/*
 * Shows the user's collected tools under one root class id, page by page, with an edit mode in
 * which rows can be checked and removed in one request. state holds the mode, and getBaseAdapter
 * picks a plain or checkbox adapter from it whenever the base class rebuilds the adapter. Checking
 * a row flips its isChecked copy and adds or removes its collectId in delList. In onSuccess, a
 * list bean fills the list, and any other response is taken as the delete reply: the selection is
 * cleared and page 1 reloads.
 */
package cn.belrara.hbdashi.fragment.tool;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PdfShowActivity;
import cn.belrara.hbdashi.adapter.UserToolcollectlistAdapter;
import cn.belrara.hbdashi.adapter.UserToolcollectlistAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserToolcollectlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.Lists;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolListFragment1 extends BaseRecyclerFragment implements BaseView {
    /**
     * Holds the same rows in the same order as the adapter, so an adapter position indexes it
     * directly.
     */
    private List<UserToolcollectlistBean.ListBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * These view fields are filled by ToolListFragment1_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.click_editor)
    TextView click_editor;
    @BindView(R.id.click_delete)
    TextView click_delete;
    @BindView(R.id.click_cancel)
    TextView click_cancel;

    /**
     * Holds the collectId values of the checked rows; it is emptied on cancel and after a delete.
     */
    private List<String> delList = new ArrayList<>();
    /**
     * "0" means normal mode and "1" means edit mode; getBaseAdapter reads it to pick an adapter.
     */
    private String state = "0";
    /**
     * The root class id set by getInstance and sent as "rootclassId" on list requests.
     */
    private String id;

    public static ToolListFragment1 getInstance(String id) {
        ToolListFragment1 toolListFragment1 = new ToolListFragment1();
        toolListFragment1.id = id;
        return toolListFragment1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_tool_recycler;
    }

    @OnClick({R.id.click_editor, R.id.click_delete, R.id.click_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_editor:
                // state must change before initAdapter so getBaseAdapter returns the checkbox
                // adapter.
                state = "1";
                click_editor.setVisibility(View.GONE);
                click_delete.setVisibility(View.VISIBLE);
                click_cancel.setVisibility(View.VISIBLE);
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                // The list request goes out before the adapter is rebuilt. The reply fills
                // whichever adapter mAdapter holds when onSuccess runs.
                initData();
                initAdapter();
                break;
            case R.id.click_delete:
                //删除

                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                // Joins the selected ids with commas; the second argument is the value for an
                // empty list. If nothing is checked, the request is still sent.
                map.put("deleteids", Lists.getListToString(delList, ""));
                // The reply lands in the non-list branch of onSuccess, which clears delList and
                // reloads page 1.
                myPresenter.toolcollectdelete(map);
                break;
            case R.id.click_cancel:
                // delList is cleared here, so ids checked earlier do not stay in it after leaving
                // edit mode.
                delList.clear();
                state = "0";
                click_editor.setVisibility(View.VISIBLE);
                click_delete.setVisibility(View.GONE);
                click_cancel.setVisibility(View.GONE);
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                initAdapter();
                break;
        }
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("rootclassId", id);
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.toolcollectlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // Any state other than "0" gives the checkbox adapter.
        if (state.equals("0")) {
            return new UserToolcollectlistAdapter();
        } else {
            return new UserToolcollectlistAdapter1();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item: {
                // isCollection is fixed at "1" because every row on this screen is a collected
                // item.
                Intent intent = new Intent(getActivity(), PdfShowActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", Uri.decode(data.get(position).title));
                intent.putExtra("pdf", data.get(position).pdf);
                intent.putExtra("isCollection", "1");
                startActivity(intent);
                break;
            }
            case R.id.cb_checkBox: {
                // A fresh ListBean copies only id, title, pdf and collectId and sets the new
                // isChecked; other fields of the old row are not carried over.
                if (!data.get(position).isChecked) {
                    delList.add(data.get(position).collectId);
                    UserToolcollectlistBean.ListBean listBean = new UserToolcollectlistBean.ListBean();
                    listBean.id = data.get(position).id;
                    listBean.title = data.get(position).title;
                    listBean.pdf = data.get(position).pdf;
                    listBean.collectId = data.get(position).collectId;
                    listBean.isChecked = true;
                    // The local and adapter lists change; the adapter is not notified here, so the
                    // checkbox view keeps its own state.
                    data.set(position, listBean);
                    mAdapter.getData().set(position, listBean);
                } else {
                    // remove(Object) drops the first matching collectId string from delList.
                    delList.remove(data.get(position).collectId);
                    UserToolcollectlistBean.ListBean listBean = new UserToolcollectlistBean.ListBean();
                    listBean.id = data.get(position).id;
                    listBean.title = data.get(position).title;
                    listBean.pdf = data.get(position).pdf;
                    listBean.collectId = data.get(position).collectId;
                    listBean.isChecked = false;
                    data.set(position, listBean);
                    mAdapter.getData().set(position, listBean);
                }
                break;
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
        // Only load-more failures reach the adapter. A failed refresh or delete leaves the screen
        // as it was.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof UserToolcollectlistBean) {
            UserToolcollectlistBean userToolcollectlistBean = (UserToolcollectlistBean) response;
            if (userToolcollectlistBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    // The total count is updated only on refresh, not on load-more.
                    tv_total.setText(userToolcollectlistBean.getData().total);
                    data.addAll(userToolcollectlistBean.getData().list);
                    mAdapter.setNewData(userToolcollectlistBean.getData().list);
                } else {
                    data.addAll(userToolcollectlistBean.getData().list);
                    mAdapter.addData(userToolcollectlistBean.getData().list);
                }

                //判断是否还有下一页 有 currentPage++ 没有 LoadMoreEnd
                if (userToolcollectlistBean.getData().list.size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else {
            // Any response that is not a list bean, whatever its code, is treated as a finished
            // delete.
            delList.clear();
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            initData();
        }
    }
}
