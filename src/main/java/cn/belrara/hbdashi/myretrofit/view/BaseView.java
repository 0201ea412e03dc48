/*
 * View contract: show and hide loading, report a failure message, or receive a result.
 */
package cn.belrara.hbdashi.myretrofit.view;

public interface BaseView<T> {
    //显示进度条
    void showLoading();

    //隐藏进度条
    void hideLoading();

    //显示错误信息
    void onFailed(String msg);

    void onSuccess(T t);

}
