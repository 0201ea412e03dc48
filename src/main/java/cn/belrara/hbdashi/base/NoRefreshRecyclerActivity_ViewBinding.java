/*
 * Connects NoRefreshRecyclerActivity's titleContent and titleLeft fields to views looked up by id,
 * and clears them in unbind. The one-argument constructor searches the window's decor view. unbind
 * nulls its target first, so calling it twice throws IllegalStateException.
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

public class NoRefreshRecyclerActivity_ViewBinding implements Unbinder {
  private NoRefreshRecyclerActivity target;

  @UiThread
  public NoRefreshRecyclerActivity_ViewBinding(NoRefreshRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoRefreshRecyclerActivity_ViewBinding(NoRefreshRecyclerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and
    // names the quoted field in the message.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoRefreshRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.titleLeft = null;
  }
}
