/*
 * Butter Knife binding for the local policy screen. It finds seven views under the root: the back
 * image, the back container, the title, the right-hand city text, the two header tabs and the
 * ViewPager. It assigns them to the activity's fields. No click listeners are attached here,
 * because the activity wires its own in onCreate. unbind nulls every field and throws if it is
 * called twice.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class LocalPolicyActivity_ViewBinding implements Unbinder {
  private LocalPolicyActivity target;

  @UiThread
  public LocalPolicyActivity_ViewBinding(LocalPolicyActivity target) {
    // With one argument, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalPolicyActivity_ViewBinding(LocalPolicyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong class, and
    // the message names the field.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.gonggao, "field 'gonggao'", TextView.class);
    target.peixun = Utils.findRequiredViewAsType(source, R.id.peixun, "field 'peixun'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalPolicyActivity target = this.target;
    // Once target is null, any further unbind call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so using them later would throw
    // NullPointerException.
    target.imageLeft = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.gonggao = null;
    target.peixun = null;
    target.viewPager = null;
  }
}
