/*
 * Binds the detail screen's text views, image row and three thumbnail image views to the
 * activity's annotated fields, following the Butter Knife binding pattern. The constructor
 * resolves each required view from the source view and casts it to the declared widget type. It
 * gives each thumbnail a debouncing listener that forwards to onViewClicked. unbind nulls every
 * field and detaches the three listeners, and may be called only once per binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class BusinessCooperationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private BusinessCooperationDetailsActivity target;

  /**
   * Thumbnail views kept so unbind can remove their listeners even after the activity's fields are
   * nulled.
   */
  private View view2131231094;

  private View view2131231095;

  private View view2131231096;

  /**
   * Binds against the decor view, so any view id in the activity's window can be found.
   */
  @UiThread
  public BusinessCooperationDetailsActivity_ViewBinding(BusinessCooperationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCooperationDetailsActivity_ViewBinding(final BusinessCooperationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class, so a
    // layout change is caught when the activity binds.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pulishtime = Utils.findRequiredViewAsType(source, R.id.tv_pulishtime, "field 'tv_pulishtime'", TextView.class);
    target.tv_clickrate = Utils.findRequiredViewAsType(source, R.id.tv_clickrate, "field 'tv_clickrate'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_contactname = Utils.findRequiredViewAsType(source, R.id.tv_contactname, "field 'tv_contactname'", TextView.class);
    target.tv_contactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tv_contactphone'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    // The view is looked up once, stored on the field, and then given the click listener; the
    // message string names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view2131231094 = view;
    // Debouncing drops taps that follow the first before it is handled, so a quick double tap does
    // not open two preview screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'onViewClicked'");
    target.iv_image1 = Utils.castView(view, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'onViewClicked'");
    target.iv_image2 = Utils.castView(view, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_l = Utils.findRequiredViewAsType(source, R.id.img_l, "field 'img_l'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCooperationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs later must not touch
    // them.
    target.titleLeft = null;
    target.titleContent = null;
    target.tv = null;
    target.tv_title = null;
    target.tv_pulishtime = null;
    target.tv_clickrate = null;
    target.tv_money = null;
    target.tv_contactname = null;
    target.tv_contactphone = null;
    target.tv_company = null;
    target.tv_introduce = null;
    target.iv_image = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.img_l = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
  }
}
