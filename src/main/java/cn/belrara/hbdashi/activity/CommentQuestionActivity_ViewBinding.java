/*
 * Butter Knife binding for CommentQuestionActivity. The constructor looks up six views under the
 * given root and stores them in the activity's fields, then sends taps on click_nextstep to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and it
 * may run only once.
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

public class CommentQuestionActivity_ViewBinding implements Unbinder {
  private CommentQuestionActivity target;

  private View viewNextstep;

  @UiThread
  public CommentQuestionActivity_ViewBinding(CommentQuestionActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentQuestionActivity_ViewBinding(final CommentQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into the error message.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.click_nextstep, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
    viewNextstep = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not submit
    // twice.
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
    CommentQuestionActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.recycler = null;
    target.et_content = null;
    target.tv_num = null;
    target.tv_click = null;
    target.load_icon = null;

    viewNextstep.setOnClickListener(null);
    viewNextstep = null;
  }
}
