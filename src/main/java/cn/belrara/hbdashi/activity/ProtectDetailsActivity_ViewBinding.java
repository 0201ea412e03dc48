/*
 * Binds the views of the ProtectDetailsActivity layout to the activity's fields through
 * ButterKnife's Utils lookups, and sends taps on the follow text and the back icon to the
 * activity's onViewClicked. The constructor fills every field from the given root view and keeps
 * the two clickable views. unbind later nulls the fields and detaches those two listeners, so it
 * must run only once and only after construction.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProtectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and a null value marks the binding as cleared.
     */
    private ProtectDetailsActivity target;

    /**
     * Back icon view, kept only so unbind can remove its click listener. The activity holds no
     * field for it.
     */
    private View view2131231124;
    /**
     * Follow text view, kept so unbind can remove its listener after the activity's tv_focus field
     * has been nulled.
     */
    private View view2131231530;

    @UiThread
    public ProtectDetailsActivity_ViewBinding(ProtectDetailsActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window. The activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtectDetailsActivity_ViewBinding(final ProtectDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.iv_userheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'iv_userheader'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_likecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
        target.tv_selffollowcount = Utils.findRequiredViewAsType(source, R.id.tv_selffollowcount, "field 'tv_selffollowcount'", TextView.class);
        target.tv_followedcount = Utils.findRequiredViewAsType(source, R.id.tv_followedcount, "field 'tv_followedcount'", TextView.class);
        // tv_focus is both a field and a click target, so it is found once as a plain View, then
        // cast and stored, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'onViewClicked'");
        target.tv_focus = Utils.castView(view, R.id.tv_focus, "field 'tv_focus'", TextView.class);
        view2131231530 = view;
        // The debouncing listener drops repeat taps that come before the previous click is
        // handled, then passes the view to onViewClicked, which tells the two targets apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231124 = view;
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
        ProtectDetailsActivity target = this.target;
        // A second unbind fails here instead of touching the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titleContent = null;
        target.appBarLayout = null;
        target.iv_userheader = null;
        target.tv_nickname = null;
        target.tv_likecount = null;
        target.tv_selffollowcount = null;
        target.tv_followedcount = null;
        target.tv_focus = null;
        target.refreshLayout = null;
        target.header = null;
        target.title = null;
        target.id_flowlayout = null;

        // The listeners capture the activity through target, so clearing them stops the views from
        // holding on to the activity.
        view2131231530.setOnClickListener(null);
        view2131231530 = null;
        view2131231124.setOnClickListener(null);
        view2131231124 = null;
    }
}
