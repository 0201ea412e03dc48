/*
 * Copies the title text view and the back-button container of a BaseRecyclerActivity2 from a view
 * tree into the activity's fields, and sets them back to null on unbind. Both fields are filled
 * together when the object is built. unbind works only once per instance.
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

public class BaseRecyclerActivity2_ViewBinding implements Unbinder {
  private BaseRecyclerActivity2 target;

  @UiThread
  public BaseRecyclerActivity2_ViewBinding(BaseRecyclerActivity2 target) {
    // The single-argument form searches the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerActivity2_ViewBinding(BaseRecyclerActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerActivity2 target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.titleLeft = null;
  }
}
