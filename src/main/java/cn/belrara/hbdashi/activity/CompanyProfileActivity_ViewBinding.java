/*
 * Butter Knife binding for CompanyProfileActivity. titleLeft is both stored in a field and given a
 * click listener. tv_save only gets a click listener. Both send taps to onViewClicked through
 * debouncing listeners that drop rapid repeat taps. unbind clears the four fields and both
 * listeners, and it may run only once.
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

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  private CompanyProfileActivity target;

  private View titleLeftView;
  private View tvSaveView;

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProfileActivity_ViewBinding(final CompanyProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    // The view is looked up untyped for the listener, then castView checks that it is a
    // LinearLayout before it is stored in the field.
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    // Each clickable view is kept so that unbind can remove its listener.
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    CompanyProfileActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.et_content = null;
    target.tv_num = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
