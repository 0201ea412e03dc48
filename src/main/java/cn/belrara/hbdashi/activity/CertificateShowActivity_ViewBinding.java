/*
 * Binds the title bar and the certificate grid of CertificateShowActivity onto its fields and
 * clears them again on unbind. Nothing is clickable here, so no listeners are set or removed. Once
 * cleared, a repeated unbind throws.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

import com.lzy.ninegrid.NineGridView;

public class CertificateShowActivity_ViewBinding implements Unbinder {
  private CertificateShowActivity target;

  @UiThread
  public CertificateShowActivity_ViewBinding(CertificateShowActivity target) {
    // Looks the views up from the window's decor view, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateShowActivity_ViewBinding(CertificateShowActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // Lookup fails with the quoted description if the id is absent or the view is not a
    // NineGridView.
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateShowActivity target = this.target;
    // Clearing the target first turns a duplicate unbind into an IllegalStateException rather than
    // a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.nineGrid = null;
  }
}
