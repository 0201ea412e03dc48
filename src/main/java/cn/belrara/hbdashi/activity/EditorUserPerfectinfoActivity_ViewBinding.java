/*
 * Connects EditorUserPerfectinfoActivity to its layout. Twenty-seven views are looked up by id
 * under a root, cast and assigned to the activity's fields. Eight views get a debouncing click
 * listener that forwards to the activity's single onViewClicked, and six of those are click-only
 * containers with no activity field, kept here solely so their listeners can be removed later.
 * unbind reverses everything in two passes, first nulling the activity's fields and then detaching
 * listeners, and it refuses to run a second time.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class EditorUserPerfectinfoActivity_ViewBinding implements Unbinder {
  private EditorUserPerfectinfoActivity target;

  /**
   * Each holds a view with an installed listener. titleRightClick and ckickCertificateimgClick
   * hold the same objects as the activity's titleRight and ckick_certificateimg, while the six
   * click fields after them have no activity counterpart.
   */
  private View titleRightClick;
  private View ckickCertificateimgClick;
  private View clickProfessionaltitle;
  private View clickWorkyearid;
  private View clickEducationid;
  private View clickHeadimg;
  private View clickBegoodat;
  private View clickPersonprofile;

  /**
   * The decor view is the lookup root, so this needs the content view set first.
   */
  @UiThread
  public EditorUserPerfectinfoActivity_ViewBinding(EditorUserPerfectinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorUserPerfectinfoActivity_ViewBinding(final EditorUserPerfectinfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws IllegalStateException carrying the quoted
    // description, and a view of another class fails the cast check, so the layout must define all
    // these ids with matching widget types.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // titleRight is found once with findRequiredView and then cast for the field. The same object
    // is reused for the listener, so field and click source never diverge.
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    titleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", ImageView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_perfectinfo = Utils.findRequiredViewAsType(source, R.id.tv_perfectinfo, "field 'tv_perfectinfo'", TextView.class);
    target.tv_professionaltitle = Utils.findRequiredViewAsType(source, R.id.tv_professionaltitle, "field 'tv_professionaltitle'", TextView.class);
    target.tv_workyearid = Utils.findRequiredViewAsType(source, R.id.tv_workyearid, "field 'tv_workyearid'", TextView.class);
    target.tv_educationid = Utils.findRequiredViewAsType(source, R.id.tv_educationid, "field 'tv_educationid'", TextView.class);
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.tv_begoodat = Utils.findRequiredViewAsType(source, R.id.tv_begoodat, "field 'tv_begoodat'", TextView.class);
    target.tv_certificateimg = Utils.findRequiredViewAsType(source, R.id.tv_certificateimg, "field 'tv_certificateimg'", TextView.class);
    target.tv_personprofile = Utils.findRequiredViewAsType(source, R.id.tv_personprofile, "field 'tv_personprofile'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // ckick_certificateimg1 is bound as a field only and gets no listener here, unlike
    // ckick_certificateimg just below.
    target.ckick_certificateimg1 = Utils.findRequiredViewAsType(source, R.id.ckick_certificateimg1, "field 'ckick_certificateimg1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ckick_certificateimg, "field 'ckick_certificateimg' and method 'onViewClicked'");
    target.ckick_certificateimg = Utils.castView(view, R.id.ckick_certificateimg, "field 'ckick_certificateimg'", LinearLayout.class);
    ckickCertificateimgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.click_perfectinfo = Utils.findRequiredViewAsType(source, R.id.click_perfectinfo, "field 'click_perfectinfo'", LinearLayout.class);
    target.click_perfectinfo1 = Utils.findRequiredViewAsType(source, R.id.click_perfectinfo1, "field 'click_perfectinfo1'", LinearLayout.class);
    // TagFlowLayout comes from the com.zhy flowlayout library; only its type is checked here.
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.load_icon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'load_icon'", LinearLayout.class);
    // These six containers are looked up only to attach listeners. Each listener passes the
    // clicked view, so onViewClicked must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.click_professionaltitle, "method 'onViewClicked'");
    clickProfessionaltitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_workyearid, "method 'onViewClicked'");
    clickWorkyearid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_educationid, "method 'onViewClicked'");
    clickEducationid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_headimg, "method 'onViewClicked'");
    clickHeadimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_begoodat, "method 'onViewClicked'");
    clickBegoodat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_personprofile, "method 'onViewClicked'");
    clickPersonprofile = view;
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
    EditorUserPerfectinfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // From here on the local copy of target is used, because the field was cleared just above.
    target.titleLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.iv_headimg = null;
    target.et_username = null;
    target.et_userphone = null;
    target.et_nickname = null;
    target.et_email = null;
    target.tv_perfectinfo = null;
    target.tv_professionaltitle = null;
    target.tv_workyearid = null;
    target.tv_educationid = null;
    target.et_major = null;
    target.et_company = null;
    target.tv_begoodat = null;
    target.tv_certificateimg = null;
    target.tv_personprofile = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ckick_certificateimg1 = null;
    target.ckick_certificateimg = null;
    target.click_perfectinfo = null;
    target.click_perfectinfo1 = null;
    target.id_flowlayout = null;
    target.recycler = null;
    target.load_icon = null;

    // Each listener is an anonymous class holding the final target, so detaching it drops the
    // view's reference to the activity. Nulling the click fields then leaves this binding holding
    // no views either.
    titleRightClick.setOnClickListener(null);
    titleRightClick = null;
    ckickCertificateimgClick.setOnClickListener(null);
    ckickCertificateimgClick = null;
    clickProfessionaltitle.setOnClickListener(null);
    clickProfessionaltitle = null;
    clickWorkyearid.setOnClickListener(null);
    clickWorkyearid = null;
    clickEducationid.setOnClickListener(null);
    clickEducationid = null;
    clickHeadimg.setOnClickListener(null);
    clickHeadimg = null;
    clickBegoodat.setOnClickListener(null);
    clickBegoodat = null;
    clickPersonprofile.setOnClickListener(null);
    clickPersonprofile = null;
  }
}
