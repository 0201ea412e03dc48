/*
 * Connects MainFragment4's annotated fields and click handler to the views in a given root. The
 * constructor finds each required view and casts it into the target's field. For the three
 * clickable views, it also installs a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by clearing the fields, the listeners and the target, and a second call fails.
 */
package cn.belrara.hbdashi.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private MainFragment4 target;

  /**
   * Views that carry listeners, kept so unbind can remove them.
   */
  private View ckickProcurementView;
  private View click_cooperationView;
  private View paisheView;

  @UiThread
  public MainFragment4_ViewBinding(final MainFragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout and fields must
    // stay in step; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ckick_procurement, "field 'ckick_procurement' and method 'onViewClicked'");
    target.ckick_procurement = Utils.castView(view, R.id.ckick_procurement, "field 'ckick_procurement'", TextView.class);
    ckickProcurementView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_cooperation, "field 'click_cooperation' and method 'onViewClicked'");
    target.click_cooperation = Utils.castView(view, R.id.click_cooperation, "field 'click_cooperation'", TextView.class);
    click_cooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paishe, "field 'paishe' and method 'onViewClicked'");
    target.paishe = Utils.castView(view, R.id.paishe, "field 'paishe'", ImageView.class);
    paisheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_item only anchors the pop-up, so it is bound without a listener.
    target.click_item = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'click_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment4 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckick_procurement = null;
    target.click_cooperation = null;
    target.paishe = null;
    target.click_item = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    ckickProcurementView.setOnClickListener(null);
    ckickProcurementView = null;
    click_cooperationView.setOnClickListener(null);
    click_cooperationView = null;
    paisheView.setOnClickListener(null);
    paisheView = null;
  }
}
