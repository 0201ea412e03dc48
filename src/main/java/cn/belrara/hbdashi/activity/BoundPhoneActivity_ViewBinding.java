/*
 * Attaches BoundPhoneActivity's views to its fields. Clicks on getCode, the user-agreement text,
 * the privacy-policy text and submit all go to onViewClicked through debouncing listeners. Each
 * clickable view is also kept here so unbind can detach its listener. unbind nulls the activity
 * fields and these references, and a second call throws.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class BoundPhoneActivity_ViewBinding implements Unbinder {
  private BoundPhoneActivity target;

  /**
   * Holds the getCode view so its listener can be removed in unbind; the next three fields do the
   * same for the agreement, privacy and submit views.
   */
  private View view2131231049;

  private View view2131231598;

  private View view2131231301;

  private View view2131231422;

  @UiThread
  public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundPhoneActivity_ViewBinding(final BoundPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // Views that also take a click are found first, then cast separately, so the error text can
    // name both the field and the method when the id is missing.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131231049 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on getCode sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.invisibleCode = Utils.findRequiredViewAsType(source, R.id.invisible_code, "field 'invisibleCode'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CheckBox.class);
    // The same find, cast, store and listen sequence repeats for each remaining clickable view,
    // all sharing the one handler.
    view = Utils.findRequiredView(source, R.id.tv_useragreement, "field 'tvUseragreement' and method 'onViewClicked'");
    target.tvUseragreement = Utils.castView(view, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundPhoneActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.phone = null;
    target.getCode = null;
    target.code = null;
    target.invisibleCode = null;
    target.imageView = null;
    target.tvUseragreement = null;
    target.privacyPolicy = null;
    target.submit = null;
    target.loadIcon = null;

    // Removing the listeners drops their references to the activity; the view fields are then
    // nulled as well.
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
  }
}
