/*
 * Binds WastegasRecyclerActivity's two title views on top of the views bound by
 * BaseRecyclerActivity_ViewBinding, whose constructor runs first on the same source view. unbind
 * clears only these two fields, rejects a second call, then passes on to the base unbind.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class WastegasRecyclerActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private WastegasRecyclerActivity target;

  @UiThread
  public WastegasRecyclerActivity_ViewBinding(WastegasRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WastegasRecyclerActivity_ViewBinding(WastegasRecyclerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WastegasRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    // The base class clears its own fields last.
    super.unbind();
  }
}
