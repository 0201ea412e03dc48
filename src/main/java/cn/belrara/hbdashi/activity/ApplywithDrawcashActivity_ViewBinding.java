/*
 * Attaches the activity's annotated view fields to views found under a root view, and routes
 * clicks on the commit view to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every field and the click listener, and it may run only once.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class ApplywithDrawcashActivity_ViewBinding implements Unbinder {
  private ApplywithDrawcashActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view2131230868;

  @UiThread
  public ApplywithDrawcashActivity_ViewBinding(ApplywithDrawcashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplywithDrawcashActivity_ViewBinding(final ApplywithDrawcashActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has another type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // Fetched once as a plain View because the same view is both a field and a click source; it is
    // cast for the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.click_commit, "field 'click_commit' and method 'onViewClicked'");
    target.click_commit = Utils.castView(view, R.id.click_commit, "field 'click_commit'", RelativeLayout.class);
    view2131230868 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which limits duplicate withdrawal submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_alipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'et_alipay'", EditText.class);
    target.et_alipayname = Utils.findRequiredViewAsType(source, R.id.et_alipayname, "field 'et_alipayname'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_applymoney = Utils.findRequiredViewAsType(source, R.id.tv_applymoney, "field 'tv_applymoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplywithDrawcashActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.click_commit = null;
    target.et_alipay = null;
    target.et_alipayname = null;
    target.et_money = null;
    target.tv_applymoney = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
