/*
 * Wires MyIntegralActivity's views and its two click targets, and releases them in unbind. Both
 * titleRight and the change view forward taps to onViewClicked, which tells them apart by id.
 * DebouncingOnClickListener drops taps that follow one another too quickly. The view2131231463 and
 * view2131230822 fields keep the clicked views so unbind can remove their listeners. The
 * superclass binds its own views first and is unbound last.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class MyIntegralActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private MyIntegralActivity target;

  private View view2131231463;

  private View view2131230822;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    // titleRight is first found as a plain View so the listener can be attached, then cast to
    // TextView for the field; a view of the wrong type throws here.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIntegral = Utils.findRequiredViewAsType(source, R.id.myIntegral, "field 'myIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.titleRight = null;
    target.myIntegral = null;

    // Listeners are removed before the references are dropped, and super.unbind runs last so the
    // base class fields are cleared after this class's fields.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;

    super.unbind();
  }
}
