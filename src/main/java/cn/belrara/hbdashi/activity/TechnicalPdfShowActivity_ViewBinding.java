/*
 * Wires TechnicalPdfShowActivity's views into its fields and routes clicks on the collect view,
 * the share panel, the share icon, the two share targets and cancel to its single onViewClicked.
 * Each clickable view is also kept in a field so that unbind can detach its listener. unbind then
 * nulls both the activity's fields and these references.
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

public class TechnicalPdfShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already released.
   */
  private TechnicalPdfShowActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View clickCollectView;

  private View shareLView;

  private View shareIconView;

  private View weichatFriendView;

  private View weichatCircledView;

  private View tvCancelView;

  @UiThread
  public TechnicalPdfShowActivity_ViewBinding(TechnicalPdfShowActivity target) {
    // The window's decor view serves as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicalPdfShowActivity_ViewBinding(final TechnicalPdfShowActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // click_collect is both a field and a click source, so it is found once with findRequiredView
    // and then cast, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.click_collect, "field 'click_collect' and method 'onViewClicked'");
    target.click_collect = Utils.castView(view, R.id.click_collect, "field 'click_collect'", LinearLayout.class);
    clickCollectView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one already handled, then
    // passes the tapped view to onViewClicked, which dispatches on its id.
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
    // The share icon, the share targets and cancel have no field, only a click listener.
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
    TechnicalPdfShowActivity target = this.target;
    // A second unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.click_collect = null;
    target.iv_collection = null;
    target.shareL = null;
    target.mSuperFileView = null;
    target.load_icon = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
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
