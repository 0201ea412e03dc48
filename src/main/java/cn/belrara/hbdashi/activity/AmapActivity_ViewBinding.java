/*
 * Connects AmapActivity's view fields and click handlers to the views of its layout. The
 * constructor first lets the base binding bind its own views. It then looks up each required view
 * by id and assigns it to the activity, and wires titleRight and location to the activity's
 * onViewClicked through debouncing listeners. unbind reverses this exactly once: it clears the
 * fields, detaches both listeners and then unbinds the base class.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AmapActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private AmapActivity target;

  /**
   * Kept so unbind can detach the click listener from titleRight; the next field does the same for
   * location.
   */
  private View view2131231463;

  private View view2131231216;

  @UiThread
  public AmapActivity_ViewBinding(AmapActivity target) {
    // Without an explicit source view, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmapActivity_ViewBinding(final AmapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // titleRight needs both a field and a click handler, so it is found as a plain View first and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    view2131231463 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // location is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmapActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.toolbar = null;
    target.search_edt = null;
    target.mapview = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;

    super.unbind();
  }
}
