/*
 * Finds each view that HairNeedsActivity binds and assigns it to the matching activity field, then
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view; the two-argument constructor does the actual lookups in any given view tree.
 * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
 * has the wrong class, so the layout must contain every bound id.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

/**
 * target is the only state here: non-null while bound, null once unbind has run.
 */
public class HairNeedsActivity_ViewBinding implements Unbinder {
  private HairNeedsActivity target;

  @UiThread
  public HairNeedsActivity_ViewBinding(HairNeedsActivity target) {
    // The decor view is the whole window, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairNeedsActivity_ViewBinding(HairNeedsActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class against the field type, so a layout
    // change of view class fails here rather than later.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", EditText.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", TextView.class);
    target.specialistCount = Utils.findRequiredViewAsType(source, R.id.specialist_count, "field 'specialistCount'", EditText.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.meetingTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'meetingTime'", TextView.class);
    target.meetingAddress = Utils.findRequiredViewAsType(source, R.id.meeting_address, "field 'meetingAddress'", EditText.class);
    target.withGift = Utils.findRequiredViewAsType(source, R.id.with_gift, "field 'withGift'", EditText.class);
    target.radio01 = Utils.findRequiredViewAsType(source, R.id.radio01, "field 'radio01'", RadioButton.class);
    target.radio02 = Utils.findRequiredViewAsType(source, R.id.radio02, "field 'radio02'", RadioButton.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.specialistL = Utils.findRequiredViewAsType(source, R.id.specialist_l, "field 'specialistL'", LinearLayout.class);
    target.timeName = Utils.findRequiredViewAsType(source, R.id.time_name, "field 'timeName'", TextView.class);
    target.objectType = Utils.findRequiredViewAsType(source, R.id.object_type, "field 'objectType'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.timeL = Utils.findRequiredViewAsType(source, R.id.time_l, "field 'timeL'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
    // line01 and line02 are plain View fields, so no class check is needed.
    target.line01 = Utils.findRequiredView(source, R.id.line01, "field 'line01'");
    target.line02 = Utils.findRequiredView(source, R.id.line02, "field 'line02'");
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairNeedsActivity target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer refers to the activity.
    this.target = null;

    // Nulling every field lets the activity drop its view references after unbind; using any field
    // afterwards gives null.
    target.titleContent = null;
    target.titleRight = null;
    target.toolbar = null;
    target.projectTitle = null;
    target.projectType = null;
    target.specialistCount = null;
    target.linkman = null;
    target.phone = null;
    target.meetingTime = null;
    target.meetingAddress = null;
    target.withGift = null;
    target.radio01 = null;
    target.radio02 = null;
    target.next = null;
    target.imageLeft = null;
    target.titleLeft = null;
    target.recycler = null;
    target.specialistL = null;
    target.timeName = null;
    target.objectType = null;
    target.type1 = null;
    target.timeL = null;
    target.addressTv = null;
    target.addressIcon = null;
    target.introduce = null;
    target.line01 = null;
    target.line02 = null;
    target.loadIcon = null;
  }
}
