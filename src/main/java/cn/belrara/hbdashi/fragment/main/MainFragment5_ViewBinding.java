/*
 * Wires the MainFragment5 layout into the fragment and undoes that wiring later. The constructor
 * finds each view in the source view, stores the typed ones in the fragment's fields, and gives
 * sixteen views a DebouncingOnClickListener that passes the clicked View to the fragment's single
 * onViewClicked method. Each clickable view is also kept in a private field of this class, because
 * several of them have no field on the fragment. unbind must run exactly once: it clears the
 * fragment's fields, detaches every listener and drops the kept references, and a second call
 * throws.
 */
package cn.belrara.hbdashi.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Holds the fragment until unbind, plus one reference per view that got a click listener, so
 * unbind can detach listeners even from views the fragment never stored.
 */
public class MainFragment5_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is the sign that the bindings were already
   * cleared.
   */
  private MainFragment5 target;

  /**
   * Each view field below holds one view that the constructor gave a click listener, and it is
   * only used by unbind to remove that listener.
   */
  private View view2131230919;

  private View view2131231652;

  private View view2131230808;

  private View view2131231302;

  private View view2131231167;

  private View view2131231625;

  private View view2131231185;

  private View view2131230886;

  private View view2131230867;

  private View view2131230872;

  private View view2131230923;

  private View view2131230897;

  private View view2131230892;

  private View view2131230912;

  private View view2131230922;

  private View view2131230885;

  /**
   * Runs on the UI thread. Butterknife's findRequired lookups throw if an id is missing from the
   * source view or the view has the wrong type, so the layout and these fields must change
   * together. The quoted description names the field or method in that error message.
   */
  @UiThread
  public MainFragment5_ViewBinding(final MainFragment5 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // Plain display views: the view is found and type-checked in one call, with no listener
    // attached.
    target.iv_headerimg = Utils.findRequiredViewAsType(source, R.id.iv_headerImg, "field 'iv_headerimg'", ImageView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_enterpriseauditstate = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseauditstate, "field 'tv_enterpriseauditstate'", TextView.class);
    target.tv_uservip = Utils.findRequiredViewAsType(source, R.id.tv_uservip, "field 'tv_uservip'", TextView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    // click_upgrade is both a fragment field and a click target, so it is found once and cast
    // separately, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.click_upgrade, "field 'click_upgrade' and method 'onViewClicked'");
    target.click_upgrade = Utils.castView(view, R.id.click_upgrade, "field 'click_upgrade'", RelativeLayout.class);
    // Kept here so unbind can detach the listener without going through the fragment.
    view2131230919 = view;
    // Butterknife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after an earlier one, so a quick double tap across any of these views
    // fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, so the passed view is the only thing
        // that tells the sixteen sources apart.
        target.onViewClicked(p0);
      }
    });
    target.noread = Utils.findRequiredViewAsType(source, R.id.noread, "field 'noread'", TextView.class);
    target.writer = Utils.findRequiredViewAsType(source, R.id.writer, "field 'writer'", TextView.class);
    target.tv_write_state = Utils.findRequiredViewAsType(source, R.id.tv_write_state, "field 'tv_write_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_l, "field 'write_l' and method 'onViewClicked'");
    target.write_l = Utils.castView(view, R.id.write_l, "field 'write_l'", RelativeLayout.class);
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_butlerstate = Utils.findRequiredViewAsType(source, R.id.tv_butlerstate, "field 'tv_butlerstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butler_l, "field 'butler_l' and method 'onViewClicked'");
    target.butler_l = Utils.castView(view, R.id.butler_l, "field 'butler_l'", RelativeLayout.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.steward = Utils.findRequiredViewAsType(source, R.id.steward, "field 'steward'", TextView.class);
    target.tv_proficientAuditState = Utils.findRequiredViewAsType(source, R.id.tv_proficientAuditState, "field 'tv_proficientAuditState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.proficient_l, "field 'proficient_l' and method 'onViewClicked'");
    target.proficient_l = Utils.castView(view, R.id.proficient_l, "field 'proficient_l'", RelativeLayout.class);
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specialist = Utils.findRequiredViewAsType(source, R.id.specialist, "field 'specialist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_us, "field 'join_us' and method 'onViewClicked'");
    // join_us is cast to LinearLayout, unlike the RelativeLayout rows above, so the layout must
    // declare it with that type or castView throws.
    target.join_us = Utils.castView(view, R.id.join_us, "field 'join_us'", LinearLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From user_info onward the views only get listeners; the fragment gets no field for them, so
    // the private fields here are their only references.
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onViewClicked'");
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_us, "method 'onViewClicked'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_integral, "method 'onViewClicked'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_collect, "method 'onViewClicked'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_daka, "method 'onViewClicked'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wallet, "method 'onViewClicked'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_myrelease, "method 'onViewClicked'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_message, "method 'onViewClicked'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_setting, "method 'onViewClicked'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_vip, "method 'onViewClicked'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_info, "method 'onViewClicked'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: it marks this binding as cleared, then releases the fragment's
   * view fields, then removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment5 target = this.target;
    // A second unbind fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means this binding is marked as cleared even if a
    // later step throws.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.iv_headerimg = null;
    target.tv_userphone = null;
    target.tv_username = null;
    target.tv_vip = null;
    target.tv_enterpriseauditstate = null;
    target.tv_uservip = null;
    target.tv_companyname = null;
    target.click_upgrade = null;
    target.noread = null;
    target.writer = null;
    target.tv_write_state = null;
    target.write_l = null;
    target.tv_butlerstate = null;
    target.butler_l = null;
    target.steward = null;
    target.tv_proficientAuditState = null;
    target.proficient_l = null;
    target.specialist = null;
    target.join_us = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the stored reference is then dropped as well.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
