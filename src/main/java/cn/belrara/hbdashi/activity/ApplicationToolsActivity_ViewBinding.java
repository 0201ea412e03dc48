/*
 * Binds the tools screen without a parent binding. Three fields are filled, and four tool entries
 * have their clicks sent to the activity's onViewClicked. Those four views are not stored in the
 * activity, only in the bound* fields, so unbind can detach their listeners. Unbind works once and
 * clears the fields and listeners together.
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

public class ApplicationToolsActivity_ViewBinding implements Unbinder {
  private ApplicationToolsActivity target;

  private View boundClickFalvfagui;

  private View boundElementTab;

  private View boundUnitConversion;

  private View boundStandardCurve;

  @UiThread
  public ApplicationToolsActivity_ViewBinding(ApplicationToolsActivity target) {
    // The decor view root makes every view in the window searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationToolsActivity_ViewBinding(final ApplicationToolsActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.imgElement = Utils.findRequiredViewAsType(source, R.id.img_element, "field 'imgElement'", LinearLayout.class);
    View view;
    // The description names only the method, since this view is needed for clicks and not as a
    // field.
    view = Utils.findRequiredView(source, R.id.click_falvfagui, "method 'onViewClicked'");
    boundClickFalvfagui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.element_tab, "method 'onViewClicked'");
    boundElementTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_conversion, "method 'onViewClicked'");
    boundUnitConversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard_curve, "method 'onViewClicked'");
    boundStandardCurve = view;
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
    ApplicationToolsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.imgElement = null;

    // Detaching listeners stops the views from holding the activity through them.
    boundClickFalvfagui.setOnClickListener(null);
    boundClickFalvfagui = null;
    boundElementTab.setOnClickListener(null);
    boundElementTab = null;
    boundUnitConversion.setOnClickListener(null);
    boundUnitConversion = null;
    boundStandardCurve.setOnClickListener(null);
    boundStandardCurve = null;
  }
}
