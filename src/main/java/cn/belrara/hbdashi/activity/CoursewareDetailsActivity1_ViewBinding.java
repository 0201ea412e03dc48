/*
 * Binds the detail activity's views and clicks. The constructor first lets the base binding bind
 * inherited views. It then looks up each required view in source and assigns it to the activity's
 * fields. The six clickable views get listeners that all forward to onViewClicked. unbind reverses
 * each step, nulling fields and detaching listeners, and must be called once.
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
import cn.belrara.hbdashi.base.RecyclerActivity_ViewBinding;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class CoursewareDetailsActivity1_ViewBinding extends RecyclerActivity_ViewBinding {
  /**
   * Becomes null in unbind, and that is how a second unbind call is detected.
   */
  private CoursewareDetailsActivity1 target;

  /**
   * Click views are kept here only so that unbind can remove their listeners.
   */
  private View titleRightView;

  private View shareLView;

  private View shareIconView;

  private View weichatFriendView;

  private View weichatCircledView;

  private View tvCancelView;

  @UiThread
  public CoursewareDetailsActivity1_ViewBinding(CoursewareDetailsActivity1 target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareDetailsActivity1_ViewBinding(final CoursewareDetailsActivity1 target,
      View source) {
    // The base binding runs first, so fields inherited from RecyclerActivity are bound before this
    // class's own.
    super(target, source);
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    View view;
    // findRequiredView fails if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks on all bound views until it re-enables,
    // so only one reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_clickrate = Utils.findRequiredViewAsType(source, R.id.tv_clickrate, "field 'tv_clickrate'", TextView.class);
    target.tv_collectioncount = Utils.findRequiredViewAsType(source, R.id.tv_collectioncount, "field 'tv_collectioncount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    shareLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share_icon, weichat_friend, weichat_circled and tv_cancel get listeners but no field on the
    // activity.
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
  public void unbind() {
    CoursewareDetailsActivity1 target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleRight = null;
    target.titleContent = null;
    target.et_earch = null;
    target.videoPlayer = null;
    target.tv_title = null;
    target.tv_clickrate = null;
    target.tv_collectioncount = null;
    target.shareL = null;

    // Removes the listeners so the views no longer call back into the released activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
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

    // Called last, after this class has cleared its own bindings.
    super.unbind();
  }
}
