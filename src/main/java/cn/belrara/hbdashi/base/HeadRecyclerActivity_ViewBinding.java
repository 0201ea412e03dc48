/*
 * Connects HeadRecyclerActivity's titleContent and titleLeft fields to views found by id, and
 * clears them again. The one-argument constructor searches the window's decor view. unbind drops
 * its target reference first, so a second call throws IllegalStateException.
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

public class HeadRecyclerActivity_ViewBinding implements Unbinder {
  private HeadRecyclerActivity target;

  @UiThread
  public HeadRecyclerActivity_ViewBinding(HeadRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadRecyclerActivity_ViewBinding(HeadRecyclerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.titleLeft = null;
  }
}
