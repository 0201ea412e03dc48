/*
 * Wires the received-resumes activity's two title views to its fields and routes clicks on both to
 * onViewClicked. The base binding class binds the inherited views first. unbind later clears the
 * fields and listeners in reverse, then hands off to the base class.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class ReceivereResumesListActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private ReceivereResumesListActivity target;

  /**
   * Kept so unbind can remove the listener from this view; the other view field serves
   * titleContent the same way.
   */
  private View view2131231462;

  private View view2131231460;

  @UiThread
  public ReceivereResumesListActivity_ViewBinding(ReceivereResumesListActivity target) {
    // The window's decor view is the root, so ids are looked up across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivereResumesListActivity_ViewBinding(final ReceivereResumesListActivity target,
      View source) {
    // The base class binds its own inherited views before this class binds the title views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view2131231462 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first click has
    // finished being handled.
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
  }

  @Override
  public void unbind() {
    ReceivereResumesListActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;

    // The base bindings are released last, after this class's own references are gone.
    super.unbind();
  }
}
