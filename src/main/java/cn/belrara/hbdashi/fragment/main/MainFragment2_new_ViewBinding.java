/*
 * Connects MainFragment2_new's bound view fields and its click handler to an inflated layout, and
 * later undoes that. The constructor looks up each id in source, casts the view and assigns the
 * field. The six clickable views also get a listener that forwards to onViewClicked, and they are
 * kept in fields so unbind can detach them. unbind clears everything and works once: a second call
 * throws because target is already null.
 */
package cn.belrara.hbdashi.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MainFragment2_new_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as cleared.
   */
  private MainFragment2_new target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View tvCountClick;
  private View myRecruitClick;
  private View areaClick;
  private View hangyeClick;
  private View resetClick;
  private View sousuoImgClick;

  @UiThread
  public MainFragment2_new_ViewBinding(final MainFragment2_new target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up and cast in two steps because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountClick = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recruit, "field 'myRecruit' and method 'onViewClicked'");
    target.myRecruit = Utils.castView(view, R.id.my_recruit, "field 'myRecruit'", TextView.class);
    myRecruitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hangye, "field 'hangye' and method 'onViewClicked'");
    target.hangye = Utils.castView(view, R.id.hangye, "field 'hangye'", TextView.class);
    hangyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitlecontent = Utils.findRequiredViewAsType(source, R.id.tv_titlecontent, "field 'tvTitlecontent'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
    // Bound as a field only; no click listener is attached here.
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sousuo_img, "field 'sousuo_img' and method 'onViewClicked'");
    target.sousuo_img = Utils.castView(view, R.id.sousuo_img, "field 'sousuo_img'", ImageView.class);
    sousuoImgClick = view;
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
    MainFragment2_new target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.imageLeft = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.toolbar = null;
    target.tvCount = null;
    target.myRecruit = null;
    target.area = null;
    target.hangye = null;
    target.tvTitlecontent = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.flContent = null;
    target.clickItem = null;
    target.reset = null;
    target.sousuo_img = null;

    // Removing the listeners drops each view's reference to the target before the stored views are
    // released.
    tvCountClick.setOnClickListener(null);
    tvCountClick = null;
    myRecruitClick.setOnClickListener(null);
    myRecruitClick = null;
    areaClick.setOnClickListener(null);
    areaClick = null;
    hangyeClick.setOnClickListener(null);
    hangyeClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    sousuoImgClick.setOnClickListener(null);
    sousuoImgClick = null;
  }
}
