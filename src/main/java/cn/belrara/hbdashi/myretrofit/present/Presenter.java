/*
 * Lets a presenter attach a view of type V and later detach it.
 */
package cn.belrara.hbdashi.myretrofit.present;

public interface Presenter<V> {
    void attachView(V view);

    void detachView();
}
