/*
 * Wires NewsDetailsActivity's bound fields and click handlers to views found under a root view.
 * The title bar, comment box, favourite icon, counters and share panel are assigned to the
 * activity's fields. Six clickable views, four of which get no field, all route clicks to the
 * single onViewClicked. Each of those views is kept so unbind can detach its listener. unbind
 * reverses everything once and passes to the superclass binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.HeadRecyclerActivity_ViewBinding;

public class NewsDetailsActivity_ViewBinding extends HeadRecyclerActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private NewsDetailsActivity target;

  private View titleRightView;
  private View shareLView;
  private View tvPostView;
  private View weichatFriendView;
  private View weichatCircledView;
  private View tvCancelView;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    // The superclass binds the inherited fields first, before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, so a layout lacking one of these ids
    // fails here rather than later with a null field.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so fast double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_comments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'et_comments'", EditText.class);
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
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // Bound only for clicks: the activity has no field for this view, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    tvPostView = view;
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

  /**
   * Throws if called a second time. It clears the activity's fields, then detaches and drops each
   * listener view, then lets the superclass clear its bindings.
   */
  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.et_comments = null;
    target.iv_collection = null;
    target.shareL = null;
    target.tv_commentcount = null;
    target.load_icon = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    shareLView.setOnClickListener(null);
    shareLView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    weichatFriendView.setOnClickListener(null);
    weichatFriendView = null;
    weichatCircledView.setOnClickListener(null);
    weichatCircledView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
