/*
 * Shows a popup as wide as the screen that holds a vertical comment list, and the constructor does
 * all of the setup. It inflates the layout and puts a RecyclerView on a linear layout manager. The
 * adapter is built over a list pre-filled with ten copies of "2", and an empty view is registered.
 * The constructor then sets size, focus, outside-touch dismissal, the open/close animation and a
 * semi-transparent background.
 */
package cn.belrara.hbdashi.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.test.TestAdapter1;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论弹框
 */
public class CommentsPopwindow extends PopupWindow implements View.OnClickListener,BaseView {

    public LinearLayoutManager layoutManager;
    private Context mContext;
    private Handler mHandler;
    private RecyclerView recyclerView;
    private List<String> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    public BaseQuickAdapter mAdapter;

    public CommentsPopwindow(Context ctx) {
        super();
        this.mContext = ctx;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root view's
        // layout params be resolved without attaching it to any parent.
        View mMenuView = inflater.inflate(R.layout.popwindow_comments,
                new LinearLayout(ctx), false);

        this.setContentView(mMenuView);//设置Pop的样式


        recyclerView = mMenuView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(layoutManager);

        // The list is filled before the adapter is created, so the popup opens with ten rows.
        for(int i=0;i<10;i++){
            data.add("2");
        }

        mAdapter = new TestAdapter1(R.layout.item_comments,data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        // The adapter shows this view in place of rows whenever its data list has no items.
        mAdapter.setEmptyView(View.inflate(ctx,R.layout.item_empty_main,null));



        this.setWidth(ScreenUtils.getScreenWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This background is replaced by the ColorDrawable set at the end of the constructor, so
        // only the semi-transparent one takes effect.
        this.setBackgroundDrawable(new BitmapDrawable());

        // Combined with the focusable flag and a non-null background, a touch outside the window
        // dismisses it.
        this.setOutsideTouchable(true);

        //设置窗口可点击
        this.setFocusable(true);
        // 设置popWin的动画
        this.setAnimationStyle(R.style.take_photo_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccess(Object homeBean) {

    }
}
