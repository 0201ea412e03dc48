/*
 * Wires ReleaseCooperationActivity's @BindView fields and its submit click to views found in the
 * window, and undoes that wiring in unbind. The one-argument constructor searches the activity's
 * decor view, while the two-argument one accepts any root view. Each lookup fails if the id is
 * absent or the view has the wrong type, so the layout and the fields must stay in step.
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

public class ReleaseCooperationActivity_ViewBinding implements Unbinder {
  private ReleaseCooperationActivity target;

  /**
   * Kept only so that unbind can detach the click listener from click_commit.
   */
  private View view2131230868;

  @UiThread
  public ReleaseCooperationActivity_ViewBinding(ReleaseCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCooperationActivity_ViewBinding(final ReleaseCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_contactname = Utils.findRequiredViewAsType(source, R.id.et_contactname, "field 'et_contactname'", EditText.class);
    target.et_contactphone = Utils.findRequiredViewAsType(source, R.id.et_contactphone, "field 'et_contactphone'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_commit, "field 'click_commit' and method 'onViewClicked'");
    target.click_commit = Utils.castView(view, R.id.click_commit, "field 'click_commit'", LinearLayout.class);
    view2131230868 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once instead of submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCooperationActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so the binding
    // counts as spent from that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.et_title = null;
    target.et_money = null;
    target.et_contactname = null;
    target.et_contactphone = null;
    target.et_company = null;
    target.et_introduce = null;
    target.click_commit = null;
    target.recycler = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
