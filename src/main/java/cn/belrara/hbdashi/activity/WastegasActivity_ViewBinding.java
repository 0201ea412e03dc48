/*
 * Connects WastegasActivity's annotated fields and its click handler to the layout. The
 * constructor finds each view by id, casts it to the field's type and stores it in the activity,
 * and it routes clicks on titleLeft, iv_cart and iv_follow to onViewClicked. Those three views are
 * also kept here so unbind can remove their listeners. unbind clears every field it set and may
 * run only once per binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class WastegasActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private WastegasActivity target;

  /**
   * Holds the titleLeft view so unbind can detach its click listener.
   */
  private View view2131231462;

  /**
   * Holds the iv_cart view so unbind can detach its click listener.
   */
  private View view2131231125;

  /**
   * Holds the iv_follow view so unbind can detach its click listener.
   */
  private View view2131231133;

  @UiThread
  public WastegasActivity_ViewBinding(WastegasActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WastegasActivity_ViewBinding(final WastegasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view2131231462 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onViewClicked'");
    target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_userheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'iv_userheader'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    target.tv_judgerte = Utils.findRequiredViewAsType(source, R.id.tv_judgerte, "field 'tv_judgerte'", TextView.class);
    target.tv_answercount = Utils.findRequiredViewAsType(source, R.id.tv_answercount, "field 'tv_answercount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onViewClicked'");
    target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_begoodat = Utils.findRequiredViewAsType(source, R.id.tv_begoodat, "field 'tv_begoodat'", TextView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WastegasActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the old view tree.
    target.titleLeft = null;
    target.appBarLayout = null;
    target.iv_cart = null;
    target.iv_userheader = null;
    target.tv_username = null;
    target.tv_companyname = null;
    target.tv_judgerte = null;
    target.tv_answercount = null;
    target.iv_follow = null;
    target.tv_content = null;
    target.tv_begoodat = null;
    target.iv_open = null;
    target.iv_close = null;
    target.rl_click = null;

    // Listeners are removed before the stored views are released, so the old views no longer call
    // back into the activity.
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
