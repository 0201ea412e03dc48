/*
 * Binds the fragment's two dropdown buttons, its mask and its two dropdown columns from an
 * inflated view, and clears those fields again on unbind.
 */
package cn.belrara.hbdashi.fragment.main.main3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  @UiThread
  public NotesFragment_ViewBinding(NotesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the string
    // names the field in that error.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", DropdownButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", DropdownButton.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", DropdownColumnView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", DropdownColumnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesFragment target = this.target;
    // unbind may run only once; a second call throws because the first one cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.mask = null;
    target.lv1 = null;
    target.lv2 = null;
  }
}
