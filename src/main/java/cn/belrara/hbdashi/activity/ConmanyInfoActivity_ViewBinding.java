/*
 * Looks up the activity's views under a given root, stores them in the activity's fields, and
 * attaches debounced click listeners that all forward to the one onViewClicked handler, which has
 * to tell the clicked views apart by id. The constructor does every lookup in a single pass, and
 * each lookup is required. The binding keeps each clickable view itself, so that unbind can later
 * detach the listeners and null the activity's fields. unbind can succeed only once; a second call
 * throws.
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

/**
 * Binds ConmanyInfoActivity's views and routes its clicks to onViewClicked. The click ids are the
 * decimal ids the activity names (pinned in res/values/public.xml): zixun, click_productcategories,
 * click_zhankai, tv_follow, click_tel, titleLeft, iv_back, tv_share, weichat_friend,
 * weichat_circled and tv_cancel.
 */
public class ConmanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * later call.
   */
  private ConmanyInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own titleLeft field is
   * nulled separately.
   */
  private View titleLeftView;

  private View tvFollowView;

  /**
   * Each of these fields holds the view found under the literal id in its name, so unbind can
   * clear that view's listener. This binding puts none of these views into the activity's fields.
   */
  private View view2131231663;

  private View view2131230906;

  private View view2131230930;

  private View view2131230916;

  private View view2131231124;

  private View view2131231584;

  private View view2131231643;

  private View view2131231642;

  private View view2131231504;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set. Before that, the required lookups find nothing and throw.
   */
  @UiThread
  public ConmanyInfoActivity_ViewBinding(ConmanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required, so a missing or wrongly typed view throws at that
   * point. Fields assigned earlier stay set, and no listener after that point is attached.
   */
  @UiThread
  public ConmanyInfoActivity_ViewBinding(final ConmanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // view for the listener while the activity gets it typed as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    titleLeftView = view;
    // Debounced: a click that arrives before the main thread re-enables clicks is ignored, across
    // all debounced views. Two views tapped at almost the same moment therefore produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes on the clicked view itself, so onViewClicked must switch on its id
        // to tell apart the eleven views wired here.
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareL = Utils.findRequiredViewAsType(source, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // A raw integer rather than an R.id constant. It must equal the id the inflated layout gives
    // the view, or this lookup throws during construction.
    view = Utils.findRequiredView(source, 2131231663, "method 'onViewClicked'");
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230906, "method 'onViewClicked'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230930, "method 'onViewClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230916, "method 'onViewClicked'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231124, "method 'onViewClicked'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231584, "method 'onViewClicked'");
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231643, "method 'onViewClicked'");
    view2131231643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231642, "method 'onViewClicked'");
    view2131231642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231504, "method 'onViewClicked'");
    view2131231504 = view;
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
    ConmanyInfoActivity target = this.target;
    // Fails at once on a repeated call instead of dereferencing the view fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the check above stops every later call.
    this.target = null;

    target.iv_logo = null;
    target.iv_level = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.title = null;
    target.tv_companyname = null;
    target.tv_follow = null;
    target.shareL = null;
    target.tv_level = null;
    target.loadIcon = null;
    target.appBarLayout = null;

    // Nulling fields alone is not enough: each anonymous listener captures target, so a view that
    // outlives the activity would keep it reachable until its listener is removed.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
  }
}
