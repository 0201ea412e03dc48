/*
 * Binds PunchCardActivity's views with ButterKnife and sends taps on the edit toggle, select-all
 * and delete views to the activity's onViewClicked. The base binding is built first through super,
 * and then this class fills its own fields. unbind clears this class's fields and listeners before
 * passing on to the base unbind, and it may run only once.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PunchCardActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    /**
     * Activity being bound, nulled by unbind to mark the binding as cleared. This reference is
     * kept apart from the base class's own.
     */
    private PunchCardActivity target;

    /**
     * These views are kept only to detach their click listeners in unbind. The delete view has no
     * field in the activity.
     */
    private View view2131231463;
    private View view2131231491;
    private View view2131231492;

    @UiThread
    public PunchCardActivity_ViewBinding(PunchCardActivity target) {
        // Looks up ids in the whole window's decor view, so the activity's layout must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
        // The base binding runs its own lookups on the same root before these fields are filled.
        super(target, source);

        this.target = target;

        View view;
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        // titleRight is both a field and a click target, so one lookup serves both the cast field
        // and the listener.
        view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
        view2131231463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_bottom_delete = Utils.findRequiredViewAsType(source, R.id.ll_bottom_delete, "field 'll_bottom_delete'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'onViewClicked'");
        target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
        view2131231491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The delete view is bound only for its click, so it is looked up without storing a field.
        view = Utils.findRequiredView(source, R.id.tv_all_shanchu_textview, "method 'onViewClicked'");
        view2131231492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PunchCardActivity target = this.target;
        // A second unbind fails here, before the base unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContent = null;
        target.titleRight = null;
        target.ll_bottom_delete = null;
        target.tv_all_select = null;
        target.header = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        view2131231463.setOnClickListener(null);
        view2131231463 = null;
        view2131231491.setOnClickListener(null);
        view2131231491 = null;
        view2131231492.setOnClickListener(null);
        view2131231492 = null;

        // Called last, after this class's state is cleared, so the base class releases its own
        // views afterwards.
        super.unbind();
    }
}
