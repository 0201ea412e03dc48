/*
 * Passes each emitted item to onSuccess and turns any error into an onFailure call that carries a
 * code and a message.
 */
package cn.belrara.hbdashi.myretrofit;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 把 RxJava 的回调转给 ApiCallback；出错后也调用 onCompleted，让加载框关闭
 */
public class MySubsriber<T> extends Subscriber<T> {
    private final ApiCallback<T> apiCallback;

    public MySubsriber(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(T model) {
        apiCallback.onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        // An HTTP error passes on its status code and message. Any other error reports code 0 with
        // its own message, or a fixed network-failure text when that message is null.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiCallback.onFailure(httpException.code(), httpException.message());
        } else {
            apiCallback.onFailure(0, e.getMessage() == null ? "网络连接失败" : e.getMessage());
        }
        apiCallback.onCompleted();
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
