/*
 * Callback for the outcome of a WeChat share: success, user cancel, or failure with a message.
 */
package cn.belrara.hbdashi.share;

/**
 * 微信分享的结果
 */
public interface OnResponseListener {
    void onSuccess();

    void onCancel();

    void onFail(String message);
}
