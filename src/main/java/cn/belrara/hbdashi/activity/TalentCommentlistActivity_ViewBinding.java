/*
 * Connects TalentCommentlistActivity's bound fields and click handlers to its layout. The
 * constructor resolves each id under the source view, checking that it exists and has the right
 * type. It hooks titleLeft, click_release and cleck_like to onViewClicked through debouncing
 * listeners and keeps those three views in private fields. unbind may run only once: it clears the
 * fields, then removes and forgets the listeners.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class TalentCommentlistActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings were already cleared.
   */
  private TalentCommentlistActivity target;

  private View view7f0802e6;

  private View view7f0800bf;

  private View view7f080077;

  @UiThread
  public TalentCommentlistActivity_ViewBinding(TalentCommentlistActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentCommentlistActivity_ViewBinding(final TalentCommentlistActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    // titleLeft is both a field and a click target, so it is found as a plain View and then cast
    // with a type check.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view7f0802e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_likecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_release, "field 'click_release' and method 'onViewClicked'");
    target.click_release = Utils.castView(view, R.id.click_release, "field 'click_release'", TextView.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_commentname = Utils.findRequiredViewAsType(source, R.id.tv_commentname, "field 'tv_commentname'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.ll_commentname = Utils.findRequiredViewAsType(source, R.id.ll_commentname, "field 'll_commentname'", LinearLayout.class);
    // cleck_like has no field in the activity; only its listener is installed, and the view is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.cleck_like, "method 'onViewClicked'");
    view7f080077 = view;
    // Every listener forwards to onViewClicked, which switches on the clicked view's id.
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
    TalentCommentlistActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.et_message = null;
    target.tv_likecount = null;
    target.click_release = null;
    target.tv_commentname = null;
    target.iv_like = null;
    target.ll_commentname = null;

    // Detaching the listeners drops their references to the activity, and then the saved views are
    // released.
    view7f0802e6.setOnClickListener(null);
    view7f0802e6 = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
  }
}
