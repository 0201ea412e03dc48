/*
 * Connects MainFragment3 to its inflated layout. The constructor looks up both tab text views and
 * assigns them to the fragment's fields. It also routes their clicks to onViewClicked through a
 * listener that drops rapid repeat taps. The looked-up views are kept here as well, so unbind can
 * detach their listeners and clear the fragment's fields.
 */
package cn.belrara.hbdashi.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class MainFragment3_ViewBinding implements Unbinder {
  private MainFragment3 target;

  private View view2131230837;

  private View view2131230871;

  @UiThread
  public MainFragment3_ViewBinding(final MainFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.ckick_procurement, "field 'ckick_procurement' and method 'onViewClicked'");
    target.ckick_procurement = Utils.castView(view, R.id.ckick_procurement, "field 'ckick_procurement'", TextView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_cooperation, "field 'click_cooperation' and method 'onViewClicked'");
    target.click_cooperation = Utils.castView(view, R.id.click_cooperation, "field 'click_cooperation'", TextView.class);
    view2131230871 = view;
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
    MainFragment3 target = this.target;
    // A second unbind call fails here instead of running over state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckick_procurement = null;
    target.click_cooperation = null;

    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
