/*
 * Binds the fragment's load_icon LinearLayout from the inflated view and clears it on unbind.
 */
package cn.belrara.hbdashi.fragment.home_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class HomeSearchFragment4_ViewBinding implements Unbinder {
  private HomeSearchFragment4 target;

  @UiThread
  public HomeSearchFragment4_ViewBinding(HomeSearchFragment4 target, View source) {
    this.target = target;

    // The view must exist in the source layout and be a LinearLayout.
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment4 target = this.target;
    // Bindings can be cleared only once; a repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadIcon = null;
  }
}
