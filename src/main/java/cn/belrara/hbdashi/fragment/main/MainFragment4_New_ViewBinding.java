/*
 * Connects MainFragment4_New to its inflated layout. The constructor assigns header, recyclerView,
 * refreshLayout, daka and flContent from source. It routes clicks on daka and titleRight to
 * onViewClicked through a listener that drops rapid repeat taps. The titleRight view is stored
 * only here, so unbind can remove its listener.
 */
package cn.belrara.hbdashi.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MainFragment4_New_ViewBinding implements Unbinder {
  private MainFragment4_New target;

  private View view2131230966;

  private View view2131231463;

  @UiThread
  public MainFragment4_New_ViewBinding(final MainFragment4_New target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another class, so the layout must
    // match these types.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.daka, "field 'daka' and method 'onViewClicked'");
    target.daka = Utils.castView(view, R.id.daka, "field 'daka'", ImageView.class);
    view2131230966 = view;
    // The fragment's initView later sets its own listener on daka, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    view2131231463 = view;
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
    MainFragment4_New target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.daka = null;
    target.flContent = null;

    // Clearing daka's listener also removes the one set by initView, since that listener replaced
    // the one set here.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
  }
}
