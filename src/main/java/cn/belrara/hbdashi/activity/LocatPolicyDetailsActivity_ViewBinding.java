/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each view under source, casts it to the field's type and assigns it to the target, and gives
 * six views a debounced listener that calls onViewClicked. unbind undoes both, clearing fields and
 * listeners, and can run only once per binding.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.RecyclerActivity_ViewBinding;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class LocatPolicyDetailsActivity_ViewBinding extends RecyclerActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; set to null in unbind, which is how a second
     * unbind is detected.
     */
    private LocatPolicyDetailsActivity target;

    /**
     * The click views are kept here because four of them have no field in the activity, yet every
     * listener must be removed in unbind.
     */
    private View titleRightView;
    private View shareLView;
    private View shareIconView;
    private View weichatFriendView;
    private View weichatCircledView;
    private View tvCancelView;

    @UiThread
    public LocatPolicyDetailsActivity_ViewBinding(LocatPolicyDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocatPolicyDetailsActivity_ViewBinding(final LocatPolicyDetailsActivity target, View source) {
        // The base binding runs first, binding the views the parent RecyclerActivity declares.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
        View view;
        // titleRight is both a field and a click source, so the view is found once, cast for the
        // field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
        titleRightView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame after an accepted
        // one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.et_earch = Utils.findRequiredViewAsType(source, R.id.et_earch, "field 'et_earch'", EditText.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_clickrate = Utils.findRequiredViewAsType(source, R.id.tv_clickrate, "field 'tv_clickrate'", TextView.class);
        target.tv_collectioncount = Utils.findRequiredViewAsType(source, R.id.tv_collectioncount, "field 'tv_collectioncount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_l, "field 'shareL' and method 'onViewClicked'");
        target.shareL = Utils.castView(view, R.id.share_l, "field 'shareL'", RelativeLayout.class);
        shareLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        // share_icon only gets a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.share_icon, "method 'onViewClicked'");
        shareIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weichat_friend, "method 'onViewClicked'");
        weichatFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weichat_circled, "method 'onViewClicked'");
        weichatCircledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Nulling the fields leaves the activity holding
     * no views, and removing the listeners stops the views from calling back into it.
     */
    @Override
    public void unbind() {
        LocatPolicyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVip = null;
        target.titleLeft = null;
        target.titleRight = null;
        target.titleContent = null;
        target.et_earch = null;
        target.videoPlayer = null;
        target.tv_title = null;
        target.tv_clickrate = null;
        target.tv_collectioncount = null;
        target.shareL = null;
        target.bottom = null;

        titleRightView.setOnClickListener(null);
        titleRightView = null;
        shareLView.setOnClickListener(null);
        shareLView = null;
        shareIconView.setOnClickListener(null);
        shareIconView = null;
        weichatFriendView.setOnClickListener(null);
        weichatFriendView = null;
        weichatCircledView.setOnClickListener(null);
        weichatCircledView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        // The parent is unbound last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
