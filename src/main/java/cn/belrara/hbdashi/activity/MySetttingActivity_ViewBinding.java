/*
 * Binds the settings screen. titleContent goes into the activity's field, and the four row ids are
 * looked up in one loop, each row getting a debounced listener that forwards to onViewClicked. The
 * rows are held in an array so that unbind can clear every listener. unbind works only once.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class MySetttingActivity_ViewBinding implements Unbinder {
  private MySetttingActivity target;

  private View[] rows;

  @UiThread
  public MySetttingActivity_ViewBinding(MySetttingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetttingActivity_ViewBinding(final MySetttingActivity target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // The handler switches on getId, so the order here does not matter. Adding a row means adding
    // its id here and a matching case in onViewClicked; a missing id throws during construction.
    int[] ids = {R.id.click_modifypwd, R.id.click_feedback, R.id.click_about, R.id.click_logout};
    rows = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      rows[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      rows[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MySetttingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;

    for (View row : rows) {
      row.setOnClickListener(null);
    }
    rows = null;
  }
}
