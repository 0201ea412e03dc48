/*
 * Lists the user's collected handouts, which are courseware of type "2", through
 * usermycollectioncoursewarelist, and opens MyPdfShowActivity for a tapped row. initData sends
 * uid, type and currentPage through MyPresenter, and the reply arrives in onSuccess or onFailed.
 * onSuccess fills the local data list and the adapter together, replacing rows on refresh and
 * appending on load-more. CoursewareListAdapter1 renders these rows instead of the courseware
 * tab's adapter.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.MyPdfShowActivity;
import cn.belrara.hbdashi.adapter.CoursewareListAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 讲义
 */


public class FocusFragment6 extends BaseRecyclerFragment implements BaseView {

    /**
     * Kept aligned with the adapter's rows, because onItemChildClick reads the tapped item from
     * here by position.
     */
    private List<CoursewarelistBean.Data> data = new ArrayList<>();
    /**
     * Uses this fragment as its view, so replies come back to onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        // "2" selects handouts on the same endpoint where the courseware tab sends "1".
        map.put("type", 2+"");
        map.put("page", currentPage);
        myPresenter.usermycollectioncoursewarelist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CoursewareListAdapter1();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item){
            Intent intent = new Intent(getActivity(), MyPdfShowActivity.class);
            intent.putExtra("id",data.get(position).id);
            // Uri.decode turns percent escapes back into characters, so a title of "a%20b" is
            // passed as "a b".
            intent.putExtra("title",Uri.decode(data.get(position).title));
            // The row's collectionCount is sent under the key "isCollection".
            intent.putExtra("isCollection",data.get(position).collectionCount);
            startActivity(intent);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onSuccess(Object successBean) {
        if (successBean instanceof CoursewarelistBean){
            CoursewarelistBean bean = (CoursewarelistBean) successBean;
            // Any other code is skipped, leaving rows and paging unchanged.
            if (bean.getCode().equals("200")){
                // Refresh empties data before adding the page, so it lines up with setNewData;
                // load-more appends to both.
                if (refreshState == Constant.RefreshState.STATE_REFRESH){
                    if (data.size() > 0){
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                }else{
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Example: 4 handouts on a page advance currentPage by one, while none calls
                // loadMoreEnd and keeps currentPage.
                if (bean.getData().size() > 0){
                    mAdapter.loadMoreComplete();
                    currentPage++;
                }else{
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // A failed refresh is not reported, so the existing rows stay; only a failed load-more
        // reaches the adapter.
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
}
