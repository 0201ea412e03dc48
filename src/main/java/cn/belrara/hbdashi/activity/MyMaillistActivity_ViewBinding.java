/*
 * Binds MyMaillistActivity's title bar views on top of the base recycler bindings, which super
 * sets up first. The one-argument form searches the window's decor view, and a missing or mistyped
 * view throws during lookup. unbind clears this class's fields, then the base fields, and throws
 * if the bindings were already cleared.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class MyMaillistActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private MyMaillistActivity target;

  @UiThread
  public MyMaillistActivity_ViewBinding(MyMaillistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMaillistActivity_ViewBinding(MyMaillistActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMaillistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the null check above instead of
    // touching the views again.
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    super.unbind();
  }
}
