/*
 * Binds IndustryNewsDetailsActivity's annotated fields and click handler to the views under a root
 * view. The constructor looks up each view by id, casts it to the field's type and assigns it. It
 * then attaches a DebouncingOnClickListener to six views, each calling onViewClicked. unbind
 * reverses this and nulls the fields and listeners.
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

public class IndustryNewsDetailsActivity_ViewBinding extends HeadRecyclerActivity_ViewBinding {
  private IndustryNewsDetailsActivity target;

  private View titleRightView;
  private View shareLView;
  private View tvPostView;
  private View weichatFriendView;
  private View weichatCircledView;
  private View tvCancelView;

  @UiThread
  public IndustryNewsDetailsActivity_ViewBinding(IndustryNewsDetailsActivity target) {
    // With no root given, the activity's decor view is used, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryNewsDetailsActivity_ViewBinding(final IndustryNewsDetailsActivity target,
      View source) {
    // The superclass binds its own fields first, on the same target and root.
    super(target, source);

    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the description names the
    // field and method it was meant for.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_comments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'et_comments'", EditText.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
    target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
    shareLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    target.clickSumbit = Utils.findRequiredViewAsType(source, R.id.click_sumbit, "field 'clickSumbit'", LinearLayout.class);
    // tv_post and the views after it have a method binding only, so no activity field is set; the
    // view is kept solely so unbind can clear its listener.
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

  @Override
  public void unbind() {
    IndustryNewsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.et_comments = null;
    target.iv_collection = null;
    target.tv_commentcount = null;
    target.shareL = null;
    target.load_icon = null;
    target.clickSumbit = null;

    // Clearing each listener stops the views from keeping the activity reachable after unbinding.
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

    // The superclass fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
