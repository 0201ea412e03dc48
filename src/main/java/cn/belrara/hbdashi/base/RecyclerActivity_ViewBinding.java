/*
 * Connects the titleContent and titleLeft fields of RecyclerActivity to views found by id under a
 * root view, and sets them back to null on unbind.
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

public class RecyclerActivity_ViewBinding implements Unbinder {
  private RecyclerActivity target;

  @UiThread
  public RecyclerActivity_ViewBinding(RecyclerActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerActivity_ViewBinding(RecyclerActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the string names the field in that
    // error.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.titleLeft = null;
  }
}
