/*
 * Static helpers for activities: long toasts, hiding the soft keyboard, runtime permission checks,
 * two AlertDialog prompts and the screen width. The permission checks return at once. When a
 * permission is missing they only start the system request, and the answer arrives later in the
 * activity's onRequestPermissionsResult under code 102 or 103, so callers must continue there. The
 * dialogs report button presses through small listener interfaces.
 */
package cn.belrara.hbdashi.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 常用工具：提示、键盘、权限、确认对话框、屏幕宽度
 */
public class ToolUtil {

    /**
     * 存储权限的请求码：调用页在 onRequestPermissionsResult 的 102 分支里继续
     */
    private static final int REQUEST_WRITE = 102;
    /**
     * Request code for the location permission pair, which comes back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 103;

    /**
     * 确认对话框的回调
     */
    public interface OnConfirmListener {
        void Confirm();

        void Cancel();
    }

    /**
     * 切换城市对话框的回调
     */
    public interface onChangedListener {
        void onChange();
    }

    public static void showTip(String msg) {
        // Shown for the long toast duration through the utility library.
        ToastUtils.showLong(msg);
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyBoard(Context context) {
        // Only an Activity has a current focus to take the window token from, so other contexts
        // are ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 已有读写存储权限时返回 true；否则申请权限（请求码 102）并返回 false
     */
    public static boolean CheckWritePermission(Activity activity) {
        return checkOrRequest(activity, REQUEST_WRITE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 已有定位权限时返回 true；否则申请权限并返回 false
     */
    public static boolean CheckLocationPermission(Activity activity) {
        return checkOrRequest(activity, REQUEST_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean checkOrRequest(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first missing permission and requests the whole group in one call. The
            // method returns true only when every permission in the list is granted, and an empty
            // list returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * 提示对话框：确定调用 Confirm，取消调用 Cancel
     */
    public static void getContactTelDialog(Activity activity, String message, final OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener must be non-null, otherwise this click throws.
                        dialog.dismiss();
                        listener.Confirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.Cancel();
                    }
                })
                .show();
    }

    /**
     * 定位城市与当前城市不同时询问是否切换；切换时调用 onChange
     */
    public static void showDialog03(Context context, String message, final onChangedListener listener) {
        // Only the positive button reaches the listener; the negative button has no click handler
        // and just closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("切换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onChange();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Reflects the current orientation, so the value changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
