/*
 * Connects QuestionsAreaActivity to its layout. It fills the two title view fields and routes
 * clicks on iv_cart and titleRight to onViewClicked through debouncing listeners. Both clickable
 * views are remembered so unbind can detach them. unbind also clears the fields and throws if it
 * is called a second time.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class QuestionsAreaActivity_ViewBinding implements Unbinder {
  private QuestionsAreaActivity target;

  /**
   * The two clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131231125;

  private View view2131231463;

  @UiThread
  public QuestionsAreaActivity_ViewBinding(QuestionsAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsAreaActivity_ViewBinding(final QuestionsAreaActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // These views have no field in the activity; they are looked up only to attach the click
    // listener, and binding fails if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAreaActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
  }
}
