/*
 * Binds the five views that NewMessageListActivity uses to its fields, and clears them again. The
 * constructor fills each field from the view hierarchy, and unbind, which may be called only once,
 * sets them all back to null.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class NewMessageListActivity_ViewBinding implements Unbinder {
  private NewMessageListActivity target;

  @UiThread
  public NewMessageListActivity_ViewBinding(NewMessageListActivity target) {
    // With no source given, lookups start at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageListActivity_ViewBinding(NewMessageListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.myexamslistHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'myexamslistHeader'", ClassicsHeader.class);
    target.myexamslistRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'myexamslistRecyclerview'", RecyclerView.class);
    target.myexamslistSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'myexamslistSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageListActivity target = this.target;
    // Clearing target below makes a second unbind throw here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views once unbind has run.
    target.titleLeft = null;
    target.titleContent = null;
    target.myexamslistHeader = null;
    target.myexamslistRecyclerview = null;
    target.myexamslistSmartrefreshlayout = null;
  }
}
