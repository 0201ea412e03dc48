/*
 * Binds ForgetPwdActivity's views with ButterKnife. The constructor finds each required view under
 * the source view, casts it, stores it in the activity's field, and attaches debouncing click
 * listeners that forward to onViewClicked. unbind reverses this by clearing the fields and
 * removing the listeners, and can run only once.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These two fields keep the views that have listeners so that unbind can detach them later.
   */
  private View view2131230868;

  private View view2131230882;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    target.et_verification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'et_verification'", EditText.class);
    target.et_userpwd = Utils.findRequiredViewAsType(source, R.id.et_userpwd, "field 'et_userpwd'", EditText.class);
    target.et_userpwdtwo = Utils.findRequiredViewAsType(source, R.id.et_userpwdtwo, "field 'et_userpwdtwo'", EditText.class);
    // findRequiredView throws if the id is missing, so a layout without this view fails at bind
    // time and not on first use.
    view = Utils.findRequiredView(source, R.id.click_getverificationcode, "field 'click_getverificationcode' and method 'onViewClicked'");
    target.click_getverificationcode = Utils.castView(view, R.id.click_getverificationcode, "field 'click_getverificationcode'", RelativeLayout.class);
    view2131230882 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
    // click_commit gets only a listener and no field on the activity, so its view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.et_usertel = null;
    target.et_verification = null;
    target.et_userpwd = null;
    target.et_userpwdtwo = null;
    target.click_getverificationcode = null;
    target.tv_verification = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
