/*
 * Binds MyCollectActivity's two ButterKnife views and later releases them. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each required lookup throws if the id is absent or the view has the wrong type.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.clickZhankai = Utils.findRequiredViewAsType(source, R.id.click_zhankai, "field 'clickZhankai'", ImageView.class);
    target.clickTab = Utils.findRequiredViewAsType(source, R.id.click_tab, "field 'clickTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here rather than touch the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickZhankai = null;
    target.clickTab = null;
  }
}
