/*
 * Binds four views from the search activity's layout onto the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the whole window, and the two-argument
 * one searches a given root view. After unbind, the target's view fields are null and a second
 * unbind throws.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The window's decor view is the root of the whole screen, so every view id in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has a different type, ButterKnife
    // throws an exception naming the quoted field.
    target.searchAnswer = Utils.findRequiredViewAsType(source, R.id.search_answer, "field 'searchAnswer'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first and then nulls the activity's fields through the
    // local copy.
    this.target = null;

    target.searchAnswer = null;
    target.viewPager = null;
    target.loadIcon = null;
    target.searchBtn = null;
  }
}
