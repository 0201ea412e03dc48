/*
 * Binds TechnicalDataActivity's search icon, expand icon and tab strip by id into its fields;
 * unbind clears them again so the activity no longer holds those views.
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

public class TechnicalDataActivity_ViewBinding implements Unbinder {
  private TechnicalDataActivity target;

  @UiThread
  public TechnicalDataActivity_ViewBinding(TechnicalDataActivity target) {
    // The window's decor view serves as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicalDataActivity_ViewBinding(TechnicalDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.clickZhankai = Utils.findRequiredViewAsType(source, R.id.click_zhankai, "field 'clickZhankai'", ImageView.class);
    target.clickTab = Utils.findRequiredViewAsType(source, R.id.click_tab, "field 'clickTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicalDataActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.clickZhankai = null;
    target.clickTab = null;
  }
}
