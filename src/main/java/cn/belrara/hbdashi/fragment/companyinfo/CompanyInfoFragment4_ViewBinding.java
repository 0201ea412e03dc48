/*
 * Connects CompanyInfoFragment4's four tab labels to its fields and click method, and undoes that
 * on unbind. The constructor looks up each view by id, casts it to TextView and stores it in the
 * target. It attaches a debouncing listener that forwards to onViewClicked, and keeps the view so
 * the listener can be removed later. unbind clears both the target's fields and the listeners, and
 * may be called only once.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class CompanyInfoFragment4_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CompanyInfoFragment4 target;

  /**
   * Kept only so unbind can detach each click listener.
   */
  private View ckickProcurementView;
  private View clickCooperationView;
  private View clickBuy1View;
  private View clickBuy2View;

  /**
   * Must run on the UI thread with the inflated root as source, before the fragment reads any
   * label.
   */
  @UiThread
  public CompanyInfoFragment4_ViewBinding(final CompanyInfoFragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. The cast check
    // fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.ckick_procurement, "field 'ckick_procurement' and method 'onViewClicked'");
    target.ckick_procurement = Utils.castView(view, R.id.ckick_procurement, "field 'ckick_procurement'", TextView.class);
    ckickProcurementView = view;
    // Every label forwards to the single onViewClicked, which tells the tabs apart by view id. The
    // debouncing base class filters out repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_cooperation, "field 'click_cooperation' and method 'onViewClicked'");
    target.click_cooperation = Utils.castView(view, R.id.click_cooperation, "field 'click_cooperation'", TextView.class);
    clickCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_buy1, "field 'click_buy1' and method 'onViewClicked'");
    target.click_buy1 = Utils.castView(view, R.id.click_buy1, "field 'click_buy1'", TextView.class);
    clickBuy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_buy2, "field 'click_buy2' and method 'onViewClicked'");
    target.click_buy2 = Utils.castView(view, R.id.click_buy2, "field 'click_buy2'", TextView.class);
    clickBuy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment4 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.ckick_procurement = null;
    target.click_cooperation = null;
    target.click_buy1 = null;
    target.click_buy2 = null;

    // Removing the listeners drops the anonymous classes that hold the target, then the stored
    // views are released.
    ckickProcurementView.setOnClickListener(null);
    ckickProcurementView = null;
    clickCooperationView.setOnClickListener(null);
    clickCooperationView = null;
    clickBuy1View.setOnClickListener(null);
    clickBuy1View = null;
    clickBuy2View.setOnClickListener(null);
    clickBuy2View = null;
  }
}
