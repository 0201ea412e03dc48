/*
 * Wires MyResumeActivity to its layout: it looks up each view once, stores it in the matching
 * activity field, and attaches click listeners that all forward to the single onViewClicked
 * switch. Views that have a click handler are also kept in private fields here, because unbind
 * must remove their listeners as well as null the activity fields. The constructors must run on
 * the UI thread, and unbind can run only once.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import cn.belrara.hbdashi.widget.MyScrollView;

public class MyResumeActivity_ViewBinding implements Unbinder {
  private MyResumeActivity target;

  private View ivBackView;
  private View clickEditorView;
  private View clickImageView;
  private View titleRightView;
  private View openBtnView;
  private View deleteBtnView;
  private View editBtnView;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // With no explicit root, the lookup uses the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so its listener is attached right after the lookup and
    // before the variable moves on.
    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // Looked up once with findRequiredView and then cast, so a single lookup gives both the typed
    // field and the view to attach the click handler to. The description string only feeds the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach this listener later.
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding. onViewClicked
    // then picks the action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_editor, "field 'clickEditor' and method 'onViewClicked'");
    target.clickEditor = Utils.castView(view, R.id.click_editor, "field 'clickEditor'", ImageView.class);
    clickEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_image, "field 'clickImage' and method 'onViewClicked'");
    target.clickImage = Utils.castView(view, R.id.click_image, "field 'clickImage'", LinearLayout.class);
    clickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handler: findRequiredViewAsType fails if the view is
    // missing or of another type.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreL = Utils.findRequiredViewAsType(source, R.id.more_l, "field 'moreL'", LinearLayout.class);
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
    target.jianliState = Utils.findRequiredViewAsType(source, R.id.jianli_state, "field 'jianliState'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // The open, delete and edit buttons have no activity field, only a click handler, so just the
    // listener view is stored here.
    view = Utils.findRequiredView(source, R.id.open_btn, "method 'onViewClicked'");
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onViewClicked'");
    editBtnView = view;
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
    MyResumeActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw rather than repeat the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references stops the activity from holding its views after unbinding.
    target.titleLeft = null;
    target.titleContent = null;
    target.scrollview = null;
    target.title = null;
    target.ivBack = null;
    target.clickEditor = null;
    target.clickImage = null;
    target.imageLeft = null;
    target.titleRight = null;
    target.moreL = null;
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
    target.jianliState = null;
    target.imgIcon = null;

    // Each listener closes over target, so it is removed from its view before the stored view
    // reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clickEditorView.setOnClickListener(null);
    clickEditorView = null;
    clickImageView.setOnClickListener(null);
    clickImageView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
