/*
 * Binds the title, WebView and image views of TrenddetailActivity from a root view into its
 * fields, and unbind clears them again. Unlike the recycler bindings, it has no superclass binding
 * and attaches no click listeners.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class TrenddetailActivity_ViewBinding implements Unbinder {
  private TrenddetailActivity target;

  @UiThread
  public TrenddetailActivity_ViewBinding(TrenddetailActivity target) {
    // Rooting at the decor view requires the layout to be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrenddetailActivity_ViewBinding(TrenddetailActivity target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrenddetailActivity target = this.target;
    // A second call to unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.webView = null;
    // Only the fields are nulled; the views themselves are left to the activity's own teardown.
    target.img = null;
  }
}
