/*
 * Binds the views of EditorResumeActivity's layout onto that activity's fields and routes clicks
 * on seven views to its onViewClicked. The constructor finds each view by id under a root view and
 * casts it. It stores the view on the target, and for clickable views it attaches a debouncing
 * listener and keeps the view in a private field. unbind undoes both halves: it nulls the target's
 * view fields, then strips the listeners from the kept views so they no longer reference the
 * activity. Construction must follow layout inflation, and unbind may run only once per instance.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.CircleImageView;

public class EditorResumeActivity_ViewBinding implements Unbinder {
  private EditorResumeActivity target;

  /**
   * Views that carry a click listener are kept here, apart from the activity's fields, so unbind
   * can still detach their listeners after the target's fields are nulled; ageLayoutClick has no
   * matching activity field at all.
   */
  private View ageLimitClick;
  private View tvSubmitClick;
  private View ivUserheaderClick;
  private View tvBirthyearClick;
  private View tvProvinceClick;
  private View tvMonthlypayClick;
  private View ageLayoutClick;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run;
   * otherwise every required lookup below fails.
   */
  @UiThread
  public EditorResumeActivity_ViewBinding(EditorResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is held until unbind; source may be any view whose subtree contains every listed
   * id.
   */
  @UiThread
  public EditorResumeActivity_ViewBinding(final EditorResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent, and the cast check fails when the view has another class, so a layout change shows
    // up at bind time rather than as a later null.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for the listener, so field and listener always refer to the same object.
    view = Utils.findRequiredView(source, R.id.age_limit, "field 'ageLimit' and method 'onViewClicked'");
    target.ageLimit = Utils.castView(view, R.id.age_limit, "field 'ageLimit'", TextView.class);
    ageLimitClick = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once;
    // every listener here forwards to that same method with the clicked view, so the method must
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", RelativeLayout.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_userheader, "field 'iv_userheader' and method 'onViewClicked'");
    target.iv_userheader = Utils.castView(view, R.id.iv_userheader, "field 'iv_userheader'", CircleImageView.class);
    ivUserheaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthyear, "field 'tv_birthyear' and method 'onViewClicked'");
    target.tv_birthyear = Utils.castView(view, R.id.tv_birthyear, "field 'tv_birthyear'", TextView.class);
    tvBirthyearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onViewClicked'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    tvProvinceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_monthlypay, "field 'tv_monthlypay' and method 'onViewClicked'");
    target.tv_monthlypay = Utils.castView(view, R.id.tv_monthlypay, "field 'tv_monthlypay'", TextView.class);
    tvMonthlypayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.et_professionaltitle = Utils.findRequiredViewAsType(source, R.id.et_professionaltitle, "field 'et_professionaltitle'", EditText.class);
    target.et_post = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'et_post'", EditText.class);
    target.et_workexperience = Utils.findRequiredViewAsType(source, R.id.et_workexperience, "field 'et_workexperience'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // age_layout is looked up only to get a listener; no activity field receives it, yet a missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.age_layout, "method 'onViewClicked'");
    ageLayoutClick = view;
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
    EditorResumeActivity target = this.target;
    // A second call lands here, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity lives
    // on; code that reads these fields after unbind sees null.
    target.titleLeft = null;
    target.titleContent = null;
    target.ageLimit = null;
    target.tvSubmit = null;
    target.flContent = null;
    target.loadIcon = null;
    target.iv_userheader = null;
    target.et_username = null;
    target.tv_birthyear = null;
    target.tv_province = null;
    target.et_usertel = null;
    target.tv_monthlypay = null;
    target.et_major = null;
    target.et_professionaltitle = null;
    target.et_post = null;
    target.et_workexperience = null;
    target.recycler = null;

    // The anonymous listeners capture the final target, so removing them drops each view's
    // reference to the activity; the kept click fields are non-null here because the constructor
    // set all of them.
    ageLimitClick.setOnClickListener(null);
    ageLimitClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    ivUserheaderClick.setOnClickListener(null);
    ivUserheaderClick = null;
    tvBirthyearClick.setOnClickListener(null);
    tvBirthyearClick = null;
    tvProvinceClick.setOnClickListener(null);
    tvProvinceClick = null;
    tvMonthlypayClick.setOnClickListener(null);
    tvMonthlypayClick = null;
    ageLayoutClick.setOnClickListener(null);
    ageLayoutClick = null;
  }
}
