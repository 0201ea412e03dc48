/*
 * Shows a paged list of tool entries. The list holds either the entries of one child category,
 * chosen by the id extra, or the results of a keyword search typed in the title bar. The comflg
 * extra picks the starting mode: 0 opens in search mode with nothing loaded, and any other value
 * shows the title and loads the category list. Both the IME search key and the titleRight_text
 * button reset paging to page 1 in refresh state and call the presenter's search. onSuccess then
 * replaces or appends rows in both the local list and the adapter and moves currentPage forward,
 * and tapping an item opens PdfShowActivity.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ToolinfolistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfolistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolinfolistActivity extends BaseRecyclerActivity implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_earch)
    EditText et_earch;
    @BindView(R.id.titleRight_text)
    TextView titleRight_text;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Mirrors the adapter's rows so onItemChildClick can index it by position; onSuccess keeps the
     * two in step by clearing or adding the same pages to both.
     */
    private List<ToolinfolistBean.Data> data = new ArrayList<>();
    private String id = "";

    private MyPresenter myPresenter = new MyPresenter(this);
    private String title = "";

    private String search = "";
    /**
     * Stays -1 until a non-empty search is submitted, then stays 1 for the rest of the activity's
     * life, which makes initData repeat the search instead of the category listing.
     */
    private int state = -1;

    @Override
    protected String getContent() {
        // Also stores the title extra in the field; the value is null when no title extra was
        // passed.
        title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_toolinfolist;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_type.setVisibility(View.GONE);
        // getExtras() must not be null here, so callers have to pass at least one extra; a missing
        // comflg reads as 0, which is search mode.
        if (getIntent().getExtras().getInt("comflg") == 0) {
            titleContent.setVisibility(View.GONE);
            et_earch.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.GONE);
            titleRight_text.setVisibility(View.VISIBLE);
        } else {
            titleContent.setVisibility(View.VISIBLE);
            et_earch.setVisibility(View.GONE);
            titleRight.setVisibility(View.VISIBLE);
            titleRight_text.setVisibility(View.GONE);
        }
        et_earch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query; it runs the same reset-and-request
                // steps as the titleRight_text click and also hides the soft keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = v.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        ToolUtil.showTip("请輸入搜索內容");
                    } else {
                        // Refresh state together with page 1 makes onSuccess replace the list
                        // instead of appending to it.
                        state = 1;
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        currentPage = 1;
                        //关闭软键盘
                        ToolUtil.hintKeyBoard(ToolinfolistActivity.this);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        map.put("search", search);
                        map.put("page", currentPage);
                        myPresenter.toolinfosearch(map);
                    }
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });

    }

    @Override
    public void initData() {
        // After a search, the request reuses the stored query with the current page; if the query
        // is empty, nothing is sent.
        if (state==1){
            //搜索返回
            if (!TextUtils.isEmpty(search)){
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid",Constant.UserId);
                map.put("search",search);
                map.put("page",currentPage);
                myPresenter.toolinfosearch(map);
            }else {
                return;

            }
        }else {
            // In search mode with no search yet, there is nothing to load, so no request is sent.
            if (getIntent().getExtras().getInt("comflg") == 0) {
                return;
            } else {
                // id is only filled on this path, so in comflg 0 mode it stays empty.
                id = getIntent().getStringExtra("id");
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                map.put("childId", id);
                map.put("page", currentPage);
                myPresenter.toolinfolist(map);
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1, repeating the search after one was made and otherwise the category
        // listing; id is empty if the category path never ran.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        if (state == 1) {
            map.put("search", search);
            myPresenter.toolinfosearch(map);
        } else {
            map.put("childId", id);
            myPresenter.toolinfolist(map);
        }
    }


    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {

        return new ToolinfolistAdapter();
    }

    @OnClick({R.id.titleRight, R.id.titleRight_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                //展开
                if (et_earch.getVisibility() == View.GONE) {
                    titleContent.setVisibility(View.GONE);
                    et_earch.setVisibility(View.VISIBLE);
                    titleRight.setVisibility(View.GONE);
                    titleRight_text.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.titleRight_text:
                // The search box is read directly; empty input only shows a tip and leaves state,
                // page and list as they were.
                search = et_earch.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    ToolUtil.showTip("请輸入搜索內容");
                } else {
                    state = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    currentPage = 1;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", Constant.UserId);
                    map.put("search", search);
                    map.put("page", currentPage);
                    myPresenter.toolinfosearch(map);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            Intent intent = new Intent(this, PdfShowActivity.class);
            // position indexes the local data list, which must match the adapter's rows; the title
            // is URL-decoded before it is passed on.
            intent.putExtra("id", data.get(position).id);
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

    public void onSuccess(Object object) {
        if (object instanceof ToolinfolistBean) {
            ToolinfolistBean toolinfolistBean = (ToolinfolistBean) object;

            // Codes other than "200" are ignored, as are other response types and onFailed.
            if (toolinfolistBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(toolinfolistBean.getData());
                    // The adapter receives the same page list that was just copied into data,
                    // which keeps positions aligned.
                    mAdapter.setNewData(toolinfolistBean.getData());
                } else {
                    data.addAll(toolinfolistBean.getData());
                    mAdapter.addData(toolinfolistBean.getData());
                }
                // An empty page ends load-more. Any non-empty page moves currentPage forward, so a
                // first page of 10 items sets it to 2 for the next request.
                if (toolinfolistBean.getData().size() > 0) {

                    currentPage = currentPage + 1;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
