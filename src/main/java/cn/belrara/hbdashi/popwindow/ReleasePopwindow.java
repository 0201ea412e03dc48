/*
 * Three-button picker laid out like the photo menu but without the optional second capture button.
 * Each tap sends an empty message to the caller's Handler and then closes the window: take photo
 * sends 110 and album sends 111. Cancel also sends 112, so a caller that shares its handling with
 * the photo menu receives 112 for cancel here.
 */
package cn.belrara.hbdashi.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.belrara.hbdashi.R;

import com.blankj.utilcode.util.ScreenUtils;

public class ReleasePopwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private Handler mHandler;

    public ReleasePopwindow(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_release, new LinearLayout(mContext), false);
        setContentView(contentView);

        TextView btnTakePhoto = contentView.findViewById(R.id.btnTakePhoto);
        TextView btnChooseFromAlbum = contentView.findViewById(R.id.btnChooseFromAlbum);
        TextView btnCancle = contentView.findViewById(R.id.btnCancle);

        btnTakePhoto.setOnClickListener(this);
        btnChooseFromAlbum.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is replaced by the ColorDrawable set a few lines later.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true); //获取焦点 点击窗口外消失并onDismiss

        setAnimationStyle(R.style.take_photo_anim);
        // Black with alpha 0xb0 (176 of 255), darker than the photo menu's 0x80.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTakePhoto:
                mHandler.sendEmptyMessage(110);
                dismiss();
                break;
            case R.id.btnChooseFromAlbum:
                mHandler.sendEmptyMessage(111);
                dismiss();
                break;
            case R.id.btnCancle:
                // Unlike in the photo menu, cancel here notifies the caller before closing.
                mHandler.sendEmptyMessage(112);
                dismiss();
                break;
        }
    }
}
