/*
 * Connects MyReleaseListActivity's title views and cart button field to the layout, and routes
 * clicks on both header buttons to onViewClicked, as Butter Knife bindings do. The constructor
 * must run after the layout is set, since it throws when a required view is missing. unbind
 * releases the fields and listeners exactly once.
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

/**
 * 我的发布
 */
public class MyReleaseListActivity_ViewBinding implements Unbinder {
  private MyReleaseListActivity target;

  /**
   * References kept only for unbind; the second button has no activity field and is reachable only
   * through this one.
   */
  private View view2131231083;

  private View view2131231084;

  @UiThread
  public MyReleaseListActivity_ViewBinding(MyReleaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseListActivity_ViewBinding(final MyReleaseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // The cart view is bound both as a field and as a click source, so the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onViewClicked'");
    target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the message names the method but no field.
    view = Utils.findRequiredView(source, R.id.iv_cart1, "method 'onViewClicked'");
    view2131231084 = view;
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
    MyReleaseListActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.iv_cart = null;

    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
