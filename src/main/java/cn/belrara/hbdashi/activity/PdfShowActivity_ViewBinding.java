/*
 * Connects PdfShowActivity to its layout. It finds each required view in the given root, stores it
 * in the matching activity field, and routes clicks on the collect, share and cancel views to
 * onViewClicked. The clickable views are kept in fields so that unbind can detach their listeners
 * and drop every reference, after which the binding cannot be used again.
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
import cn.belrara.hbdashi.widget.SuperFileView2;

public class PdfShowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private PdfShowActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners. share_icon,
   * weichat_friend, weichat_circled and tv_cancel have no activity field and are reached only
   * through these.
   */
  private View clickCollectView;
  private View shareLView;
  private View shareIconView;
  private View weichatFriendView;
  private View weichatCircledView;
  private View tvCancelView;

  @UiThread
  public PdfShowActivity_ViewBinding(PdfShowActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfShowActivity_ViewBinding(final PdfShowActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed it. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.click_collect, "field 'click_collect' and method 'onViewClicked'");
    target.click_collect = Utils.castView(view, R.id.click_collect, "field 'click_collect'", LinearLayout.class);
    clickCollectView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. It then forwards to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    shareLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.web_filechooser, "field 'mSuperFileView'", SuperFileView2.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // These views are wired for clicks only, and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'onViewClicked'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_friend, "method 'onViewClicked'");
    weichatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_circled, "method 'onViewClicked'");
    weichatCircledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    PdfShowActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.click_collect = null;
    target.iv_collection = null;
    target.shareL = null;
    target.mSuperFileView = null;
    target.load_icon = null;

    // Listeners are detached so the views no longer call back into the cleared activity.
    clickCollectView.setOnClickListener(null);
    clickCollectView = null;
    shareLView.setOnClickListener(null);
    shareLView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    weichatFriendView.setOnClickListener(null);
    weichatFriendView = null;
    weichatCircledView.setOnClickListener(null);
    weichatCircledView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
