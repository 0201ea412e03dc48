/*
 * Binds the two title-bar views of ExhibitionlistActivity on top of the bindings made by
 * BaseRecyclerActivity_ViewBinding, and clears them again in unbind.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class ExhibitionlistActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private ExhibitionlistActivity target;

    @UiThread
    public ExhibitionlistActivity_ViewBinding(ExhibitionlistActivity target) {
        // Views are searched for in the window's decor view, so the layout must already be set on
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExhibitionlistActivity_ViewBinding(ExhibitionlistActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ExhibitionlistActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titleContent = null;

        // This class's fields are cleared first, and then the superclass releases its own
        // bindings.
        super.unbind();
    }
}
