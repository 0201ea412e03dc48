/*
 * Binds RewardActivity's views and sends clicks on three of them to its onViewClicked method, then
 * undoes all of this in unbind. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It keeps the three clickable views in fields so unbind can detach
 * their listeners later. unbind then clears the activity's fields and the listeners, and a second
 * call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View view2131230858;

  private View view2131230924;

  private View view2131230902;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_paymoeny = Utils.findRequiredViewAsType(source, R.id.et_paymoeny, "field 'et_paymoeny'", EditText.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_alipay, "method 'onViewClicked'");
    view2131230858 = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by the id
    // of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wechat, "method 'onViewClicked'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_pay, "method 'onViewClicked'");
    view2131230902 = view;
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
    RewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below makes any later unbind call hit the exception above.
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.et_paymoeny = null;
    target.iv_alipay = null;
    target.iv_wechat = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // holds target.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
