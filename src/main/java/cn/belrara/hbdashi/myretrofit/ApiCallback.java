/*
 * Callback contract for an API call: success with a model, failure with a code and message, and
 * completion.
 */
package cn.belrara.hbdashi.myretrofit;

/**
 * @description:封装Callback，暴露onSuccess和onFailure两个接口
 */

public interface ApiCallback<T> {
    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
