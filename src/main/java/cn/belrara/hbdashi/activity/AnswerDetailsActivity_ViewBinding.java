/*
 * Connects an AnswerDetailsActivity to its layout with ButterKnife: each view is found by id,
 * stored in the activity's field, and the title-right button, the four image views and the submit
 * area send their clicks to the activity's onViewClicked. The parent binding runs first, so the
 * base recycler views are bound before these. The bound* fields keep the clickable views so unbind
 * can later detach their listeners. Unbind clears this class's fields and listeners, then the
 * parent's, and works only once.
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
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class AnswerDetailsActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private AnswerDetailsActivity target;

  private View boundTitleRight;

  private View boundIv;

  private View boundIv1;

  private View boundIv2;

  private View boundIv3;

  private View boundClickSumbit;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // The window's decor view is used as the root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    // Binds the inherited base fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    View view;
    // The untyped view is kept so it can be both cast into the field and given a listener. The
    // description names the field and the method, so a missing id reports both in the thrown
    // error.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    boundTitleRight = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    boundIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    boundIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    boundIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    boundIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_answercount = Utils.findRequiredViewAsType(source, R.id.tv_answercount, "field 'tv_answercount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_sumbit, "field 'click_sumbit' and method 'onViewClicked'");
    target.click_sumbit = Utils.castView(view, R.id.click_sumbit, "field 'click_sumbit'", LinearLayout.class);
    boundClickSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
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
    target.click_sumbit = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer reach it after unbind.
    boundTitleRight.setOnClickListener(null);
    boundTitleRight = null;
    boundIv.setOnClickListener(null);
    boundIv = null;
    boundIv1.setOnClickListener(null);
    boundIv1 = null;
    boundIv2.setOnClickListener(null);
    boundIv2 = null;
    boundIv3.setOnClickListener(null);
    boundIv3 = null;
    boundClickSumbit.setOnClickListener(null);
    boundClickSumbit = null;

    // The parent's fields are cleared last, the reverse of the order they were bound.
    super.unbind();
  }
}
