/*
 * Binds the views of UserApplyenterpriseActivity in the ButterKnife style. The constructor finds
 * each view by id under source and assigns it to the activity's field; Utils throws when a
 * required view is missing or has the wrong type. Five clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each is kept in a field so its
 * listener can be removed later. unbind clears the target's fields and those listeners, and it can
 * run only once.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class UserApplyenterpriseActivity_ViewBinding implements Unbinder {
  private UserApplyenterpriseActivity target;

  /**
   * These fields exist only so unbind can detach the listeners. Each one holds the view stored
   * into it in the constructor below.
   */
  private View view7f080216;

  private View view7f080105;

  private View view7f080104;

  private View view7f0800dc;

  private View view7f0801a9;

  @UiThread
  public UserApplyenterpriseActivity_ViewBinding(UserApplyenterpriseActivity target) {
    // With no root given, the activity's window decor view is searched, so the layout views must
    // already be attached to the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserApplyenterpriseActivity_ViewBinding(final UserApplyenterpriseActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception thrown when the view is missing or of the
    // wrong type.
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_companyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'et_companyname'", EditText.class);
    target.et_contactname = Utils.findRequiredViewAsType(source, R.id.et_contactname, "field 'et_contactname'", EditText.class);
    target.et_contactphone = Utils.findRequiredViewAsType(source, R.id.et_contactphone, "field 'et_contactphone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Clickable views are found once generically, then cast for the field, so a single lookup
    // serves both the field and the listener. The debouncing listener drops rapid repeat clicks
    // before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.click_address, "field 'click_address' and method 'onViewClicked'");
    target.click_address = Utils.castView(view, R.id.click_address, "field 'click_address'", LinearLayout.class);
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_companyprofile = Utils.findRequiredViewAsType(source, R.id.tv_companyprofile, "field 'tv_companyprofile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_companyprofile, "field 'click_companyprofile' and method 'onViewClicked'");
    target.click_companyprofile = Utils.castView(view, R.id.click_companyprofile, "field 'click_companyprofile'", LinearLayout.class);
    view7f080105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onViewClicked'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_licenceimg, "field 'iv_licenceimg' and method 'onViewClicked'");
    target.iv_licenceimg = Utils.castView(view, R.id.iv_licenceimg, "field 'iv_licenceimg'", ImageView.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_registered, "field 'click_registered' and method 'onViewClicked'");
    target.click_registered = Utils.castView(view, R.id.click_registered, "field 'click_registered'", TextView.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.auditReason = Utils.findRequiredViewAsType(source, R.id.auditReason, "field 'auditReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserApplyenterpriseActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadIcon = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.et_companyname = null;
    target.et_contactname = null;
    target.et_contactphone = null;
    target.tv_address = null;
    target.click_address = null;
    target.tv_companyprofile = null;
    target.click_companyprofile = null;
    target.iv_logo = null;
    target.iv_licenceimg = null;
    target.click_registered = null;
    target.titleRight = null;
    target.auditReason = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to the activity.
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f080105.setOnClickListener(null);
    view7f080105 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
  }
}
