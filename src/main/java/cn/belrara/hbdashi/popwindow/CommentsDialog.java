/*
 * Shows a centered title-and-message box with one acknowledge button. onCreate builds a separate
 * Dialog from the stored Activity, sizes and centers it, binds the two TextViews into this object
 * through ButterKnife, hides any view whose text is empty, and shows it. Pressing i_see dismisses
 * both the inner dialog and this one.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.util.ToolUtil;

public class CommentsDialog extends Dialog implements View.OnClickListener {
    private Activity instance;
    private Dialog dialog;
    private String title;
    private String message;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.message)
    TextView messageView;

    public CommentsDialog(Activity instance, String title, String message) {
        super(instance);
        this.instance = instance;
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new Dialog(instance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        final View dialogLayout = this.getLayoutInflater().inflate(R.layout.comments_dialog, null);
        dialog.setContentView(dialogLayout);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) instance.getSystemService("window");
        // Width is the screen width from ToolUtil less 140, so a result of 1080 gives 940; the
        // height wraps the content.
        wmlp.width = ToolUtil.getScreenWidth(instance) - 140;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        // Binding must follow setContentView, since the title and message views are looked up in
        // the inner dialog's window; titleView and messageView stay null until this line.
        ButterKnife.bind(this, dialog);
        // TextUtils.isEmpty treats null and "" alike, hiding the view; setText still runs
        // afterwards.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        }
        messageView.setText(message);
        // Only i_see gets a listener here, so onClick is reached from that button.
        dialogLayout.findViewById(R.id.i_see).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_see:
                dialog.dismiss();
                dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }


}
