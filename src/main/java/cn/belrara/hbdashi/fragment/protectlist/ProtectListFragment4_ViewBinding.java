/*
 * Binds ProtectListFragment4's two view fields to views found under a root view, and sends clicks
 * on tv_release to onViewClicked through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeated clicks. unbind undoes this: it nulls the fields and removes the click listener.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class ProtectListFragment4_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings are already cleared.
     */
    private ProtectListFragment4 target;

    /**
     * Keeps the release view so unbind can remove its click listener.
     */
    private View view2131231581;

    @UiThread
    public ProtectListFragment4_ViewBinding(final ProtectListFragment4 target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id exists; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onViewClicked'");
        target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
        view2131231581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtectListFragment4 target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_release = null;
        target.et_message = null;

        // The listener is removed before the reference is dropped, so the view stops calling back
        // into the fragment.
        view2131231581.setOnClickListener(null);
        view2131231581 = null;
    }
}
