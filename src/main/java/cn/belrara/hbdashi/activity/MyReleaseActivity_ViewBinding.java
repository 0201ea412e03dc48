/*
 * Finds the activity's two views in its window and stores them in the activity's fields. unbind
 * clears them again, and a second unbind throws.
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

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // With no explicit root, the views are looked up in the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target, View source) {
    this.target = target;

    target.clickZhankai = Utils.findRequiredViewAsType(source, R.id.click_zhankai, "field 'clickZhankai'", ImageView.class);
    target.clickTab = Utils.findRequiredViewAsType(source, R.id.click_tab, "field 'clickTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickZhankai = null;
    target.clickTab = null;
  }
}
