/*
 * Assigns MajorActivity's seven view fields by looking each one up by id under a root view.
 * Binding fails on any view that is missing or of the wrong type, and unbind clears all seven. No
 * listeners are attached; MajorActivity sets its own save listener and text watcher after binding.
 * Unbind throws if it runs a second time.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target, View source) {
    this.target = target;

    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    // The field majorEdt is bound to id major_edt; the quoted string names the field and is used
    // only in the error message if the lookup fails.
    target.majorEdt = Utils.findRequiredViewAsType(source, R.id.major_edt, "field 'majorEdt'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorActivity target = this.target;
    // target is nulled on the first unbind, so this check rejects any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.majorEdt = null;
    target.num = null;
    target.save = null;
  }
}
