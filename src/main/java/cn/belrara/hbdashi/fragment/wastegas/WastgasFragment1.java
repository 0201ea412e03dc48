/*
 * Shows a talent's paged post feed and handles taps on its rows. initData asks the presenter for
 * the page in currentPage. onSuccess receives either that list or a like response. List pages go
 * into both the adapter and the local data list, which every click handler indexes by row
 * position. A like tap records the row in pos and the direction in type, and the matching response
 * applies the change to that row and resets pos. Opening the comment list with request code 1001
 * records the row in index, so onActivityResult can copy back the counts it returns.
 */
package cn.belrara.hbdashi.fragment.wastegas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PlayerVideoActivity;
import cn.belrara.hbdashi.activity.TalentCommentlistActivity;
import cn.belrara.hbdashi.adapter.TalentShowListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.TalentShowListBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WastgasFragment1 extends BaseRecyclerFragment implements BaseView {
    /**
     * Mirrors the adapter's rows so that a click position maps to the same item; both are replaced
     * on refresh and appended on load-more.
     */
    private List<TalentShowListBean.Data> data = new ArrayList<>();
    /**
     * Row of the like request in flight, or -1 when there is none; while it is set, further like
     * taps are ignored.
     */
    private int pos = -1;
    /**
     * Direction of the pending like request, "1" to like and "0" to unlike, read back when the
     * response arrives.
     */
    private String type = "-1";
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

    public void initData() {
        //最近动态
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", Constant.TalentId);
        map1.put("uid", Constant.UserId);
        // currentPage, refreshState and mAdapter are inherited; currentPage only advances after a
        // non-empty page arrives in onSuccess.
        map1.put("page", currentPage);
        myPresenter.talentshowlist(map1);

    }

    @NonNull

    public BaseQuickAdapter getBaseAdapter() {

        return new TalentShowListAdapter();
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailed(String msg) {
        // Clearing pos lets the user tap like again after a failed request.
        pos = -1;
        // Only a failed load-more is reported to the adapter; a failed refresh leaves the list as
        // it was.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.video_player:
                Intent intent = new Intent(getActivity(), PlayerVideoActivity.class);
                intent.putExtra("videoUrl", data.get(position).fileContent);
                intent.putExtra("imageUrl", data.get(position).videoImg);
                this.startActivity(intent);
                break;
            case R.id.tv_likecount:
            case R.id.iv_likecount:
                // An empty user id means nobody is logged in, so the tap opens the login screen
                // instead of sending a request.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else if (pos == -1) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("id", data.get(position).id);
                    map1.put("uid", Constant.UserId);
                    // A row with isLike "0" sends type "1" to like it; any other value sends "0"
                    // to unlike it.
                    if (data.get(position).isLike.equals("0")) {
                        map1.put("type", "1");
                        type = "1";
                    } else {
                        map1.put("type", "0");
                        type = "0";
                    }
                    pos = position;
                    myPresenter.talentlike(map1);
                }
                break;
            case R.id.click_item:
            case R.id.tv_commentcount:
                // Saved so that onActivityResult writes the returned counts into this same row.
                index = position;
                Intent intent1 = new Intent(getActivity(), TalentCommentlistActivity.class);
                intent1.putExtra("id", data.get(position).id);
                intent1.putExtra("likeCount", data.get(position).likeCount);
                intent1.putExtra("commentCount", data.get(position).commentCount);
                intent1.putExtra("isLike", data.get(position).isLike);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.iv_img:
                // fileContent holds comma-separated image URLs here, and each URL is used as both
                // the thumbnail and the full image.
                if (TextUtils.isEmpty(data.get(position).fileContent)) {
                    return;
                }
                String[] imageArray = data.get(position).fileContent.split(",");
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (String url : imageArray) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url);
                    imageInfo.add(info);
                }
                // split drops trailing empty strings, so a fileContent of only commas such as ",,"
                // yields no URLs and no preview opens.
                if (imageInfo.size() < 1) {

                    return;
                }
                Intent intent2 = new Intent(getContext(), ImagePreviewActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("IMAGE_INFO", imageInfo);
                bundle1.putInt("CURRENT_ITEM", 0);
                intent2.putExtras(bundle1);
                startActivity(intent2);
                // Passing 0 for both animations opens the preview with no transition.
                getActivity().overridePendingTransition(0, 0);
        }

    }


    @Override
    public void onSuccess(Object result) {
        if (result instanceof TalentShowListBean) {
            TalentShowListBean t = (TalentShowListBean) result;
            if (t.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() > 0) {
                        this.data.clear();
                    }
                    this.data.addAll(t.getData());
                    mAdapter.setNewData(t.getData());
                } else {
                    this.data.addAll(t.getData());
                    mAdapter.addData(t.getData());
                }
                // An empty page marks the end of the feed; any other page moves currentPage on by
                // one for the next load-more.
                if (t.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        } else {
            // Any result that is not a list page is treated as a like response.
            TalentlikeBean t = (TalentlikeBean) result;
            // A response that arrives with no pending row, for example after onFailed cleared pos,
            // is ignored.
            if (pos < 0) {
                return;
            }
            if (t.getCode().equals("200")) {
                if (type.equals("1")) {
                    data.get(pos).isLike = "1";
                    // An empty count becomes "1" on like; otherwise it is parsed and raised by
                    // one, so "7" becomes "8".
                    if (TextUtils.isEmpty(data.get(pos).likeCount)) {
                        data.get(pos).likeCount = "1";
                    } else {
                        int sum = (Integer.valueOf(data.get(pos).likeCount)) + 1;
                        data.get(pos).likeCount = String.valueOf(sum);
                    }
                } else {
                    data.get(pos).isLike = "0";
                    // Unlike on an empty count leaves it at 0; otherwise one is subtracted, so
                    // "5" becomes "4".
                    if (TextUtils.isEmpty(data.get(pos).likeCount)) {
                        data.get(pos).likeCount = "0";
                    } else {
                        int sum = (Integer.valueOf(data.get(pos).likeCount)) - 1;
                        data.get(pos).likeCount = String.valueOf(sum);
                    }

                }

                // Redraws every row, since the changed row is known only by its index in data.
                mAdapter.notifyDataSetChanged();

                ToolUtil.showTip(t.getMessage());
            } else {
                ToolUtil.showTip(t.getMessage());
            }
            // Reset on both success and failure codes so that the next like tap is accepted.
            pos = -1;

        }
    }

    /**
     * Row whose comment list was opened last; it is set before startActivityForResult.
     */
    private int index = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // The returned intent's "likeCount", "isLike" and "commentNum" overwrite the row's
                // fields, so likes and comments made on that screen show in the feed.
                this.data.get(index).likeCount = data.getStringExtra("likeCount");
                this.data.get(index).isLike = data.getStringExtra("isLike");
                this.data.get(index).commentCount = data.getStringExtra("commentNum");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
