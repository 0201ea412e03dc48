/*
 * Binds SpecialistDetailsActivity's fields to the views in its layout and sends clicks on three of
 * them to the activity's onViewClicked. The constructor looks up each id under the source view,
 * checks the view's type, and assigns it to the matching target field. For the back, focus and
 * call views it also keeps the found view in a private field and installs a debouncing click
 * listener. unbind undoes this exactly once: it nulls every target field, then detaches and drops
 * the three listeners, so the activity stops holding views and the views stop holding the
 * activity.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpecialistDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the binding as cleared
   * so a second unbind fails.
   */
  private SpecialistDetailsActivity target;

  /**
   * Holds the iv_back view only so unbind can remove the click listener set on it.
   */
  private View view7f080194;

  private View view7f08032a;

  private View view7f08005b;

  @UiThread
  public SpecialistDetailsActivity_ViewBinding(SpecialistDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialistDetailsActivity_ViewBinding(final SpecialistDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // Found first as a plain View because the same view both fills a field and receives a
    // listener; castView then checks it against ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080194 = view;
    // The debouncing wrapper suppresses rapid repeat clicks; all three listeners call the same
    // onViewClicked, which has to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleleft = Utils.findRequiredViewAsType(source, R.id.titleleft, "field 'titleleft'", LinearLayout.class);
    target.ivUserheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'ivUserheader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", ImageView.class);
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields with no listener, so they need no saved reference for
    // unbind.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.myText = Utils.findRequiredViewAsType(source, R.id.my_text, "field 'myText'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikecount'", TextView.class);
    target.tvSelffollowcount = Utils.findRequiredViewAsType(source, R.id.tv_selffollowcount, "field 'tvSelffollowcount'", TextView.class);
    target.tvFollowedcount = Utils.findRequiredViewAsType(source, R.id.tv_followedcount, "field 'tvFollowedcount'", TextView.class);
    target.vptable = Utils.findRequiredViewAsType(source, R.id.vptable, "field 'vptable'", CommonTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so any code that reads them after unbind sees
    // null.
    target.header = null;
    target.titleLeft = null;
    target.titleContent = null;
    target.title = null;
    target.ivBack = null;
    target.titleleft = null;
    target.ivUserheader = null;
    target.tvFocus = null;
    target.callPhone = null;
    target.tvNickname = null;
    target.userEmail = null;
    target.myText = null;
    target.idFlowlayout = null;
    target.tvLikecount = null;
    target.tvSelffollowcount = null;
    target.tvFollowedcount = null;
    target.vptable = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinator = null;
    target.clickItem = null;
    target.refreshLayout = null;

    // Removing each listener breaks the reference from the view to the activity through the
    // anonymous listener; the saved view is then dropped as well.
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
