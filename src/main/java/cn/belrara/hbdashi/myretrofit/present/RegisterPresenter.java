/*
 * Presenter over BaseView that attaches the given view as soon as it is constructed.
 */
package cn.belrara.hbdashi.myretrofit.present;

import cn.belrara.hbdashi.myretrofit.view.BaseView;

public class RegisterPresenter extends BasePresenter<BaseView> {
    public RegisterPresenter(BaseView view) {
        attachView(view);
    }
}
