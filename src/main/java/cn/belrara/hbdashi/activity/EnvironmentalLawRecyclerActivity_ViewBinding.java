/*
 * Binds the title bar and search box of EnvironmentalLawRecyclerActivity on top of the bindings
 * its base class makes. Clicks on titleRight and titleRight_text go to the activity's
 * onViewClicked through debouncing listeners. unbind clears this class's fields and listeners
 * first, then hands over to the base binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity1_ViewBinding;

public class EnvironmentalLawRecyclerActivity_ViewBinding extends BaseRecyclerActivity1_ViewBinding {
  private EnvironmentalLawRecyclerActivity target;

  /**
   * Kept only so unbind can remove the listeners; titleRightClick is the same object as the
   * activity's titleRight.
   */
  private View titleRightClick;
  private View titleRightTextClick;

  @UiThread
  public EnvironmentalLawRecyclerActivity_ViewBinding(EnvironmentalLawRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentalLawRecyclerActivity_ViewBinding(final EnvironmentalLawRecyclerActivity target,
      View source) {
    // The base binding runs first, so the base activity's views are bound before this class
    // assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
    // titleRight_text only gets a listener; no activity field receives it, but a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.titleRight_text, "method 'onViewClicked'");
    titleRightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This class keeps its own target reference and clears it on the first call, so a second call
   * throws before reaching super.unbind.
   */
  @Override
  public void unbind() {
    EnvironmentalLawRecyclerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleLeft = null;
    target.titleRight = null;
    target.titleContent = null;
    target.et_earch = null;

    titleRightClick.setOnClickListener(null);
    titleRightClick = null;
    titleRightTextClick.setOnClickListener(null);
    titleRightTextClick = null;

    // The base binding is released last, after this class has dropped its own views and listeners.
    super.unbind();
  }
}
