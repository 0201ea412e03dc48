/*
 * Connects MyPdfShowActivity's fields and click handlers to the views under a root view, and
 * undoes that in unbind. Required lookups fill the annotated fields. The six clickable views each
 * get a debouncing listener that forwards to the activity's onViewClicked. Those views are also
 * kept here so unbind can detach their listeners without searching the hierarchy again.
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

public class MyPdfShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private MyPdfShowActivity target;

  /**
   * These view references exist only so unbind can remove the listeners later.
   */
  private View clickCollectView;

  private View shareLView;

  private View shareIconView;

  private View weichatFriendView;

  private View weichatCircledView;

  private View tvCancelView;

  @UiThread
  public MyPdfShowActivity_ViewBinding(MyPdfShowActivity target) {
    // The window's decor view is the root, so every id in the activity's content can be found.
    // This only works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPdfShowActivity_ViewBinding(final MyPdfShowActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type, rather than leaving the field null.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // The description string appears in the error message when this view is missing. Here the view
    // is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.click_collect, "field 'click_collect' and method 'onViewClicked'");
    target.click_collect = Utils.castView(view, R.id.click_collect, "field 'click_collect'", LinearLayout.class);
    clickCollectView = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap
    // does not send two collect requests.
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
    // share_icon, weichat_friend, weichat_circled and tv_cancel have no field in the activity,
    // only a click handler.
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
    MyPdfShowActivity target = this.target;
    // Fails fast if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.titleLeft = null;
    target.titleContent = null;
    target.click_collect = null;
    target.iv_collection = null;
    target.shareL = null;
    target.mSuperFileView = null;
    target.load_icon = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous handlers.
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
