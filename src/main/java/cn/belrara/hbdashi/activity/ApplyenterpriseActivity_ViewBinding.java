/*
 * Binds the certification screen's title views to ApplyenterpriseActivity's fields, with no parent
 * binding. It also sends clicks on the next-step button to onViewClicked, keeping that button in
 * boundClickNextstep. Unbind nulls the fields, detaches the listener and throws if called twice.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class ApplyenterpriseActivity_ViewBinding implements Unbinder {
  private ApplyenterpriseActivity target;

  private View boundClickNextstep;

  @UiThread
  public ApplyenterpriseActivity_ViewBinding(ApplyenterpriseActivity target) {
    // Binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyenterpriseActivity_ViewBinding(final ApplyenterpriseActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    View view;
    // Not stored in the activity; this button only takes clicks.
    view = Utils.findRequiredView(source, R.id.click_nextstep, "method 'onViewClicked'");
    boundClickNextstep = view;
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
    ApplyenterpriseActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    // Removing the listener drops the button's hold on the activity.
    boundClickNextstep.setOnClickListener(null);
    boundClickNextstep = null;
  }
}
