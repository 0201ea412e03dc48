/*
 * Butter Knife binding for the web page screen. It looks up the WebView and the title TextView
 * under the root view and stores them in the activity. No listeners are attached. unbind nulls
 * both fields and refuses to run twice.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class LinkUrlActivity_ViewBinding implements Unbinder {
  private LinkUrlActivity target;

  @UiThread
  public LinkUrlActivity_ViewBinding(LinkUrlActivity target) {
    // The decor view of the activity's window serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkUrlActivity_ViewBinding(LinkUrlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested class.
    target.wView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'wView'", WebView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkUrlActivity target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wView = null;
    target.titleContent = null;
  }
}
