/*
 * Binds HomeSearchFragment2's load_icon view. The constructor looks up a required LinearLayout in
 * the source view and stores it in loadIcon, and unbind clears that field and the stored target.
 */
package cn.belrara.hbdashi.fragment.home_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class HomeSearchFragment2_ViewBinding implements Unbinder {
  private HomeSearchFragment2 target;

  @UiThread
  public HomeSearchFragment2_ViewBinding(HomeSearchFragment2 target, View source) {
    this.target = target;

    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment2 target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadIcon = null;
  }
}
