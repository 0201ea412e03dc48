/*
 * Connects MyRecruitActivity's own fields to the views under a root view, after the parent binding
 * has set up the base class's fields. These are lookups only, with no click handlers, so unbind
 * just clears the fields and then passes on to the parent's unbind. A second unbind call throws.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyRecruitActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private MyRecruitActivity target;

  @UiThread
  public MyRecruitActivity_ViewBinding(MyRecruitActivity target) {
    // The window's decor view is used as the root, so this must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecruitActivity_ViewBinding(MyRecruitActivity target, View source) {
    // The parent constructor runs first and binds the fields declared in BaseRecyclerActivity.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view has the wrong type.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
    target.addRecruit02 = Utils.findRequiredViewAsType(source, R.id.add_recruit02, "field 'addRecruit02'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecruitActivity target = this.target;
    // A second unbind call throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.titleRight = null;
    target.toolbar = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.flContent = null;
    target.addRecruit02 = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}
