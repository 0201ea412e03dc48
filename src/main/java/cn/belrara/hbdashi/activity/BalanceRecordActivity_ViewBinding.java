/*
 * Binds the two title-bar views of BalanceRecordActivity onto its fields after the base recycler
 * binding has bound its own views, and clears them again on unbind. The stored target doubles as a
 * guard, so a second unbind throws instead of silently succeeding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class BalanceRecordActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private BalanceRecordActivity target;

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target, View source) {
    super(target, source);

    // Kept only so unbind can reach the activity's fields later; nulling it marks the binding as
    // cleared.
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    // This class clears its own fields first, then lets the base binding release the views it
    // bound.
    super.unbind();
  }
}
