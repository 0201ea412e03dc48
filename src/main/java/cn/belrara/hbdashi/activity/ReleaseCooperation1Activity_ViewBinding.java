/*
 * Connects ReleaseCooperation1Activity's annotated fields to the views in its layout. It looks up
 * each view by id under a source view, casts it to the field's type and assigns it to the target.
 * The commit button also gets a debouncing click listener that forwards to onViewClicked. unbind
 * reverses all of this and may run only once.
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

public class ReleaseCooperation1Activity_ViewBinding implements Unbinder {
  private ReleaseCooperation1Activity target;

  /**
   * Holds the commit button so that unbind can detach its click listener after the target's fields
   * are cleared.
   */
  private View view2131230868;

  @UiThread
  public ReleaseCooperation1Activity_ViewBinding(ReleaseCooperation1Activity target) {
    // The activity form uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCooperation1Activity_ViewBinding(final ReleaseCooperation1Activity target,
      View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_contactname = Utils.findRequiredViewAsType(source, R.id.et_contactname, "field 'et_contactname'", EditText.class);
    target.et_contactphone = Utils.findRequiredViewAsType(source, R.id.et_contactphone, "field 'et_contactphone'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method that need this view.
    view = Utils.findRequiredView(source, R.id.click_commit, "field 'click_commit' and method 'onViewClicked'");
    target.click_commit = Utils.castView(view, R.id.click_commit, "field 'click_commit'", LinearLayout.class);
    view2131230868 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to
    // onViewClicked, which reduces the chance of duplicate submits.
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
    ReleaseCooperation1Activity target = this.target;
    // A second unbind throws, because target was set to null the first time.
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
