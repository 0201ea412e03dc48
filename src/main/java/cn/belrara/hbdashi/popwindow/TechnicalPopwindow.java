/*
 * Shows a near full-screen, three-column grid of type items and reports a single pick. The
 * caller's list goes straight into TechnicalClassAdapter. When the adapter reports a position,
 * that position is forwarded to the caller's listener and the window closes. Only the index is
 * returned, so the caller must resolve it against the same list it passed in.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.TechnicalClassAdapter;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;

import com.blankj.utilcode.util.ScreenUtils;
import com.xiao.nicevideoplayer.NiceUtil;

import java.util.List;

public class TechnicalPopwindow extends PopupWindow {
    private Activity activity;
    private RecyclerView technicalClass;
    private TechnicalClassAdapter mAdapter;

    public LinearLayoutManager layoutManager;

    public TechnicalPopwindow(Activity context, List<TypeBean.DataBean> list, onChooseListener listener) {
        activity = context;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_technical, new LinearLayout(activity), false);
        setContentView(contentView);

        technicalClass = contentView.findViewById(R.id.technical_class);
        technicalClass.setLayoutManager(new GridLayoutManager(activity, 3));
        mAdapter = new TechnicalClassAdapter(new TechnicalClassAdapter.onChooseListener() {
            @Override
            public void onSelect(int position) {
                // The caller's listener is captured by this callback and runs before the window
                // closes.
                listener.onSelect(position);
                dismiss();
            }
        });
        technicalClass.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        setWidth(ScreenUtils.getScreenWidth());
        // Same sizing as MyReleasePopwindow: full width, and the screen height minus 185dp
        // converted to pixels.
        setHeight(ScreenUtils.getScreenHeight() - NiceUtil.dp2px(context, 185));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.take_tab_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface onChooseListener {
        void onSelect(int position);
    }
}
