/*
 * Finds each view the detail activity uses, stores it in its field, and routes clicks from five
 * views to onViewClicked, whose switch tells them apart by id. The share icon and the share panel
 * are both fields and click targets, so each is fetched once and the same view serves both roles.
 * The two WeChat buttons and the cancel text are click targets only. unbind clears the fields and
 * detaches all five listeners, and it may be called only once.
 */
package cn.belrara.hbdashi.activity;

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
import cn.belrara.hbdashi.widget.NoScrollWebView;

public class ExhibitionDetailActivity_ViewBinding implements Unbinder {
  private ExhibitionDetailActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131231463;

  private View view2131231390;

  private View view2131231643;

  private View view2131231642;

  private View view2131231504;

  @UiThread
  public ExhibitionDetailActivity_ViewBinding(ExhibitionDetailActivity target) {
    // The decor view is the root, so the content layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionDetailActivity_ViewBinding(final ExhibitionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // The view is fetched as a plain view first so it can both get a listener and be cast into the
    // titleRight field. castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    view2131231463 = view;
    // Debouncing drops quick repeat taps, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", NoScrollWebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Follows the same pattern as titleRight: the panel itself is clickable, and a click on it
    // closes it.
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    target.head_l = Utils.findRequiredViewAsType(source, R.id.head_l, "field 'head_l'", LinearLayout.class);
    // Click target only, so no field receives this view.
    view = Utils.findRequiredView(source, R.id.weichat_friend, "method 'onViewClicked'");
    view2131231643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_circled, "method 'onViewClicked'");
    view2131231642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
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
    ExhibitionDetailActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.webView = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tv_date = null;
    target.shareL = null;
    target.load_icon = null;
    target.head_l = null;

    // Removing the listeners keeps later clicks from reaching the released activity.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
  }
}
