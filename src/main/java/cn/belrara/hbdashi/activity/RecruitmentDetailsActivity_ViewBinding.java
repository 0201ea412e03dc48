/*
 * Connects RecruitmentDetailsActivity's annotated view fields and its click handler to views found
 * under a root view, and detaches them again. The constructor looks up each required view by id
 * and casts it to the field's type. It also attaches a DebouncingOnClickListener to six views that
 * all forward to onViewClicked, where the switch on the view id picks the action. The six view
 * fields keep those clickable views so unbind can remove their listeners. unbind clears every
 * field and listener once and refuses a second call.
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

import com.zhy.view.flowlayout.TagFlowLayout;

public class RecruitmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private RecruitmentDetailsActivity target;

  /**
   * Each of these fields keeps one clickable view found in the constructor, only so unbind can
   * remove its listener later.
   */
  private View view2131231273;

  private View view2131231463;

  private View view2131231542;

  private View view2131230916;

  private View view2131230970;

  private View view2131230985;

  @UiThread
  public RecruitmentDetailsActivity_ViewBinding(RecruitmentDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentDetailsActivity_ViewBinding(final RecruitmentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has the wrong type; the description
    // string names the field in that failure.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // titleRight is both a field and a click source, so it is found once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    view2131231463 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_jobnature = Utils.findRequiredViewAsType(source, R.id.tv_jobnature, "field 'tv_jobnature'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_monthlypay = Utils.findRequiredViewAsType(source, R.id.tv_monthlypay, "field 'tv_monthlypay'", TextView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_pushitime = Utils.findRequiredViewAsType(source, R.id.tv_pushitime, "field 'tv_pushitime'", TextView.class);
    target.tv_contactname = Utils.findRequiredViewAsType(source, R.id.tv_contactname, "field 'tv_contactname'", TextView.class);
    target.tv_contactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tv_contactphone'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    // Only this line sets id_flowlayout in this class, despite its second annotation.
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.clickSumbit = Utils.findRequiredViewAsType(source, R.id.click_sumbit, "field 'clickSumbit'", LinearLayout.class);
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.moreL = Utils.findRequiredViewAsType(source, R.id.more_l, "field 'moreL'", LinearLayout.class);
    target.zhaopinState = Utils.findRequiredViewAsType(source, R.id.zhaopin_state, "field 'zhaopinState'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.yaoqiu = Utils.findRequiredViewAsType(source, R.id.yaoqiu, "field 'yaoqiu'", TextView.class);
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    // The remaining buttons are bound for clicks only and have no activity field; only the view
    // fields here keep them.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_btn, "method 'onViewClicked'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jobapply, "method 'onViewClicked'");
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_tel, "method 'onViewClicked'");
    view2131230916 = view;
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
    RecruitmentDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call sees the binding as already undone.
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them after
    // unbinding.
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.tv_title = null;
    target.tv_city = null;
    target.tv_jobnature = null;
    target.tv_count = null;
    target.tv_monthlypay = null;
    target.tv_companyname = null;
    target.tv_adress = null;
    target.tv_pushitime = null;
    target.tv_contactname = null;
    target.tv_contactphone = null;
    target.tv_introduce = null;
    target.id_flowlayout = null;
    target.clickSumbit = null;
    target.imageLeft = null;
    target.moreL = null;
    target.zhaopinState = null;
    target.imgIcon = null;
    target.yaoqiu = null;
    target.hangye = null;

    // Removing the listeners stops these views from calling onViewClicked on the released
    // activity.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
  }
}
