/*
 * Shows a paged message board for the talent whose id is in Constant.TalentId, with an input box
 * and a release button for posting. List and publish requests both go through one MyPresenter, and
 * onSuccess tells their replies apart by type. A successful publish clears the input and reloads
 * from page 1 in refresh mode, so the list is replaced and includes the new message. Posting needs
 * a non-empty UserId; without one the login screen opens.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.adapter.TalentMessageListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.TalentMessageListBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentMessagePublishBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class ProtectListFragment4 extends BaseRecyclerFragment implements BaseView {


    /**
     * Filled in by ProtectListFragment4_ViewBinding, which is why these fields are
     * package-private; unbind sets them back to null.
     */
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_release)
    TextView tv_release;
    private MyPresenter myPresenter;

    public ProtectListFragment4() {
        // With this fragment as the view, list and publish replies both come back through
        // onSuccess and onFailed.
        myPresenter = new MyPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.TalentId);
        // The user id is sent even when it is empty, so the list also loads when nobody is logged
        // in.
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.talentmessagelist(map);
    }

    @Override
    public int setLayoutId() {
        // This layout must contain et_message and tv_release, because the binding uses
        // findRequiredView, which fails if either is missing.
        return R.layout.layout_messagepublish_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentMessageListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 留言板列表及留言发布结果
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof TalentMessageListBean) {
            TalentMessageListBean messageBeans = (TalentMessageListBean) o;
            if (messageBeans.getCode().equals("200")) {
                if (messageBeans.getCode().equals("200")) {
                    // Rows live only in the adapter here; refresh replaces them and load-more
                    // appends.
                    if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                        mAdapter.setNewData(messageBeans.getData());
                    } else {
                        mAdapter.addData(messageBeans.getData());
                    }
                    // A non-empty page moves to the next page number, and an empty page ends
                    // loading more.
                    if (messageBeans.getData().size() > 0) {
                        currentPage++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else if (o instanceof TalentMessagePublishBean) {
            TalentMessagePublishBean publishBean = (TalentMessagePublishBean) o;
            if (publishBean.getCode().equals("200")) {
                // The input is cleared only on success; on failure the text stays so the user can
                // send it again.
                et_message.setText("");
                ToolUtil.showTip(publishBean.getMessage());

                // Resetting page and state before initData makes the reply take the refresh branch
                // and replace the list with page 1.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
            } else {
                ToolUtil.showTip(publishBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Only load-more failures are shown to the user, as the load-more failed state; other
        // failures show nothing.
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

    @OnClick(R.id.tv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                if (Constant.UserId.equals("")) { //未登录
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // TextUtils.isEmpty rejects only empty text, so a message of only spaces is
                    // still sent.
                    String remark = et_message.getText().toString();
                    if (TextUtils.isEmpty(remark)) {
                        ToolUtil.showTip("请填写留言内容");
                        return;
                    }
                    // The keyboard is hidden before the request is sent.
                    ToolUtil.hintKeyBoard(getContext());

                    Map<String, Object> map = new HashMap<>();
                    map.put("id", Constant.TalentId);
                    map.put("uid", Constant.UserId);
                    map.put("remark", remark);
                    myPresenter.talentmessagepublish(map);
                }
                break;
        }
    }
}
