/*
 * Binds the title bar and the nine-image grid of CertificateShow1Activity onto its fields and
 * clears them on unbind. No listeners are attached, so unbinding only nulls the fields. The stored
 * target makes a second unbind throw.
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

public class CertificateShow1Activity_ViewBinding implements Unbinder {
  private CertificateShow1Activity target;

  @UiThread
  public CertificateShow1Activity_ViewBinding(CertificateShow1Activity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateShow1Activity_ViewBinding(CertificateShow1Activity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // A missing id or a view of another type makes the lookup fail with the quoted field
    // description instead of leaving the field null.
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateShow1Activity target = this.target;
    // The target is nulled before the fields, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleContent = null;
    target.nineGrid = null;
  }
}
