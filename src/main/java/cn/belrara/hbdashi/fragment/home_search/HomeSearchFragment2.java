/*
 * Searches tool info documents with the shared home search key and the user id, pages through the
 * results, and opens a tapped item in PdfShowActivity. setKey shows the loading indicator, resets
 * to page 1 in refresh mode and calls initData. onSuccess hides the indicator and replaces or
 * appends results, keeping the local data list parallel to the adapter. A failure hides the
 * indicator and toasts the message when one is available.
 */
package cn.belrara.hbdashi.fragment.home_search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PdfShowActivity;
import cn.belrara.hbdashi.adapter.ToolinfolistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfolistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchFragment2 extends BaseRecyclerFragment implements BaseView {

    private String type;
    /**
     * Parallel copy of the adapter's rows. It is cleared and refilled on refresh and appended on
     * load more, so a tap position indexes the same item.
     */
    private List<ToolinfolistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;

    public static HomeSearchFragment2 getInstance(String type) {
        HomeSearchFragment2 homeSearchFragment2 = new HomeSearchFragment2();
        homeSearchFragment2.type = type;
        return homeSearchFragment2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void initData() {
        // A null or empty key sends no request.
        if (TextUtils.isEmpty(Constant.home_search_key)) return;

        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("search", Constant.home_search_key);
        map.put("page", currentPage);
        myPresenter.toolinfosearch(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new ToolinfolistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            Intent intent = new Intent(getContext(), PdfShowActivity.class);
            intent.putExtra("id", data.get(position).id);
            // The title is URL-decoded before it is passed on; id, pdf and isCollection are passed
            // through as received.
            intent.putExtra("title", Uri.decode(data.get(position).title));
            intent.putExtra("pdf", data.get(position).pdf);
            intent.putExtra("isCollection", data.get(position).isCollection);
            startActivity(intent);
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
        // The indicator is hidden for every response, whatever its type or code.
        if (loadIcon != null)
            loadIcon.setVisibility(View.GONE);
        if (o instanceof ToolinfolistBean) {
            ToolinfolistBean bean = (ToolinfolistBean) o;
            if (bean.getCode().equals("200")) {
                // Refresh replaces both lists with this page. Load more appends to both; for
                // example, 10 rows plus 10 new ones gives 20 in each.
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
                // A non-empty page moves currentPage on, for example from 1 to 2. An empty page
                // calls loadMoreEnd. A non-200 code leaves everything as it was.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        if (loadIcon != null)
            loadIcon.setVisibility(View.GONE);
        // The toast is shown only while the fragment has a context and the message is non-empty.
        if (getContext() != null && !TextUtils.isEmpty(msg))
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setKey() {
        if (loadIcon != null)
            loadIcon.setVisibility(View.VISIBLE);
        // Resetting page and mode before initData makes the request ask for page 1, and its
        // response then replaces the list.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

}
