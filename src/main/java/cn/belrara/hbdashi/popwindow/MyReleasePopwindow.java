/*
 * Shows a nearly full-screen menu of nine choices and turns each tap into a message on the
 * caller's Handler. The constructor inflates the layout, wires every choice and the focus_l area
 * to onClick, and sizes the window. onClick then maps the tapped view's id to a message code from
 * 101 to 109 and closes the window. The Handler is the only channel back to the caller, so these
 * codes must match what the caller's message handling expects.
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

public class MyReleasePopwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * Receives the codes 101 to 109. It is used on every tap except focus_l, so it must be
     * non-null by the time a choice is tapped.
     */
    private Handler mHandler;
    private TextView click1;
    private TextView click2;
    private TextView click3;
    private TextView click4;
    private TextView click5;
    private TextView click6;
    private TextView click7;
    private TextView click8;
    private TextView click9;
    private LinearLayout focus_l;

    public LinearLayoutManager layoutManager;

    public MyReleasePopwindow(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        // A throwaway LinearLayout is passed as the parent only so the root's layout params get
        // resolved. attachToRoot is false so the view stays detached and the PopupWindow can own
        // it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_myresease, new LinearLayout(mContext), false);
        setContentView(contentView);

        click1 = contentView.findViewById(R.id.click1);
        click2 = contentView.findViewById(R.id.click2);
        click3 = contentView.findViewById(R.id.click3);
        click4 = contentView.findViewById(R.id.click4);
        click5 = contentView.findViewById(R.id.click5);
        click6 = contentView.findViewById(R.id.click6);
        click7 = contentView.findViewById(R.id.click7);
        click8 = contentView.findViewById(R.id.click8);
        click9 = contentView.findViewById(R.id.click9);
        focus_l =contentView.findViewById(R.id.focus_l);
        click1.setOnClickListener(this);
        click2.setOnClickListener(this);
        click3.setOnClickListener(this);
        click4.setOnClickListener(this);
        click5.setOnClickListener(this);
        click6.setOnClickListener(this);
        click7.setOnClickListener(this);
        click8.setOnClickListener(this);
        click9.setOnClickListener(this);
        // focus_l is a tap target that only closes the window, as onClick shows.
        focus_l.setOnClickListener(this);

        setWidth(ScreenUtils.getScreenWidth());
        // Leaves 185dp free below the window. For example, on a 1920px-tall screen where dp2px
        // gives 555px, the height is 1920 - 555 = 1365px.
        setHeight(ScreenUtils.getScreenHeight() - NiceUtil.dp2px(context, 185));
        setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside the window or the back key
        // close it.
        setFocusable(true);
        setAnimationStyle(R.style.take_tab_anim);
        // Sets a fully transparent background. PopupWindow needs a background drawable for outside
        // taps to dismiss it on older platforms.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        // Ids click1 to click9 map in order to codes 101 to 109, so click4 sends 104. Each choice
        // sends its code before closing the window, and an unlisted id does nothing.
        switch (v.getId()) {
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
            // Tapping focus_l closes the window without sending any code, so it acts as a cancel.
            case R.id.focus_l:
                dismiss();
                break;
        }
    }
}
