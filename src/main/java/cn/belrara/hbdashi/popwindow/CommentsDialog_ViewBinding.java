/*
 * Fills CommentsDialog's titleView and messageView from a source view and clears them again on
 * unbind. The one-argument constructor uses the dialog's own decor view as source.
 * findRequiredViewAsType fails if either id is missing or holds a view of the wrong type.
 */
package cn.belrara.hbdashi.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class CommentsDialog_ViewBinding implements Unbinder {
  private CommentsDialog target;

  @UiThread
  public CommentsDialog_ViewBinding(CommentsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsDialog_ViewBinding(CommentsDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDialog target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
  }
}
