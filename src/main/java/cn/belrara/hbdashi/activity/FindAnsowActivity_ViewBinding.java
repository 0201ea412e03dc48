/*
 * Finds the four @BindView views of FindAnsowActivity by id in the given view tree, requiring each
 * to exist with its declared type, and sets them to null again in unbind. titleLeft is not bound
 * by this class.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.MyGridView;

import com.zhy.view.flowlayout.TagFlowLayout;

public class FindAnsowActivity_ViewBinding implements Unbinder {
    private FindAnsowActivity target;

    @UiThread
    public FindAnsowActivity_ViewBinding(FindAnsowActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must be
        // inflated before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindAnsowActivity_ViewBinding(FindAnsowActivity target, View source) {
        this.target = target;

        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.searchAnswer = Utils.findRequiredViewAsType(source, R.id.search_answer, "field 'searchAnswer'", TextView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindAnsowActivity target = this.target;
        // A second unbind throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four fields set in the constructor are released. No other state on the activity
        // is touched.
        target.titleContent = null;
        target.searchAnswer = null;
        target.tagFlowLayout = null;
        target.gv2 = null;
    }
}
