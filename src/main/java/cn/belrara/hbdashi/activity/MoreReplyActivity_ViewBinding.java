/*
 * Assigns MoreReplyActivity's view fields by looking up each resource id under a root view. On
 * unbind it nulls them so the activity no longer holds its views. The superclass binding is
 * constructed first and unbound last, around this class's own fields.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MoreReplyActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private MoreReplyActivity target;

  @UiThread
  public MoreReplyActivity_ViewBinding(MoreReplyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreReplyActivity_ViewBinding(MoreReplyActivity target, View source) {
    // The superclass binding runs before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.pulishTime = Utils.findRequiredViewAsType(source, R.id.pulish_time, "field 'pulishTime'", TextView.class);
    target.userContent = Utils.findRequiredViewAsType(source, R.id.user_content, "field 'userContent'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreReplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.pulishTime = null;
    target.userContent = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.flContent = null;

    // The superclass fields are released only after this class's fields are cleared, the reverse
    // of construction.
    super.unbind();
  }
}
