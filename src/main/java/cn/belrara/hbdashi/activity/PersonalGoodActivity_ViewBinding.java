/*
 * Binds PersonalGoodActivity's title bar, text field and counter to its fields, and routes clicks
 * on the back arrow and save button to onViewClicked. Both clickable views are kept so unbind can
 * remove their listeners. unbind nulls every field and throws if it is called a second time.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class PersonalGoodActivity_ViewBinding implements Unbinder {
  private PersonalGoodActivity target;

  private View titleLeftView;
  private View tvSaveView;

  @UiThread
  public PersonalGoodActivity_ViewBinding(PersonalGoodActivity target) {
    // With the decor view as root, the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalGoodActivity_ViewBinding(final PersonalGoodActivity target, View source) {
    this.target = target;

    View view;
    // titleLeft is both a bound field and a click source, so it is fetched once, cast to
    // LinearLayout and given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_save has no field in the activity. It is found only to attach the click listener, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    PersonalGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.et_content = null;
    target.tv_num = null;

    // Detaching the listeners stops late clicks from reaching the activity after its fields are
    // cleared.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
