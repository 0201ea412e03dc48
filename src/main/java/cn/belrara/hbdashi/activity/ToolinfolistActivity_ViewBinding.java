/*
 * Binds the title bar and type views of ToolinfolistActivity from a root view into the activity's
 * fields. Clicks on both titleRight and titleRight_text go to the activity's single onViewClicked,
 * which tells them apart by view id. unbind reverses this: it clears the fields and both click
 * listeners, then lets the BaseRecyclerActivity binding release its own views.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class ToolinfolistActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private ToolinfolistActivity target;

  private View titleRightView;

  private View titleRightTextView;

  @UiThread
  public ToolinfolistActivity_ViewBinding(ToolinfolistActivity target) {
    // Rooting at the decor view requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolinfolistActivity_ViewBinding(final ToolinfolistActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    View view;
    // findRequiredView fails with the given description if the id is missing, so every id listed
    // here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleRight_text, "field 'titleRight_text' and method 'onViewClicked'");
    target.titleRight_text = Utils.castView(view, R.id.titleRight_text, "field 'titleRight_text'", TextView.class);
    // Kept separately from the activity field so that unbind can detach this listener.
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolinfolistActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleRight = null;
    target.titleContent = null;
    target.et_earch = null;
    target.titleRight_text = null;
    target.tv_type = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;

    // Called last, so the base recycler views are released only after this class's views.
    super.unbind();
  }
}
