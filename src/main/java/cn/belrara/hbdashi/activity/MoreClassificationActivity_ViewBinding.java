/*
 * Assigns MoreClassificationActivity's title container, title text and grid by id under a root
 * view, and nulls them on unbind. Binding fails if any view is missing or of another type. The
 * grid is cast to MyGridView, so the layout must declare that class for gv1. No listeners are set
 * here; the activity adds its item listener after data arrives.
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

public class MoreClassificationActivity_ViewBinding implements Unbinder {
  private MoreClassificationActivity target;

  @UiThread
  public MoreClassificationActivity_ViewBinding(MoreClassificationActivity target) {
    // The decor view works as a root only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreClassificationActivity_ViewBinding(MoreClassificationActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreClassificationActivity target = this.target;
    // A repeat unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.gv1 = null;
  }
}
