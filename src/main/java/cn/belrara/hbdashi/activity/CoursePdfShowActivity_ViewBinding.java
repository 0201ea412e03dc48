/*
 * Connects the views of CoursePdfShowActivity's layout to the activity's fields and sends clicks
 * on six views to its single onViewClicked method, which tells them apart by view id. unbind later
 * clears those fields and listeners. The one-argument constructor searches the window's decor
 * view, so it only finds the views once the activity has set its content. Each clickable view is
 * also kept in a field of this class, because unbind needs it to remove the listener. An instance
 * can be unbound only once.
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

public class CoursePdfShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and unbind uses that null
   * to refuse a second call.
   */
  private CoursePdfShowActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners. The field
   * names are kept exactly as they are.
   */
  private View view7f0800f8;

  private View view7f080142;

  private View view7f0800fc;

  private View view7f0801b0;

  private View view7f0801af;

  private View view7f0800ba;

  @UiThread
  public CoursePdfShowActivity_ViewBinding(CoursePdfShowActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePdfShowActivity_ViewBinding(final CoursePdfShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // class. The quoted text names the field in that error message.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // click_collect is both a field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.click_collect, "field 'click_collect' and method 'onViewClicked'");
    target.click_collect = Utils.castView(view, R.id.click_collect, "field 'click_collect'", LinearLayout.class);
    view7f0800f8 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.web_filechooser, "field 'mSuperFileView'", SuperFileView2.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // share_icon, weichat_friend, weichat_circled and tv_cancel have no field in the activity, so
    // only their listener is set here.
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'onViewClicked'");
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_friend, "method 'onViewClicked'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_circled, "method 'onViewClicked'");
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePdfShowActivity target = this.target;
    // A second unbind fails loudly here rather than silently clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.click_collect = null;
    target.iv_collection = null;
    target.shareL = null;
    target.mSuperFileView = null;
    target.load_icon = null;

    // Removing the listeners leaves the views without a reference to the anonymous classes, which
    // hold the activity as target.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
  }
}
