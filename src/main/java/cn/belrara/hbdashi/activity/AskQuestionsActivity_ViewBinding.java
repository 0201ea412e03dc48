/*
 * Attaches AskQuestionsActivity's annotated view fields to views under a root view, by default the
 * window's decor view. It also routes clicks on click_nextstep to onViewClicked. unbind nulls
 * those fields and removes the listener, and it throws if called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class AskQuestionsActivity_ViewBinding implements Unbinder {
  private AskQuestionsActivity target;

  /**
   * Holds the click_nextstep view so unbind can remove the listener; the activity keeps no field
   * for it.
   */
  private View view2131230899;

  @UiThread
  public AskQuestionsActivity_ViewBinding(AskQuestionsActivity target) {
    // The decor view is the root, so every id below must be found somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionsActivity_ViewBinding(final AskQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // Bound only for its click method, so it is looked up as a plain View without a cast.
    view = Utils.findRequiredView(source, R.id.click_nextstep, "method 'onViewClicked'");
    view2131230899 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on submit forwards
    // only once.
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
    AskQuestionsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.recycler = null;
    target.et_content = null;
    target.tv_num = null;
    target.tv_click = null;
    target.load_icon = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
  }
}
