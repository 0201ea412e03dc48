/*
 * Binds ProtectActivity's three title views by id and clears them again on unbind.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class ProtectActivity_ViewBinding implements Unbinder {
  private ProtectActivity target;

  @UiThread
  public ProtectActivity_ViewBinding(ProtectActivity target) {
    // When no source view is given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtectActivity_ViewBinding(ProtectActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of a different
    // type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtectActivity target = this.target;
    // unbind may run only once. target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
  }
}
