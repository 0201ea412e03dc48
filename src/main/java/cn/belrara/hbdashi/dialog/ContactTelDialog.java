/*
 * Builds its whole layout in code rather than from XML: a centred block of text above a row of two
 * equal-width buttons. The dialog's width is four fifths of the screen width. onCreate reads
 * content only once, when the dialog is first shown, so the caller must call setContent and set
 * any listeners before that. Each button dismisses the dialog and then passes the clicked view to
 * its listener, if one is set.
 */
package cn.belrara.hbdashi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrara.hbdashi.util.DensityUtils;
import cn.belrara.hbdashi.util.ToolUtil;

/**
 * 联系电话对话框：显示号码，“呼叫”与“取消”两个按钮
 */
public class ContactTelDialog extends Dialog {

    private Activity activity;
    /**
     * Empty by default, so a dialog shown without setContent has a blank text area.
     */
    private String content = "";
    private OnCancelListener mOnCancelListener;
    private OnConfirmListener mOnConfirmListener;

    public interface OnCancelListener {
        void onCancel(View view);
    }

    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    public ContactTelDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setmOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    public void setmOnConfirmListener(OnConfirmListener listener) {
        this.mOnConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because a window feature must be asked for before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The value DensityUtils.dip2px returns for 16 is used as the side padding, and twice that
        // value is used above and below the message.
        int padding = DensityUtils.dip2px(activity, 16);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tvContent = new TextView(activity);
        tvContent.setText(content);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setTextSize(18);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(padding, padding * 2, padding, padding * 2);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = button("取消", Color.parseColor("#666666"), padding);
        TextView tvConfirm = button("呼叫", Color.parseColor("#2BA245"), padding);
        // Both buttons have width 0 and weight 1, so they split the row evenly whatever the
        // lengths of their labels.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a listener has been set.
                dismiss();
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(v);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm(v);
                }
            }
        });
        // The width is four fifths of ToolUtil.getScreenWidth, for example 1080 * 4 / 5 = 864, and
        // the height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(ToolUtil.getScreenWidth(activity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Styling shared by both buttons: 16sp centred text in the given colour, with the same padding
     * on all four sides.
     */
    private TextView button(String text, int color, int padding) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
