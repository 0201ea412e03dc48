/*
 * Assigns the two title views to MyResumeListActivity and makes click_add a debounced trigger for
 * its onViewClicked. The add view is kept here only so that unbind can detach its listener.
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

/**
 * Binds MyResumeListActivity's title views and routes click_add to onViewClicked.
 */
public class MyResumeListActivity_ViewBinding implements Unbinder {
  private MyResumeListActivity target;

  private View clickAddView;

  /**
   * The decor view is the root: call this after the content view is set, or the required lookups
   * throw.
   */
  @UiThread
  public MyResumeListActivity_ViewBinding(MyResumeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeListActivity_ViewBinding(final MyResumeListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // click_add has no activity field, so onViewClicked sees it only as the clicked view.
    view = Utils.findRequiredView(source, R.id.click_add, "method 'onViewClicked'");
    clickAddView = view;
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
    MyResumeListActivity target = this.target;
    // Rejects a repeated unbind, which would otherwise call a method on the already-nulled
    // clickAddView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    clickAddView.setOnClickListener(null);
    clickAddView = null;
  }
}
