/*
 * Full-width popup with eight selectable rows that reports the picked row to a Handler. The
 * constructor inflates the layout, registers this object as click listener for click1 to click8,
 * then sets width, wrap-content height, dismissal and animation. onClick maps each row to one
 * empty message, click1 to 101 through click8 to 108, then dismisses; the Handler supplied by the
 * caller decides what each code means.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.belrara.hbdashi.R;

import com.blankj.utilcode.util.ScreenUtils;

public class CompanyInfoSelPopwindow extends PopupWindow implements View.OnClickListener {
    /**
     * Receives the row codes and is read in onClick, so it must be non-null when a row is tapped.
     */
    private Handler mHandler;

    public LinearLayoutManager layoutManager;

    public CompanyInfoSelPopwindow(Context mContext,Handler mHandler) {
        this.mHandler = mHandler;

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        // A temporary LinearLayout parent with attachToRoot false lets the root's layout
        // attributes apply without attaching it.
        View layout = mLayoutInflater.inflate(R.layout.popwindow_compamyinfosel, new LinearLayout(mContext), false);
        setContentView(layout);
        LinearLayout click1 = (LinearLayout) layout.findViewById(R.id.click1);
        LinearLayout click2 = (LinearLayout) layout.findViewById(R.id.click2);
        LinearLayout click3 = (LinearLayout) layout.findViewById(R.id.click3);
        LinearLayout click4 = (LinearLayout) layout.findViewById(R.id.click4);
        LinearLayout click5 = (LinearLayout) layout.findViewById(R.id.click5);
        LinearLayout click6 = (LinearLayout) layout.findViewById(R.id.click6);
        LinearLayout click7 = (LinearLayout) layout.findViewById(R.id.click7);
        LinearLayout click8 = (LinearLayout) layout.findViewById(R.id.click8);

        click1.setOnClickListener(this);
        click2.setOnClickListener(this);
        click3.setOnClickListener(this);
        click4.setOnClickListener(this);
        click5.setOnClickListener(this);
        click6.setOnClickListener(this);
        click7.setOnClickListener(this);
        click8.setOnClickListener(this);

        //设置宽度
        setWidth(ScreenUtils.getScreenWidth());
        //设置高度
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and, since the window is focusable, the back key dismiss it; the later
        // ColorDrawable replaces the BitmapDrawable set just above.
        setOutsideTouchable(true);
        setFocusable(true);
        //设置获取焦点
        //设置动画
        setAnimationStyle(R.style.take_photo_anim);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
    }

    @Override
    public void onClick(View v) {
        // Each branch sends its code before dismiss, so the Handler receives it even as the window
        // closes; an id outside these eight does nothing.
        switch (v.getId()){
            case R.id.click1:
                // For example, a tap on click5 queues message 105 with no arguments.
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
        }
    }
}
