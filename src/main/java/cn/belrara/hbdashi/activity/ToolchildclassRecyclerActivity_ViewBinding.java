/*
 * Wires the title bar of a ToolchildclassRecyclerActivity. The constructor looks up required views
 * in a root view and stores them in the activity's fields, sending clicks on titleRight to
 * onViewClicked. unbind later clears those fields and removes the listener. The superclass binding
 * runs first when binding and last when unbinding, so the base views are bound before these and
 * released after them.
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

public class ToolchildclassRecyclerActivity_ViewBinding extends BaseRecyclerActivity1_ViewBinding {
  private ToolchildclassRecyclerActivity target;

  private View titleRightView;

  @UiThread
  public ToolchildclassRecyclerActivity_ViewBinding(ToolchildclassRecyclerActivity target) {
    // The window's decor view serves as the root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolchildclassRecyclerActivity_ViewBinding(final ToolchildclassRecyclerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    // The raw view is kept in its own field so that unbind can still remove its click listener
    // after the activity field has been nulled.
    titleRightView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
  }

  @Override
  public void unbind() {
    ToolchildclassRecyclerActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleRight = null;
    target.titleContent = null;
    target.et_earch = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;

    // Called last, so the base class's views stay bound until this class has released its own.
    super.unbind();
  }
}
