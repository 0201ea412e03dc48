/*
 * Connects the views and click handlers of ResumesListActivity to its layout and disconnects them
 * again. The constructor finds each required view under the root, assigns it to the activity's
 * field and attaches debounced click listeners that forward to onViewClicked. The two clickable
 * views are kept in fields so unbind can remove their listeners, and unbind clears every field
 * before the parent binding is unbound.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class ResumesListActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private ResumesListActivity target;

  /**
   * Holds the titleLeft view so unbind can detach its click listener.
   */
  private View view2131231462;

  private View view2131231460;

  @UiThread
  public ResumesListActivity_ViewBinding(ResumesListActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumesListActivity_ViewBinding(final ResumesListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the layout does not contain the
    // id.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view2131231462 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap does not call finish or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleContent, "field 'titleContent' and method 'onViewClicked'");
    target.titleContent = Utils.castView(view, R.id.titleContent, "field 'titleContent'", TextView.class);
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", DropdownButton.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", DropdownColumnView.class);
  }

  @Override
  public void unbind() {
    ResumesListActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.et_earch = null;
    target.btn1 = null;
    target.mask = null;
    target.lv1 = null;

    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;

    // The parent binding is unbound only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
