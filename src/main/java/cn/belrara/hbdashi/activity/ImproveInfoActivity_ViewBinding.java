/*
 * Binds an ImproveInfoActivity form: each view is looked up by id under a source view, cast, and
 * stored in a field of the activity. Clicks on technical, year, city, major and submit all go to
 * the activity's one onViewClicked method. Those five views are also kept in private fields so
 * that unbind can detach their listeners. Construct the binding on the UI thread after the layout
 * exists, then call unbind exactly once, which clears every field and listener.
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

public class ImproveInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ImproveInfoActivity target;

  /**
   * Holds the technical view. The other view fields hold year, city, major and submit, and each is
   * kept only so unbind can remove its click listener.
   */
  private View view7f09005d;

  private View view7f090208;

  private View view7f090064;

  private View view7f09010c;

  private View view7f090171;

  @UiThread
  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole window. The
    // content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveInfoActivity_ViewBinding(final ImproveInfoActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // A clickable view is fetched once as a plain View and then cast, so one instance can be
    // stored in the target field and also remembered for unbind. The quoted text only names the
    // field in the error raised for a missing or wrongly typed view.
    view = Utils.findRequiredView(source, R.id.technical, "field 'technical' and method 'onViewClicked'");
    target.technical = Utils.castView(view, R.id.technical, "field 'technical'", TextView.class);
    view7f09005d = view;
    // All five listeners call the same onViewClicked, so the activity must tell them apart by the
    // id of p0. The debouncing base drops repeat clicks until it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eMail = Utils.findRequiredViewAsType(source, R.id.e_mail, "field 'eMail'", EditText.class);
    target.linkType = Utils.findRequiredViewAsType(source, R.id.link_type, "field 'linkType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.major, "field 'major' and method 'onViewClicked'");
    target.major = Utils.castView(view, R.id.major, "field 'major'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout01 = Utils.findRequiredViewAsType(source, R.id.layout01, "field 'layout01'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.auditReason = Utils.findRequiredViewAsType(source, R.id.auditReason, "field 'auditReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.technical = null;
    target.year = null;
    target.eMail = null;
    target.linkType = null;
    target.city = null;
    target.major = null;
    target.layout01 = null;
    target.recycler = null;
    target.submit = null;
    target.flContent = null;
    target.titleContent = null;
    target.loadIcon = null;
    target.titleRight = null;
    target.auditReason = null;

    // Removing the listeners drops the anonymous classes that still capture the activity, so these
    // views no longer keep it reachable.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
