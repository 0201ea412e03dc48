/*
 * Popup of ten choices that reports the picked one to a Handler. The constructor finds click1 to
 * click10 and focus_l, points all of them at onClick, and sizes the window to the full screen
 * width and the screen height less NiceUtil.dp2px(mContext,185). onClick sends empty message 101
 * for click1 up to 110 for click10, then dismisses; focus_l dismisses without sending anything.
 */
package cn.belrara.hbdashi.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.belrara.hbdashi.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.xiao.nicevideoplayer.NiceUtil;

public class FocusTabPopwindow extends PopupWindow implements View.OnClickListener {
    private Handler mHandler;

    public LinearLayoutManager layoutManager;

    private TextView click1,click2,click3,click4,click5,click6,click7,click8,click9,click10;

    private LinearLayout focus_l;

    private Context mContext;

    /**
     * mHandler must be non-null by the first tap, since every item branch sends to it.
     */
    public FocusTabPopwindow(Context mContext, Handler mHandler) {

        this.mContext = mContext;

        this.mHandler = mHandler;

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        // The temporary LinearLayout parent with attachToRoot false supplies layout parameters for
        // the root without attaching it.
        View layout = mLayoutInflater.inflate(R.layout.popwindow_focustab, new LinearLayout(mContext), false);
        setContentView(layout);
        click1 = (TextView) layout.findViewById(R.id.click1);
        click2 = (TextView) layout.findViewById(R.id.click2);
        click3 = (TextView) layout.findViewById(R.id.click3);
        click4 = (TextView) layout.findViewById(R.id.click4);
        click5 = (TextView) layout.findViewById(R.id.click5);
        click6 = (TextView) layout.findViewById(R.id.click6);
        click7 = (TextView) layout.findViewById(R.id.click7);
        click8 = (TextView) layout.findViewById(R.id.click8);
        click9 = (TextView) layout.findViewById(R.id.click9);
        click10 = (TextView) layout.findViewById(R.id.click10);

        // focus_l comes from the same layout and is handled in onClick only by closing the window.
        focus_l = (LinearLayout) layout.findViewById(R.id.focus_l);

        // Every click view, plus focus_l below, routes to the one onClick, which tells them apart
        // by id.
        click1.setOnClickListener(this);
        click2.setOnClickListener(this);
        click3.setOnClickListener(this);
        click4.setOnClickListener(this);
        click5.setOnClickListener(this);
        click6.setOnClickListener(this);
        click7.setOnClickListener(this);
        click8.setOnClickListener(this);
        click9.setOnClickListener(this);
        click10.setOnClickListener(this);

        focus_l.setOnClickListener(this);

        //设置宽度
        setWidth(ScreenUtils.getScreenWidth());
        //设置高度
        setHeight(ScreenUtils.getScreenHeight() - NiceUtil.dp2px(mContext,185));
        // For the height set above, a 1920 screen and a dp2px result of 555 give 1365; touches
        // outside, and the back key since the window is focusable, dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        //设置获取焦点
        //设置动画
        setAnimationStyle(R.style.take_tab_anim);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // Each item sends its code before dismiss; click7, for instance, queues 107.
        switch (v.getId()){
            case R.id.click1:
                mHandler.sendEmptyMessage(101);
                dismiss();
                break;
            case R.id.click2:
                mHandler.sendEmptyMessage(102);
                dismiss();
                break;
            case R.id.click3:
                mHandler.sendEmptyMessage(103);
                dismiss();
                break;
            case R.id.click4:
                mHandler.sendEmptyMessage(104);
                dismiss();
                break;

            case R.id.click5:
                mHandler.sendEmptyMessage(105);
                dismiss();
                break;
            case R.id.click6:
                mHandler.sendEmptyMessage(106);
                dismiss();
                break;
            case R.id.click7:
                mHandler.sendEmptyMessage(107);
                dismiss();
                break;
            case R.id.click8:
                mHandler.sendEmptyMessage(108);
                dismiss();
                break;
            case R.id.click9:
                mHandler.sendEmptyMessage(109);
                dismiss();
                break;

            case R.id.click10:
                mHandler.sendEmptyMessage(110);
                dismiss();
                break;

            // focus_l only closes the window and leaves the Handler untouched; ids not listed do
            // nothing.
            case R.id.focus_l:
                dismiss();
                break;
        }
    }
}
