/*
 * Extends the recycler screen's binding. The base constructor binds that screen's views first.
 * This class then assigns the course page's title bar, video player, counters, search box and
 * action views to the activity, and attaches debounced listeners that all forward to
 * onViewClicked. Every lookup is required, so a layout that lacks any of these ids fails during
 * construction. The eight clickable views are kept here so unbind can detach them; unbind then
 * hands over to the base class, so both levels are released.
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

/**
 * Binds CoursewareDetailsActivity's views after the base binding has bound RecyclerActivity's, and
 * routes its clicks to onViewClicked.
 */
public class CoursewareDetailsActivity_ViewBinding extends RecyclerActivity_ViewBinding {
  /**
   * A reference separate from the base class's own. Nulling it lets this level's unbind reject a
   * second call before the base is reached.
   */
  private CoursewareDetailsActivity target;

  /**
   * These fields hold views only so that unbind can remove their listeners.
   */
  private View buyView;

  private View shareLView;

  private View serviceView;

  private View shareIconView;

  private View weichatFriendView;

  private View weichatCircledView;

  private View collectLView;

  private View tvCancelView;

  /**
   * The decor view is the root, so this is valid only after the content view has been set.
   */
  @UiThread
  public CoursewareDetailsActivity_ViewBinding(CoursewareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareDetailsActivity_ViewBinding(final CoursewareDetailsActivity target, View source) {
    // Java requires this call first, so the base-class views are bound before this level's. unbind
    // mirrors that order by releasing this level first and calling super last.
    super(target, source);

    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // Found untyped and then cast, so the same view serves both as the activity's typed field and
    // as the view whose listener unbind clears.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_clickrate = Utils.findRequiredViewAsType(source, R.id.tv_clickrate, "field 'tv_clickrate'", TextView.class);
    target.tv_collectioncount = Utils.findRequiredViewAsType(source, R.id.tv_collectioncount, "field 'tv_collectioncount'", TextView.class);
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collectImg'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    shareLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share_icon, weichat_friend, weichat_circled, collect_l and tv_cancel get no activity field.
    // onViewClicked receives them only as the clicked view and must tell them apart by getId().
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
    view = Utils.findRequiredView(source, R.id.collect_l, "method 'onViewClicked'");
    collectLView = view;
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
   * Releases this level's fields and listeners, then lets super.unbind release the base level's. A
   * second call throws here, before reaching the base.
   */
  @Override
  public void unbind() {
    CoursewareDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.videoPlayer = null;
    target.tv_title = null;
    target.tvVip = null;
    target.buy = null;
    target.tv_clickrate = null;
    target.tv_collectioncount = null;
    target.collectImg = null;
    target.collect = null;
    target.et_earch = null;
    target.shareL = null;
    target.service = null;

    // Every listener captures target, so clearing them stops any view that outlives the activity
    // from keeping it alive.
    buyView.setOnClickListener(null);
    buyView = null;
    shareLView.setOnClickListener(null);
    shareLView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    weichatFriendView.setOnClickListener(null);
    weichatFriendView = null;
    weichatCircledView.setOnClickListener(null);
    weichatCircledView = null;
    collectLView.setOnClickListener(null);
    collectLView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // Called last, and reached only if this level's check above has passed.
    super.unbind();
  }
}
