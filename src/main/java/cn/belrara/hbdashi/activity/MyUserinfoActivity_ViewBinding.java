/*
 * Fills MyUserinfoActivity's title bar, list, avatar, text inputs, labels and tag flow layout from
 * the given root. It makes the avatar row and four option rows debounced triggers for
 * onViewClicked. Every id is required, so construction stops with an exception at the first view
 * that is absent or of the wrong type. The five clickable views are held here so that unbind,
 * which may run only once, can strip their listeners after nulling the activity's fields.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds MyUserinfoActivity's form views and routes the avatar and option rows to onViewClicked.
 */
public class MyUserinfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to reject a second call.
   */
  private MyUserinfoActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View clickHeadimgView;

  private View clickWorkyearidView;

  private View clickRegisteredView;

  private View clickEducationidView;

  private View clickProfessionaltitleView;

  /**
   * The decor view is the root, so create this after the activity's content view is set.
   */
  @UiThread
  public MyUserinfoActivity_ViewBinding(MyUserinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserinfoActivity_ViewBinding(final MyUserinfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Checked against the app's CircleImageView type, so a plain ImageView at this id fails the
    // lookup.
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircleImageView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    // The avatar row is the only view here that is both a field and a click source, hence the
    // separate find and cast.
    view = Utils.findRequiredView(source, R.id.click_headimg, "field 'click_headimg' and method 'onViewClicked'");
    target.click_headimg = Utils.castView(view, R.id.click_headimg, "field 'click_headimg'", LinearLayout.class);
    clickHeadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_educationid = Utils.findRequiredViewAsType(source, R.id.tv_educationid, "field 'tv_educationid'", TextView.class);
    target.tv_workyearid = Utils.findRequiredViewAsType(source, R.id.tv_workyearid, "field 'tv_workyearid'", TextView.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.tv_professionaltitle = Utils.findRequiredViewAsType(source, R.id.tv_professionaltitle, "field 'tv_professionaltitle'", TextView.class);
    // click_workyearid, click_registered, click_educationid and click_professionaltitle have no
    // activity field; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.click_workyearid, "method 'onViewClicked'");
    clickWorkyearidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_registered, "method 'onViewClicked'");
    clickRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_educationid, "method 'onViewClicked'");
    clickEducationidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_professionaltitle, "method 'onViewClicked'");
    clickProfessionaltitleView = view;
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
    // A second call throws here instead of dereferencing the listener views that were nulled
    // below.
    MyUserinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.titleLeft = null;
    target.recycler = null;
    target.ivHeadimg = null;
    target.et_email = null;
    target.et_major = null;
    target.et_company = null;
    target.click_headimg = null;
    target.tv_educationid = null;
    target.tv_workyearid = null;
    target.id_flowlayout = null;
    target.et_nickname = null;
    target.et_username = null;
    target.tv_professionaltitle = null;

    // Detaching matters because every listener closes over target. Without this, a view kept alive
    // elsewhere would keep the activity reachable.
    clickHeadimgView.setOnClickListener(null);
    clickHeadimgView = null;
    clickWorkyearidView.setOnClickListener(null);
    clickWorkyearidView = null;
    clickRegisteredView.setOnClickListener(null);
    clickRegisteredView = null;
    clickEducationidView.setOnClickListener(null);
    clickEducationidView = null;
    clickProfessionaltitleView.setOnClickListener(null);
    clickProfessionaltitleView = null;
  }
}
