/*
 * Shows a paged list of talent entries that can be pulled to refresh, scrolled to load more and
 * liked, plus a button that opens a photo or video picking popup. Each list load goes through
 * initData to MyPresenter.talentlist, and each like goes to MyPresenter.talentlike. Replies come
 * back through onSuccess, which tells the two apart by the reply's class, or through onFailed.
 * refreshState and currentPage decide whether a list reply replaces or extends the list. pos and
 * type hold the pending like until its reply arrives. Choices made in the popup reach mHandler,
 * which opens the matching picker.
 */
package cn.belrara.hbdashi.fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PeopleNearbyActivity;
import cn.belrara.hbdashi.adapter.Evaluation02Adapter;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment4_New extends Fragment implements BaseView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.daka) ImageView daka;
    @BindView(R.id.fl_content) RelativeLayout flContent;
    public LinearLayoutManager layoutManager;
    private View view;
    // 当前状态
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a reply that
     * brought at least one item.
     */
    public int currentPage = 1;
    private Evaluation02Adapter mAdapter;

    private PhotoPopwindow mPhotoPopwindow;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    private List<LocalMedia> selectList = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the adapter's rows in the same order, so a row position from the adapter indexes this
     * list. Its items are the same objects the adapter shows, so changing them and notifying the
     * adapter updates the screen.
     */
    private List<TalentlistBean.Data> data = new ArrayList<>();
    /**
     * The like request's type and row index are kept here until onSuccess, because the response
     * does not carry them. Only one like can be in flight; pos is -1 when none is pending, and
     * further like taps are ignored until the reply arrives.
     */
    private String type = "-1";
    private int pos=-1;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_main4_new, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initRecycView();
        initAdapter();
        initData();
        // mHandler is given to the popup, and the messages it receives are handled in mHandler
        // below.
        mPhotoPopwindow = new PhotoPopwindow(getActivity(), mHandler, true);
        // This listener replaces the one set on daka during binding, so taps on daka never reach
        // onViewClicked.
        daka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty Constant.UserId sends the user to the login screen instead of opening
                // the popup.
                if (Constant.UserId.equals("")) {//未登录
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                } else {
                    if (mPhotoPopwindow != null) {
                        // Each tap toggles the popup: it is shown at the bottom of flContent, or
                        // dismissed if it is already up.
                        if (!mPhotoPopwindow.isShowing()) {
                            mPhotoPopwindow.showAtLocation(flContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            mPhotoPopwindow.dismiss();
                        }
                    }
                }

            }
        });
    }

    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        header = (ClassicsHeader) view.findViewById(R.id.header);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The header is hidden whenever the pull offset returns to zero and shown while it is
        // being dragged out.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (offset == 0) {
                    MainFragment4_New.this.header.setVisibility(View.GONE);
                } else {
                    MainFragment4_New.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (offset == 0) {
                    MainFragment4_New.this.header.setVisibility(View.GONE);
                }
            }
        });

    }


    public void initAdapter() {
        mAdapter = new Evaluation02Adapter(getActivity(), new Evaluation02Adapter.onBtnClickListener() {
            @Override
            public void onZanClick(int position) {//点赞或取消点赞
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else if (pos == -1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", data.get(position).id);
                    map.put("uid", Constant.UserId);
                    // A row whose isLike is "0" sends type "1", and any other value sends type
                    // "0". The same type is kept in the field for onSuccess.
                    if (data.get(position).isLike.equals("0")) {
                        map.put("type", "1");
                        type = "1";
                    } else {
                        map.put("type", "0");
                        type = "0";
                    }
                    pos = position;
                    myPresenter.talentlike(map);
                }


            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty, null));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and marks the reply as a replacement for the whole
                // list.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                // finishRefresh is called right after the request is sent, not when its reply
                // arrives.
                MainFragment4_New.this.refreshLayout.finishRefresh();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more keeps currentPage, which already points past the last page received.
                refreshState = Constant.RefreshState.STATE_LOADMORE;
                initData();
            }
        }, recyclerView);

    }


    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // uid is sent only when a user id is set; page is always sent.
        if (!TextUtils.isEmpty(Constant.UserId)) {
            map.put("uid", Constant.UserId);
        }
        map.put("page", currentPage);
        myPresenter.talentlist(map);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.daka, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                OpenUtil.openActivity(getContext(), PeopleNearbyActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String error) {
        // Clearing pos lets a later like tap through again. Only a failed load-more is reported to
        // the adapter; a failed refresh leaves the list as it was.
        pos = -1;
        if (refreshState == Constant.RefreshState.STATE_LOADMORE && mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Any reply that is not a TalentlistBean is treated as a like reply.
        if (o instanceof TalentlistBean) {
            TalentlistBean bean = (TalentlistBean) o;
            if (bean.getCode().equals("200")) {
                // Refresh replaces both data and the adapter's rows, and load more appends the
                // same items to both. This keeps their positions aligned.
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

                // Example: page 1 brings 10 items, so currentPage becomes 2 and the next load more
                // asks for page 2. An empty page ends loading more.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();//调用加载更多完成的请求
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else {
            TalentlikeBean bean = (TalentlikeBean) o;
            // With no pending like, the reply has no row to apply to.
            if (pos < 0) {
                return;
            }
            if (bean.getCode().equals("200")) {
            // Example: a likeCount of "5" becomes "6" after type "1" and "4" after type "0". An
            // empty count becomes "1" for type "1".
            if (type.equals("1")){
                data.get(pos).isLike="1";
                if (TextUtils.isEmpty(data.get(pos).likeCount)){
                    data.get(pos).likeCount="1";
                }else{
                    int a=Integer.valueOf(data.get(pos).likeCount);
                    a=a+1;
                    data.get(pos).likeCount=String.valueOf(a);
                }
            }else{
                data.get(pos).isLike="0";
                // For unlike an empty count is left at "0"; otherwise the count must be numeric.
                if (TextUtils.isEmpty(data.get(pos).likeCount)){
                    data.get(pos).likeCount="0";
                }else{
                int a=Integer.valueOf(data.get(pos).likeCount);
                    a=a-1;
                data.get(pos).likeCount=String.valueOf(a);
                }
            }
            mAdapter.notifyDataSetChanged();
                ToolUtil.showTip(bean.getMessage());
            }
            // Cleared whether or not the code was "200", so the next tap can send again.
            pos = -1;
        }
    }

    /**
     * Clears the picked media and reloads the first page as a refresh.
     */
    public void GoToPush() {
        selectList = new ArrayList<>();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();

    }

    /**
     * Receives the popup's choices. Each case sets Constant.fileType and opens a different
     * PictureSelectorUtil picker that is given selectList.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110://打开照相机
                    Constant.fileType = "2";
                    pictureSelectorUtil.TakePhoto(getActivity(), 9, selectList);
                    break;
                case 111://打开相册
                    Constant.fileType = "2";
                    pictureSelectorUtil.PhotoAlbum(getActivity(), 9, selectList);
                    break;
                case 112://打开视频
                    Constant.fileType = "0";
                    pictureSelectorUtil.Video(getActivity(), 1, selectList);
                    break;
            }
        }
    };

}
