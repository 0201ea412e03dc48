/*
 * Connects ToolListFragment1 to its layout. It fills the four TextView fields and sends clicks on
 * the edit, delete and cancel views to onViewClicked through debouncing listeners. It keeps each
 * clicked view so unbind can detach the listeners and clear the fragment's fields. unbind can run
 * only once per binding.
 */
package cn.belrara.hbdashi.fragment.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

public class ToolListFragment1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ToolListFragment1 target;

    /**
     * The clickable views are kept so unbind can remove their listeners without looking them up
     * again.
     */
    private View view2131230874;
    private View view2131230873;
    private View view2131230864;

    @UiThread
    public ToolListFragment1_ViewBinding(final ToolListFragment1 target, View source) {
        this.target = target;

        View view;
        // Fails at once with an exception if the view is missing or has another type, rather than
        // leaving the field null.
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        view = Utils.findRequiredView(source, R.id.click_editor, "field 'click_editor' and method 'onViewClicked'");
        target.click_editor = Utils.castView(view, R.id.click_editor, "field 'click_editor'", TextView.class);
        view2131230874 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_delete, "field 'click_delete' and method 'onViewClicked'");
        target.click_delete = Utils.castView(view, R.id.click_delete, "field 'click_delete'", TextView.class);
        view2131230873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_cancel, "field 'click_cancel' and method 'onViewClicked'");
        target.click_cancel = Utils.castView(view, R.id.click_cancel, "field 'click_cancel'", TextView.class);
        view2131230864 = view;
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
        ToolListFragment1 target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total = null;
        target.click_editor = null;
        target.click_delete = null;
        target.click_cancel = null;

        // Removing the listeners stops these views from keeping a reference to the fragment after
        // unbinding.
        view2131230874.setOnClickListener(null);
        view2131230874 = null;
        view2131230873.setOnClickListener(null);
        view2131230873 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
    }
}
