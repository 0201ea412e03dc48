/*
 * Centred dialog that prompts the user to open a VIP membership. Tapping open sends a user without
 * an id to the login screen and a user with an id to VIPRechargeActivity. A tap on close, or any
 * other tap routed here, dismisses the dialog.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

public class VIPDialog extends Dialog implements View.OnClickListener {

    private Activity instance;
    public VIPDialog(Activity context) {
        super(context);
        this.instance = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        View view = getLayoutInflater().inflate(R.layout.vip_dialog, null);
        setContentView(view);
        view.findViewById(R.id.close_dialog).setOnClickListener(this);
        view.findViewById(R.id.open).setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the dialog 140px narrower than the screen. For example, a reported width of 1080
        // gives 940.
        lp.width = ToolUtil.getScreenWidth(instance) - 140;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open:
                // An empty Constant.UserId is treated as not logged in.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                    // vipEndDate is passed to the recharge screen as an empty string.
                    intent.putExtra("vipEndDate", "");
                    instance.startActivity(intent);
                }
                // The dialog stays open after open is tapped; only close_dialog and the default
                // branch dismiss it.
                break;
            case R.id.close_dialog:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
