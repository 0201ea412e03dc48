/*
 * Full-width popup offering a free or a paid question, reporting the choice through
 * onClickListener. The constructor inflates the layout, wires the close, free and pay rows, then
 * sets size, dismissal and look, so nothing else must be called before showing it. While
 * Constant.UserId is empty, free and pay open LoginActivity instead of calling the listener, and
 * both dismiss the window either way.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.util.OpenUtil;

import com.blankj.utilcode.util.ScreenUtils;

public class AskQuestionsPopwindow extends PopupWindow {

    public LinearLayoutManager layoutManager;

    // 自定义接口，免费提问和付费提问的回调
    public interface onClickListener {
        void onFree();
        void onpayMoney();
    }

    public  AskQuestionsPopwindow(final Context mContext, final onClickListener listener) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        // Passing a throwaway LinearLayout as parent, with attachToRoot false, lets the root's
        // layout attributes be read without attaching the view anywhere.
        View layout = mLayoutInflater.inflate(R.layout.popwindow_askquestions, new LinearLayout(mContext), false);
        setContentView(layout);
        ImageView close = (ImageView) layout.findViewById(R.id.click_close);
        LinearLayout free = (LinearLayout) layout.findViewById(R.id.click_free);
        LinearLayout pay = (LinearLayout) layout.findViewById(R.id.click_pay);

        // 关闭窗口
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty user id routes to LoginActivity, and onFree is not called.
                if(Constant.UserId.equals("")){

                    OpenUtil.openActivity(mContext, LoginActivity.class);

                }else {
                    listener.onFree();
                }

                // Dismissal runs on both branches, so the window closes even when the login screen
                // is opened instead.
                dismiss();//让窗口消失
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Constant.UserId.equals("")){

                    OpenUtil.openActivity(mContext, LoginActivity.class);

                }else {
                    listener.onpayMoney();
                }

                dismiss();
            }
        });

        //设置宽度
        setWidth(ScreenUtils.getScreenWidth());
        //设置高度
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and, since the window is focusable, the back key dismiss it; of the two
        // backgrounds set in this constructor, the later ColorDrawable replaces the
        // BitmapDrawable.
        setOutsideTouchable(true);
        setFocusable(true);
        //设置获取焦点
        //设置动画
        setAnimationStyle(R.style.take_photo_anim);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0xB0000000));


    }
}
