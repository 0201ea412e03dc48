/*
 * Wires the recruitment activity's views to its fields and routes the two click targets to
 * onViewClicked. No base binding class is involved, so it implements Unbinder directly. unbind
 * drops the field references and removes both listeners.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class RecruitmentActivity_ViewBinding implements Unbinder {
  private RecruitmentActivity target;

  /**
   * Kept only so unbind can remove the click listener; the click views have no matching field on
   * the activity.
   */
  private View view2131230898;

  private View view2131230859;

  @UiThread
  public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentActivity_ViewBinding(final RecruitmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.myRecruit = Utils.findRequiredViewAsType(source, R.id.my_recruit, "field 'myRecruit'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // click_myresume and click_allresumes are looked up only to attach listeners, so no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.click_myresume, "method 'onViewClicked'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_allresumes, "method 'onViewClicked'");
    view2131230859 = view;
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
    RecruitmentActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecruit = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.appBarLayout = null;
    target.tv_count = null;

    // Removing the listeners keeps the views from holding callbacks into the unbound activity.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
