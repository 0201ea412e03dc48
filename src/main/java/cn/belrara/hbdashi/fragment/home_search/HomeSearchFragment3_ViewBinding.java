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

public class HomeSearchFragment3_ViewBinding implements Unbinder {
  private HomeSearchFragment3 target;

  @UiThread
  public HomeSearchFragment3_ViewBinding(HomeSearchFragment3 target, View source) {
    this.target = target;

    // findRequiredViewAsType requires load_icon to exist in the source view as a LinearLayout.
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment3 target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadIcon = null;
  }
}
