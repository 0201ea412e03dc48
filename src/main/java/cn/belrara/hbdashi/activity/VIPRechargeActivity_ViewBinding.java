/*
 * Wires the activity's annotated view fields and click handler in the form ButterKnife uses. The
 * constructor finds each view under the source view, casts it and stores it in the target, and
 * routes the five clickable views to onViewClicked through debouncing listeners. unbind undoes all
 * of it, clearing the fields and removing the listeners.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class VIPRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private VIPRechargeActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view2131231462;

  private View view2131231463;

  private View view2131230858;

  private View view2131230924;

  private View view2131231525;

  @UiThread
  public VIPRechargeActivity_ViewBinding(VIPRechargeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPRechargeActivity_ViewBinding(final VIPRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view2131231462 = view;
    // DebouncingOnClickListener drops repeat clicks that come too quickly, so a double tap on the
    // pay button sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_alipay, "field 'click_alipay' and method 'onViewClicked'");
    target.click_alipay = Utils.castView(view, R.id.click_alipay, "field 'click_alipay'", LinearLayout.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wechat, "field 'click_wechat' and method 'onViewClicked'");
    target.click_wechat = Utils.castView(view, R.id.click_wechat, "field 'click_wechat'", LinearLayout.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.set_meal = Utils.findRequiredViewAsType(source, R.id.set_meal, "field 'set_meal'", TextView.class);
    target.vipEndDate = Utils.findRequiredViewAsType(source, R.id.vipEndDate, "field 'vipEndDate'", TextView.class);
    // tv_daytime has no field in the activity; it is looked up only to attach the pay click.
    view = Utils.findRequiredView(source, R.id.tv_daytime, "method 'onViewClicked'");
    view2131231525 = view;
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
    VIPRechargeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.click_alipay = null;
    target.click_wechat = null;
    target.iv_alipay = null;
    target.iv_wechat = null;
    target.set_meal = null;
    target.vipEndDate = null;

    // Removing each listener drops its reference to the activity.
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
  }
}
