/*
 * Binds PayActivity's four display views by id and routes clicks on the Alipay row, the WeChat
 * row, the pay button and the back title to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, which ignores clicks that come right after one it has just handled.
 * The clicked views are kept in fields so unbind can detach their listeners.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131230858;

  private View view2131230924;

  private View view2131231468;

  private View view2131231462;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window content, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    // findRequiredView fails if the layout has no such id, and its message names onViewClicked as
    // the binding that needed it.
    view = Utils.findRequiredView(source, R.id.click_alipay, "method 'onViewClicked'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on so onViewClicked can branch on its id.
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
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'onViewClicked'");
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeft, "method 'onViewClicked'");
    view2131231462 = view;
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
    PayActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.payMoney = null;
    target.ivAlipay = null;
    target.ivWechat = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
  }
}
