/*
 * Binds the views of CooperationDetialActivity by id into its fields and clears them again on
 * unbind. Each lookup fails if the view is missing or of the wrong type, and unbind may run only
 * once per binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class CooperationDetialActivity_ViewBinding implements Unbinder {
  private CooperationDetialActivity target;

  @UiThread
  public CooperationDetialActivity_ViewBinding(CooperationDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationDetialActivity_ViewBinding(CooperationDetialActivity target, View source) {
    this.target = target;

    // Throws, quoting the field name, if the id is absent from the layout or the view is not a
    // TextView.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.objectType = Utils.findRequiredViewAsType(source, R.id.object_type, "field 'objectType'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", TextView.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationDetialActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding no longer refers to the
    // activity.
    this.target = null;

    target.titleContent = null;
    target.objectType = null;
    target.linkman = null;
    target.linkPhone = null;
    target.money = null;
    target.content = null;
    target.recycler = null;
    target.push = null;
    target.loadIcon = null;
  }
}
