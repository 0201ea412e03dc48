/*
 * Bottom menu for picking a photo source: take a photo, an optional second capture button, choose
 * from the album, or cancel. Taps are reported as empty messages on the caller's Handler (110, 112
 * and 111) and the window then closes; cancel only closes it. The isNeedVoid flag decides whether
 * btnTakeVoid is shown at all, so code 112 can only arrive when the flag was true.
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

public class PhotoPopwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private Handler mHandler;

    public PhotoPopwindow(Context context, Handler handler, boolean isNeedVoid) {
        mContext = context;
        mHandler = handler;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_takephoto, new LinearLayout(mContext), false);
        setContentView(contentView);

        TextView btnTakePhoto = contentView.findViewById(R.id.btnTakePhoto);
        TextView btnTakeVoid = contentView.findViewById(R.id.btnTakeVoid);
        TextView btnChooseFromAlbum = contentView.findViewById(R.id.btnChooseFromAlbum);
        TextView btnCancle = contentView.findViewById(R.id.btnCancle);
        // When set to GONE the button takes no space and cannot be tapped, even though it still
        // gets a listener below.
        if (isNeedVoid) {
            btnTakeVoid.setVisibility(View.VISIBLE);
        } else {
            btnTakeVoid.setVisibility(View.GONE);
        }
        btnTakePhoto.setOnClickListener(this);
        btnTakeVoid.setOnClickListener(this);
        btnChooseFromAlbum.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        setWidth(ScreenUtils.getScreenWidth());
        // Uses the full screen width, with the height taken from the layout's own content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This background is replaced by the ColorDrawable set further down, because the last
        // setBackgroundDrawable call is the one in effect.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true); //获取焦点 点击窗口外消失并onDismiss

        setAnimationStyle(R.style.take_photo_anim);
        // Half-transparent black (alpha 0x80) behind the menu.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTakePhoto:
                mHandler.sendEmptyMessage(110);
                dismiss();
                break;
            case R.id.btnTakeVoid:
                // The codes do not follow button order: the second capture button sends 112 and
                // the album button sends 111.
                mHandler.sendEmptyMessage(112);
                dismiss();
                break;
            case R.id.btnChooseFromAlbum:
                mHandler.sendEmptyMessage(111);
                dismiss();
                break;
            case R.id.btnCancle:
                dismiss();
                break;
        }
    }
}
