/*
 * Butter Knife binding for the supplier list screen. The base binding runs first, then this class
 * finds titleLeft and titleContent under the root view and stores them in the activity's fields. A
 * debouncing click listener on titleLeft calls onViewClicked. unbind detaches that listener, nulls
 * the fields and then calls the base unbind.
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

public class InstitutionsRecyclerActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private InstitutionsRecyclerActivity target;

  private View titleLeftView;

  @UiThread
  public InstitutionsRecyclerActivity_ViewBinding(InstitutionsRecyclerActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstitutionsRecyclerActivity_ViewBinding(final InstitutionsRecyclerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener later.
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InstitutionsRecyclerActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    // The base class's bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
