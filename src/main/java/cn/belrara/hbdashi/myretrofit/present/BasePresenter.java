/*
 * Base for presenters: attachView stores the view and builds a Retrofit client that parses JSON
 * with Gson and returns RxJava Observables, addSubscription runs a request and tracks it, and
 * detachView drops the view and cancels the tracked work.
 */
package cn.belrara.hbdashi.myretrofit.present;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.myretrofit.MapApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有 Presenter 的基类：持有 View 和按 Constant.Base_Url 建立的 MapApi
 */
public class BasePresenter<V> implements Presenter<V> {
    protected V mvpView;
    protected MapApi mMapApi;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        // A new client is built on every attach; until the first attach mMapApi is null.
        mMapApi = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MapApi.class);
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        // The check skips the unsubscribe when nothing was ever added or nothing is left.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Work runs on the IO pool and results arrive on the main thread, so subscribers can touch
        // views; the composite is created lazily on first use.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
