/*
 * Adds the titleRight binding on top of BaseRecyclerActivity_ViewBinding, whose constructor binds
 * the shared views first. unbind clears titleRight, refuses a second call, and then lets the base
 * class release its own bindings.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class PeopleNearbyActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private PeopleNearbyActivity target;

  @UiThread
  public PeopleNearbyActivity_ViewBinding(PeopleNearbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleNearbyActivity_ViewBinding(PeopleNearbyActivity target, View source) {
    super(target, source);

    this.target = target;

    // titleRight must exist in the source view tree, or the lookup throws.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    PeopleNearbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;

    super.unbind();
  }
}
