/*
 * Looks up each view of CooperationActivity by id in a root view, stores it in the matching field,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.ViewPagerForScrollView;

import com.flyco.tablayout.SlidingTabLayout;

public class CooperationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on the first unbind, which is how a second call is detected.
   */
  private CooperationActivity target;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Looks views up in the whole window, so every bound id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, when the id is missing or the view has a
    // different type, so a layout change fails at bind time and not at first use.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.objectType = Utils.findRequiredViewAsType(source, R.id.object_type, "field 'objectType'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", TextView.class);
    target.vptable = Utils.findRequiredViewAsType(source, R.id.vptable, "field 'vptable'", SlidingTabLayout.class);
    target.clickZhankai = Utils.findRequiredViewAsType(source, R.id.click_zhankai, "field 'clickZhankai'", ImageView.class);
    target.clickTab = Utils.findRequiredViewAsType(source, R.id.click_tab, "field 'clickTab'", LinearLayout.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.viewpager01 = Utils.findRequiredViewAsType(source, R.id.viewpager01, "field 'viewpager01'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.serviceL = Utils.findRequiredViewAsType(source, R.id.service_l, "field 'serviceL'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    // Calling unbind twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.titleLeft = null;
    target.titleContent = null;
    target.title = null;
    target.objectType = null;
    target.linkman = null;
    target.linkPhone = null;
    target.money = null;
    target.content = null;
    target.recycler = null;
    target.push = null;
    target.vptable = null;
    target.clickZhankai = null;
    target.clickTab = null;
    target.supplier = null;
    target.viewpager01 = null;
    target.llDot = null;
    target.serviceL = null;
    target.flContent = null;
    target.viewPager = null;
    target.scrollView = null;
  }
}
