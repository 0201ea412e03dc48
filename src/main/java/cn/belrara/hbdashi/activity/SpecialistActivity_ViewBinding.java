/*
 * Fills SpecialistActivity's own view fields on top of the bindings made by
 * BaseRecyclerActivity_ViewBinding, and clears them again in unbind. The super constructor runs
 * first and binds the inherited fields. unbind goes the other way, clearing this class's fields
 * before calling super.unbind(). Each lookup requires a view with that id and type in the layout.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SpecialistActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private SpecialistActivity target;

  @UiThread
  public SpecialistActivity_ViewBinding(SpecialistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialistActivity_ViewBinding(SpecialistActivity target, View source) {
    super(target, source);

    // This class keeps its own target reference, apart from the base class's, so the null check in
    // unbind guards only the fields bound here.
    this.target = target;

    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.needList = Utils.findRequiredViewAsType(source, R.id.need_list, "field 'needList'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means a repeated call throws instead of clearing the fields
    // twice.
    this.target = null;

    target.imageLeft = null;
    target.header = null;
    target.needList = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleRight = null;

    // The base fields are cleared last, the reverse of the order in which the constructor bound
    // them.
    super.unbind();
  }
}
