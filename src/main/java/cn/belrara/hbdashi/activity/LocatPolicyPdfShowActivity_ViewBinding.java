/*
 * Connects LocatPolicyPdfShowActivity's annotated fields and click handler to the views in its
 * layout, and later undoes that link. The constructor looks up each view under source, stores it
 * in the activity's fields, and gives six clickable views a listener that forwards to
 * onViewClicked, keeping each of those views in a field of its own. unbind must be called only
 * once after construction; it nulls the activity's view fields, removes the listeners and drops
 * the stored views.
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

public class LocatPolicyPdfShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LocatPolicyPdfShowActivity target;

  /**
   * Each stored view is kept only so that unbind can remove its click listener.
   */
  private View view7f080310;

  private View view7f080093;

  private View view7f08039a;

  private View view7f08029e;

  private View view7f08039b;

  private View view7f08029d;

  @UiThread
  public LocatPolicyPdfShowActivity_ViewBinding(LocatPolicyPdfShowActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocatPolicyPdfShowActivity_ViewBinding(final LocatPolicyPdfShowActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // click_collect and share_l are both fields and click targets, so each is found once, cast for
    // the field, and given the listener on the same view.
    view = Utils.findRequiredView(source, R.id.click_collect, "field 'click_collect' and method 'onViewClicked'");
    target.click_collect = Utils.castView(view, R.id.click_collect, "field 'click_collect'", LinearLayout.class);
    view7f080093 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs; the clicked
    // view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.web_filechooser, "field 'mSuperFileView'", SuperFileView2.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // share_icon, the two share buttons and tv_cancel have no field in the activity; only their
    // listener is set.
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'onViewClicked'");
    view7f08029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_friend, "method 'onViewClicked'");
    view7f08039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_circled, "method 'onViewClicked'");
    view7f08039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f080310 = view;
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
    LocatPolicyPdfShowActivity target = this.target;
    // A second call fails immediately instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.titleLeft = null;
    target.titleContent = null;
    target.click_collect = null;
    target.iv_collection = null;
    target.shareL = null;
    target.mSuperFileView = null;
    target.load_icon = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f08029d.setOnClickListener(null);
    view7f08029d = null;
    view7f08039b.setOnClickListener(null);
    view7f08039b = null;
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
  }
}
