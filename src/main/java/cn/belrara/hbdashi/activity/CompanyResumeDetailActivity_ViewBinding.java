/*
 * Binds a CompanyResumeDetailActivity's view fields to views found under a root view, and sends
 * clicks on three views to its onViewClicked. The constructor looks up each required view by id
 * and assigns it to the matching activity field. It keeps the three clickable views in its own
 * fields so unbind can later detach their listeners. unbind clears both the activity fields and
 * those listeners, and it may be called only once per binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.CircleImageView;
import cn.belrara.hbdashi.widget.MyScrollView;

public class CompanyResumeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CompanyResumeDetailActivity target;

    /**
     * Holds the click_image view so unbind can remove its listener; the next two fields do the
     * same for iv_back and yuyue.
     */
    private View view2131230884;
    private View view2131231124;
    private View view2131231658;

    @UiThread
    public CompanyResumeDetailActivity_ViewBinding(CompanyResumeDetailActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyResumeDetailActivity_ViewBinding(final CompanyResumeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.iv_userheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'iv_userheader'", CircleImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_userage = Utils.findRequiredViewAsType(source, R.id.tv_userage, "field 'tv_userage'", TextView.class);
        target.tv_usertel = Utils.findRequiredViewAsType(source, R.id.tv_usertel, "field 'tv_usertel'", TextView.class);
        target.tv_monthlypay = Utils.findRequiredViewAsType(source, R.id.tv_monthlypay, "field 'tv_monthlypay'", TextView.class);
        target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
        target.tv_professionaltitle = Utils.findRequiredViewAsType(source, R.id.tv_professionaltitle, "field 'tv_professionaltitle'", TextView.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.tv_workExperience = Utils.findRequiredViewAsType(source, R.id.tv_workExperience, "field 'tv_workExperience'", TextView.class);
        target.tv_useradress = Utils.findRequiredViewAsType(source, R.id.tv_useradress, "field 'tv_useradress'", TextView.class);
        // The view is stored in its field before the listener is attached, so unbind can always
        // reach it.
        view = Utils.findRequiredView(source, R.id.click_image, "method 'onViewClicked'");
        view2131230884 = view;
        // A debouncing listener drops repeated clicks fired in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share one handler, and the activity tells them apart by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuyue, "method 'onViewClicked'");
        view2131231658 = view;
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
        CompanyResumeDetailActivity target = this.target;
        // A second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titleContent = null;
        target.scrollview = null;
        target.title = null;
        target.iv_userheader = null;
        target.tv_username = null;
        target.tv_userage = null;
        target.tv_usertel = null;
        target.tv_monthlypay = null;
        target.tv_major = null;
        target.tv_professionaltitle = null;
        target.tv_post = null;
        target.tv_workExperience = null;
        target.tv_useradress = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131230884.setOnClickListener(null);
        view2131230884 = null;
        view2131231124.setOnClickListener(null);
        view2131231124 = null;
        view2131231658.setOnClickListener(null);
        view2131231658 = null;
    }
}
