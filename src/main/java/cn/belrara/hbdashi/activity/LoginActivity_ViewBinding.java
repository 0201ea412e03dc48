/*
 * Connects LoginActivity's layout views to its fields and sends clicks from five views to its
 * single onViewClicked handler, then undoes all of it on unbind. The constructor looks up each
 * view under the given root. Six of them are stored in the activity's fields, and the five
 * clickable ones are also kept in private fields so unbind can detach their listeners later.
 * Unbind can succeed only once: a second call throws, and the listener removal relies on the
 * stored views being non-null.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references to the clickable views exist only so unbind can remove their listeners; each
   * one is null after unbind.
   */
  private View view2131231462;

  private View view2131231463;

  private View view2131230889;

  private View view2131230880;

  private View view2131231654;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // titleLeft is both a bound field and a click source. The view is looked up once, cast to
    // LinearLayout for the field, and also given a listener.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view2131231462 = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled. All
    // five views share one handler, so onViewClicked must branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    target.et_userpwd = Utils.findRequiredViewAsType(source, R.id.et_userpwd, "field 'et_userpwd'", EditText.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // click_login, click_forgetpwd and wx_login are click sources only; the activity has no field
    // for them, so only the private references here remember them.
    view = Utils.findRequiredView(source, R.id.click_login, "method 'onViewClicked'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_forgetpwd, "method 'onViewClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
    view2131231654 = view;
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
    LoginActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass from calling
    // setOnClickListener on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.et_usertel = null;
    target.et_userpwd = null;
    target.load_icon = null;

    // Removing the listeners drops their captured reference to the activity, so it can be
    // collected even if the views outlive this object.
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
  }
}
