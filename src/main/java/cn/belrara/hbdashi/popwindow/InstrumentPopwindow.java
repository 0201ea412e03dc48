/*
 * Shows a full-width popup menu of ten tappable TextViews over a backdrop layout, and reports the
 * user's choice to the Handler the caller passes in. Tapping the n-th choice posts an empty
 * message with what = 100 + n (101 to 110) and then dismisses the popup. Tapping the backdrop
 * layout only dismisses it. The caller's Handler must recognise these codes, and it must not be
 * null, because onClick uses it without a check. The window's height leaves a strip of the screen
 * uncovered, and its background is fully transparent.
 */
package cn.belrara.hbdashi.popwindow;

import android.content.Context;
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

public class InstrumentPopwindow extends PopupWindow implements View.OnClickListener {

    public LinearLayoutManager layoutManager;
    private Context mContext;
    private TextView click1,click2,click3,click4,click5,click6,click7,click8,click9,
            click10;
    private LinearLayout focus_l;

    /**
     * Supplied by the caller and kept for the popup's lifetime; it is the only channel through
     * which a selection leaves this class.
     */
    private Handler mHandler;

    public InstrumentPopwindow(Context ctx,Handler mHandler) {
        super();
        this.mContext = ctx;
        this.mHandler = mHandler;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View mMenuView = inflater.inflate(R.layout.popwindow_instru,
                new LinearLayout(ctx), false);

        this.setContentView(mMenuView);//设置Pop的样式



        click1 = mMenuView.findViewById(R.id.click1);
        click2 = mMenuView.findViewById(R.id.click2);
        click3 = mMenuView.findViewById(R.id.click3);
        click4 = mMenuView.findViewById(R.id.click4);
        click5 = mMenuView.findViewById(R.id.click5);
        click6 = mMenuView.findViewById(R.id.click6);
        click7 = mMenuView.findViewById(R.id.click7);
        click8 = mMenuView.findViewById(R.id.click8);
        click9 = mMenuView.findViewById(R.id.click9);
        click10 = mMenuView.findViewById(R.id.click10);
        focus_l = mMenuView.findViewById(R.id.focus_l);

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
        // The backdrop layout shares the same listener, so tapping around the menu entries closes
        // the popup without sending any message.
        focus_l.setOnClickListener(this);



        this.setWidth(ScreenUtils.getScreenWidth());
        // The height is the screen height less the pixel value NiceUtil.dp2px returns for 185, so
        // that part of the screen stays outside the popup.
        this.setHeight(ScreenUtils.getScreenHeight()- NiceUtil.dp2px(ctx, 185));

        this.setOutsideTouchable(true);

        //设置窗口可点击
        this.setFocusable(true);
        // 设置popWin的动画
        this.setAnimationStyle(R.style.take_tab_anim);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        // The message is posted before dismiss(), so the Handler still receives the choice even
        // though the popup closes at once. The Handler processes it later on its own looper.
        switch (v.getId()) {
            case R.id.click1:
                // For example, tapping click3 posts a message whose what is 103.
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
            // This is the only branch that closes the popup without notifying the Handler.
            case R.id.focus_l:
                dismiss();
                break;
        }
    }
}
