/*
 * Connects PurchasingActivity to its layout. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor looks up each required view by id, stores it in
 * the activity's field, and routes clicks on click_commit to onViewClicked. unbind clears those
 * fields and the listener, and it may run only once.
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

public class PurchasingActivity_ViewBinding implements Unbinder {
  private PurchasingActivity target;

  /**
   * Kept so that unbind can detach the click listener from the commit view.
   */
  private View view2131230868;

  @UiThread
  public PurchasingActivity_ViewBinding(PurchasingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasingActivity_ViewBinding(final PurchasingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or has the wrong view
    // type, naming the field in the error.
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
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap does not submit twice.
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
    PurchasingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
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

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
