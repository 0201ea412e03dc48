/*
 * Lists the user's business entries requested with type "2", page by page, and lets each row be
 * deleted or opened in the cooperation detail screen. Paging works as in the other list fragments:
 * initData sends uid, type and currentPage, and onSuccess replaces or appends rows by
 * refreshState. The delete and edit callbacks find their row by adapter position in the local data
 * list, so that list must stay in adapter order. A delete puts its row in deleteItems before the
 * request is sent, and the BaseBean reply takes the oldest queued row back out.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CooperationDetialActivity;
import cn.belrara.hbdashi.adapter.MyBusinesslistAdapter4;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTransferFragment extends BaseRecyclerFragment implements BaseView {

    /**
     * Backing list for position lookups in onDelete and toRedact; it is replaced on refresh,
     * appended on load-more, and loses a row on each successful delete.
     */
    private List<MyBusinessBean.DataBean> data = new ArrayList<>();
    private MyPresenter myPresenter  = new MyPresenter(this);
    /**
     * Rows whose delete requests are pending, oldest first; each BaseBean reply removes the
     * oldest, so two deletes in flight remove their own rows.
     */
    private List<MyBusinessBean.DataBean> deleteItems = new ArrayList<>();
    private String type;

    public static MyTransferFragment getInstance(String type) {
        MyTransferFragment sf = new MyTransferFragment();
        sf.type = type;
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        // The type sent is always "2"; the type field set by getInstance is not read here.
        map.put("type", "2");
        map.put("page",currentPage);
        myPresenter.mybusinesslist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // Builds the adapter with the row-button callbacks; both resolve pos against the local
        // data list, not the adapter's own list.
        MyBusinesslistAdapter4 mAdapter = new MyBusinesslistAdapter4(getActivity(), new MyBusinesslistAdapter4.onBtnClickLitener() {
            @Override
            public void onDelete(int pos) {
                // Queued before the request goes out, so the row is waiting when the reply comes
                // back.
                deleteItems.add(data.get(pos));
                Map<String,Object> map = new HashMap<>();
                map.put("uid",Constant.UserId);
                map.put("id",data.get(pos).getId());
                myPresenter.businessdelete(map);
            }

            @Override
            public void toRedact(int pos) {
                // Opens the detail screen for the row's id; nothing here reloads the list when
                // that screen closes.
                Intent intent = new Intent(getContext(),CooperationDetialActivity.class);
                intent.putExtra("id",data.get(pos).getId());
                startActivity(intent);
            }
        });
        return mAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof MyBusinessBean)
        {
            MyBusinessBean bean = (MyBusinessBean) data;
            if (bean.getCode().equals("200"))
            {
                if (refreshState == Constant.RefreshState.STATE_REFRESH)
                {
                    if (this.data.size()>0)
                    {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                }
                else
                {
                    this.data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // An empty page calls loadMoreEnd and leaves currentPage unchanged; a non-empty
                // page moves it on by one.
                if (bean.getData().size()>0)
                {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }
                else
                {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (data instanceof BaseBean)
        {
            BaseBean bean = (BaseBean) data;
            // Dequeued whatever the code is, so a refused delete does not shift later replies onto
            // the wrong rows; the queue must not be empty here, or remove(0) throws
            // IndexOutOfBoundsException.
            MyBusinessBean.DataBean deleteItem = deleteItems.remove(0);
            if (bean.getCode().equals("200"))
            {
                // Removes the row from the local list and the adapter's; the server message is shown
                // whether or not the code is "200".
                this.data.remove(deleteItem);
                // The row is removed from the adapter's list by equality, and notifyDataSetChanged
                // then redraws every row.
                mAdapter.getData().remove(deleteItem);
                mAdapter.notifyDataSetChanged();
            }
            ToastUtils.showLong(bean.getMessage());
        }
    }

    @Override
    public void onFailed(String data) {
        // Shows the error text and marks a load-more as failed.
        ToastUtils.showLong(data);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
