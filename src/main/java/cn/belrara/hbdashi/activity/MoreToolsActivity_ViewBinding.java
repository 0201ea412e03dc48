/*
 * Binds MoreToolsActivity's title views and grid by resource id, with the decor view as the
 * default search root. Unbind nulls those fields and throws if called twice.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.MyGridView;

public class MoreToolsActivity_ViewBinding implements Unbinder {
  private MoreToolsActivity target;

  @UiThread
  public MoreToolsActivity_ViewBinding(MoreToolsActivity target) {
    // Searching from the decor view covers the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreToolsActivity_ViewBinding(MoreToolsActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // Throws if gv1 is missing or is not a MyGridView.
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreToolsActivity target = this.target;
    // The target is cleared first, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.gv1 = null;
  }
}
