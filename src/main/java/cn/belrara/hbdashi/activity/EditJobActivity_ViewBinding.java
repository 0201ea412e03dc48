/*
 * Binds each annotated view field of EditJobActivity to the view with the matching id, wires the
 * five click targets to its onClick, and undoes all of it in unbind. The two-argument constructor
 * looks views up under a given root; the one-argument form uses the activity's window decor view.
 * Views that carry a click listener are also kept in fields so unbind can detach their listeners
 * after the target's fields are set to null.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class EditJobActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private EditJobActivity target;

  /**
   * Click-bound views kept only so unbind can remove their listeners; they hold job_address,
   * job_welfare, job_money, submit and job_hangye in the order declared here, as set in the
   * constructor.
   */
  private View view2131231155;

  private View view2131231166;

  private View view2131231160;

  private View view2131231422;

  private View view2131231158;

  @UiThread
  public EditJobActivity_ViewBinding(EditJobActivity target) {
    // Uses the whole window's decor view as the root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditJobActivity_ViewBinding(final EditJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", EditText.class);
    target.jobNum = Utils.findRequiredViewAsType(source, R.id.job_num, "field 'jobNum'", EditText.class);
    // A view with a click binding is fetched once as a plain View, cast into the field and kept
    // for unbind; its description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.job_address, "field 'jobAddress' and method 'onClick'");
    target.jobAddress = Utils.castView(view, R.id.job_address, "field 'jobAddress'", TextView.class);
    view2131231155 = view;
    // DebouncingOnClickListener drops clicks that come before an earlier click's re-enable post
    // has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, and onClick branches on its id.
        target.onClick(clicked);
      }
    });
    target.jobDetialAddress = Utils.findRequiredViewAsType(source, R.id.job_detial_address, "field 'jobDetialAddress'", EditText.class);
    target.jobLinkman = Utils.findRequiredViewAsType(source, R.id.job_linkman, "field 'jobLinkman'", EditText.class);
    target.jobPhone = Utils.findRequiredViewAsType(source, R.id.job_phone, "field 'jobPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.job_money, "field 'jobMoney' and method 'onClick'");
    target.jobMoney = Utils.castView(view, R.id.job_money, "field 'jobMoney'", TextView.class);
    view2131231160 = view;
    // Same pattern as the address field, for the pay field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_welfare, "field 'jobWelfare' and method 'onClick'");
    target.jobWelfare = Utils.castView(view, R.id.job_welfare, "field 'jobWelfare'", TextView.class);
    view2131231166 = view;
    // Same pattern, for the welfare field that opens the benefits popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jobDescribe = Utils.findRequiredViewAsType(source, R.id.job_describe, "field 'jobDescribe'", EditText.class);
    target.jobNeed = Utils.findRequiredViewAsType(source, R.id.job_need, "field 'jobNeed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131231422 = view;
    // Same pattern, for the submit button that runs the form checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.job_hangye, "field 'jobHangye' and method 'onClick'");
    target.jobHangye = Utils.castView(view, R.id.job_hangye, "field 'jobHangye'", TextView.class);
    view2131231158 = view;
    // Same pattern, for the industry field that requests the industry picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.discussPersonally = Utils.findRequiredViewAsType(source, R.id.discuss_personally, "field 'discussPersonally'", CheckBox.class);
    target.radio01 = Utils.findRequiredViewAsType(source, R.id.radio01, "field 'radio01'", RadioButton.class);
    target.radio02 = Utils.findRequiredViewAsType(source, R.id.radio02, "field 'radio02'", RadioButton.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'jobType'", EditText.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditJobActivity target = this.target;
    // Guards against a second unbind, which would otherwise set fields to null on an already
    // released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobName = null;
    target.jobNum = null;
    target.jobAddress = null;
    target.jobDetialAddress = null;
    target.jobLinkman = null;
    target.jobPhone = null;
    target.jobMoney = null;
    target.jobWelfare = null;
    target.jobDescribe = null;
    target.jobNeed = null;
    target.submit = null;
    target.imageLeft = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.toolbar = null;
    target.flContent = null;
    target.jobHangye = null;
    target.discussPersonally = null;
    target.radio01 = null;
    target.radio02 = null;
    target.jobType = null;
    target.loadIcon = null;

    // Removing the listener breaks the link from the view back to the target through the anonymous
    // handler.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
