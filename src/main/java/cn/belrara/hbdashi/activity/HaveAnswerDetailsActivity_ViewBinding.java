/*
 * Binds HaveAnswerDetailsActivity's view fields to views found in the layout, and routes clicks on
 * titleRight and the four image views to onViewClicked. unbind undoes both. The parent binding
 * handles the base class's own views first. findRequiredView throws when an id is absent, so every
 * bound id must exist in the layout.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity2_ViewBinding;

public class HaveAnswerDetailsActivity_ViewBinding extends BaseRecyclerActivity2_ViewBinding {
  private HaveAnswerDetailsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View titleRightClickTarget;

  private View ivClickTarget;

  private View iv1ClickTarget;

  private View iv2ClickTarget;

  private View iv3ClickTarget;

  @UiThread
  public HaveAnswerDetailsActivity_ViewBinding(HaveAnswerDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveAnswerDetailsActivity_ViewBinding(final HaveAnswerDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightClickTarget = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // processed the first one. A fast double tap therefore does not send two collect requests or
    // open two previews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    iv3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_answercount = Utils.findRequiredViewAsType(source, R.id.tv_answercount, "field 'tv_answercount'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveAnswerDetailsActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.tv_content = null;
    target.iv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv_answercount = null;

    // Listeners are removed so the views no longer reach back to the activity through the
    // anonymous listener objects.
    titleRightClickTarget.setOnClickListener(null);
    titleRightClickTarget = null;
    ivClickTarget.setOnClickListener(null);
    ivClickTarget = null;
    iv1ClickTarget.setOnClickListener(null);
    iv1ClickTarget = null;
    iv2ClickTarget.setOnClickListener(null);
    iv2ClickTarget = null;
    iv3ClickTarget.setOnClickListener(null);
    iv3ClickTarget = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
