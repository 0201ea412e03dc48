/*
 * Looks up LookingMasterActivity's title container, title text and grid under a root view and
 * assigns them to the activity's fields, then nulls those fields on unbind. No click listeners are
 * set, so unbinding only clears references. A second unbind throws.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class LookingMasterActivity_ViewBinding implements Unbinder {
  private LookingMasterActivity target;

  @UiThread
  public LookingMasterActivity_ViewBinding(LookingMasterActivity target) {
    // Searching from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookingMasterActivity_ViewBinding(LookingMasterActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingMasterActivity target = this.target;
    // Guards against a double unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.gv1 = null;
  }
}
