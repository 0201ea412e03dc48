/*
 * Lists the logged-in company's job postings in a paged list, with an empty view and buttons to
 * add a posting or see received resumes. initData requests the current page. onSuccess either
 * replaces the list on a refresh or appends to it, and moves to the next page only after a
 * non-empty page. Adding a posting and opening a posting's details both use request code 1001, and
 * a RESULT_OK return resets to page 1 and reloads. The local data list mirrors the adapter so item
 * clicks can look up an id by position.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.CompanyJoblistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJoblistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecruitActivity<T> extends BaseRecyclerActivity implements BaseView<T> {
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    LinearLayout flContent;
    @BindView(R.id.add_recruit02)
    TextView addRecruit02;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Kept in step with the adapter's contents and order, so onItemChildClick can index it by
     * adapter position.
     */
    private List<CompanyJoblistBean.Data> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_recruit;
    }

    @Override
    protected String getContent() {
        return "我的招聘";
    }

    @Override
    protected void initView() {
        super.initView();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("已收简历");
        titleRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty UserId is treated as logged out, so the login screen opens instead of
                // the resume list.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(MyRecruitActivity.this, LoginActivity.class);
                    return;
                }


                OpenUtil.openActivity(MyRecruitActivity.this, ReceivereResumesListActivity.class);
            }
        });

        // The empty view has its own add button, wired below, which is why the bottom add button
        // is hidden when the list is empty.
        View view = View.inflate(this, R.layout.no_recruit, null);
        mAdapter.setEmptyView(view);


        // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // never scrolls up or down.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        view.findViewById(R.id.add_recruit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyRecruitActivity.this, EditJobActivity.class);
                intent.putExtra("type", "0");
                // Both add buttons start EditJobActivity with the same extra and request code, so
                // onActivityResult handles their results the same way.
                startActivityForResult(intent, 1001);
            }
        });
        addRecruit02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyRecruitActivity.this, EditJobActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 1001);
            }
        });

    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new CompanyJoblistAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Constant.UserId);
        // currentPage comes from the base class and is only advanced in onSuccess, or reset in
        // onActivityResult.
        params.put("page", currentPage);
        myPresenter.companyjoblist(params);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            //职位详情
            Intent intent = new Intent(this, RecruitmentDetailsActivity.class);
            // The position indexes the local list, which matches the adapter's order because both
            // are filled together in onSuccess.
            intent.putExtra("id", data.get(position).id);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onSuccess(T data) {
        if (data instanceof CompanyJoblistBean) {
            CompanyJoblistBean bean = (CompanyJoblistBean) data;
            if (bean.getCode().equals("200")) {
                // A refresh refills data and hands it to the adapter, so a load-more appends the
                // page to that one shared list.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() > 0) {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.setNewData(this.data);
                } else {
                    mAdapter.addData(bean.getData());
                }

                // For example, a first page of 10 items moves currentPage from 1 to 2. A later
                // empty page calls loadMoreEnd and leaves currentPage where it is.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // With no postings the empty view already shows an add button, so the bottom one
                // is hidden.
                if (this.data.size() < 1) {
                    addRecruit02.setVisibility(View.GONE);
                } else {
                    addRecruit02.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailed(String message) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any 1001 result with RESULT_OK, from the editor or the detail screen, reloads from page
        // 1 in refresh mode so the new data replaces the old list.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            initData();
        }
    }


}
