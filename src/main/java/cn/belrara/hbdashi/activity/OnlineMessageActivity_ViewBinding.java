/*
 * Connects the views of OnlineMessageActivity to its fields by resource id and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup fails if
 * the layout lacks that id or the view has another type.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class OnlineMessageActivity_ViewBinding implements Unbinder {
  private OnlineMessageActivity target;

  @UiThread
  public OnlineMessageActivity_ViewBinding(OnlineMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineMessageActivity_ViewBinding(OnlineMessageActivity target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.etContactname = Utils.findRequiredViewAsType(source, R.id.et_contactname, "field 'etContactname'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMessageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is going away.
    target.titleContent = null;
    target.title = null;
    target.etContactname = null;
    target.phone = null;
    target.content = null;
    target.submit = null;
    target.loadIcon = null;
  }
}
