/*
 * Assigns and clears the two title views of BaseRecyclerActivity1 through ButterKnife. The
 * constructors look the views up and store them in the target's fields, and unbind sets those
 * fields back to null, which may happen only once.
 */
package cn.belrara.hbdashi.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class BaseRecyclerActivity1_ViewBinding implements Unbinder {
  private BaseRecyclerActivity1 target;

  @UiThread
  public BaseRecyclerActivity1_ViewBinding(BaseRecyclerActivity1 target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerActivity1_ViewBinding(BaseRecyclerActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field text is used in that error message.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerActivity1 target = this.target;
    // A second unbind call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.titleContent = null;
    target.titleLeft = null;
  }
}
