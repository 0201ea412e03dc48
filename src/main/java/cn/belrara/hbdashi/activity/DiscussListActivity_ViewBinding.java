/*
 * Binds titleLeft and titleContent for DiscussListActivity with ButterKnife after the base class
 * binding, and clears them in unbind before the base unbinds. Each lookup throws if its id is
 * missing or has the wrong view type.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class DiscussListActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private DiscussListActivity target;

  @UiThread
  public DiscussListActivity_ViewBinding(DiscussListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussListActivity_ViewBinding(DiscussListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscussListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;

    super.unbind();
  }
}
