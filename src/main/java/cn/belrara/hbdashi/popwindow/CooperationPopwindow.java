/*
 * Popup listing four options that reports the chosen one to a Handler. click1 to click4 send empty
 * messages 101 to 104 and then dismiss, while tapping focus_l only dismisses. The height is the
 * screen height less a caller-given height, and the background is transparent.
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

public class CooperationPopwindow extends PopupWindow implements View.OnClickListener {
    private Handler mHandler;

    public LinearLayoutManager layoutManager;

    private TextView click1,click2,click3,click4;


    private LinearLayout focus_l;

    private Context mContext;

    /**
     * height is subtracted from the screen height, so a 1920 screen with 300 passed gives a window
     * 1620 tall.
     */
    public CooperationPopwindow(Context mContext, int height,Handler mHandler) {

        this.mContext = mContext;

        this.mHandler = mHandler;

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        View layout = mLayoutInflater.inflate(R.layout.popwindow_coopera, new LinearLayout(mContext), false);
        setContentView(layout);
        click1 = (TextView) layout.findViewById(R.id.click1);
        click2 = (TextView) layout.findViewById(R.id.click2);
        click3 = (TextView) layout.findViewById(R.id.click3);
        click4 = (TextView) layout.findViewById(R.id.click4);

        focus_l = (LinearLayout) layout.findViewById(R.id.focus_l);

        click1.setOnClickListener(this);
        click2.setOnClickListener(this);
        click3.setOnClickListener(this);
        click4.setOnClickListener(this);

        // focus_l shares this listener but has its own branch that sends nothing.
        focus_l.setOnClickListener(this);

        //设置宽度
        setWidth(ScreenUtils.getScreenWidth());
        //设置高度
        setHeight(ScreenUtils.getScreenHeight() - height);
        // Outside touches and, with focus, the back key dismiss the popup.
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
        switch (v.getId()){
            case R.id.click1:
                // Codes 101 to 104 repeat those of the other popups here, so their meaning depends
                // on the Handler passed in.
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

            case R.id.focus_l:
                dismiss();
                break;
        }
    }
}
