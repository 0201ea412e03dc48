/*
 * Finds the fragment's RecyclerView in the given root view and stores it in the fragment's field;
 * unbind clears that field again. The first unbind also nulls the target reference, so a second
 * call throws IllegalStateException.
 */
package cn.belrara.hbdashi.fragment.technical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

/**
 * Binds CooperationFragment's list.
 */
public class CooperationFragment_ViewBinding implements Unbinder {
  private CooperationFragment target;

  @UiThread
  public CooperationFragment_ViewBinding(CooperationFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a RecyclerView, and names the field in the
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
