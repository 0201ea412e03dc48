/*
 * Connects the views of a MainFragment1 layout to that fragment's fields and later clears them.
 * The constructor looks up each id under the source view with Butterknife's
 * findRequiredViewAsType, which throws at once if an id is absent or its view has another type, so
 * the layout must contain every one of them. unbind nulls the same fields and drops the stored
 * target, and it may run only once, because a second call throws. Any field added to the fragment
 * must be set in the constructor and nulled in unbind to keep the two lists in step.
 */
package cn.belrara.hbdashi.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.widget.MyGridView;
import cn.belrara.hbdashi.widget.NoScrollListView;
import cn.belrara.hbdashi.widget.ScrollTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

public class MainFragment1_ViewBinding implements Unbinder {
  /**
   * Set from binding until unbind; null here means the bindings are already cleared.
   */
  private MainFragment1 target;

  /**
   * Views may only be touched on the UI thread; source is the root view the ids are searched
   * under.
   */
  @UiThread
  public MainFragment1_ViewBinding(MainFragment1 target, View source) {
    this.target = target;

    // The quoted text names the field in the error when a lookup fails; for example, a missing
    // tv_introduce is reported as field 'tvIntroduce'.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", ScrollTextView.class);
    target.technicalData = Utils.findRequiredViewAsType(source, R.id.technical_data, "field 'technicalData'", LinearLayout.class);
    target.findAnswer = Utils.findRequiredViewAsType(source, R.id.find_answer, "field 'findAnswer'", LinearLayout.class);
    target.findWriter = Utils.findRequiredViewAsType(source, R.id.find_writer, "field 'findWriter'", LinearLayout.class);
    target.findSpecialist = Utils.findRequiredViewAsType(source, R.id.find_specialist, "field 'findSpecialist'", LinearLayout.class);
    target.indHousekeeper = Utils.findRequiredViewAsType(source, R.id.ind_housekeeper, "field 'indHousekeeper'", LinearLayout.class);
    target.localPolicy = Utils.findRequiredViewAsType(source, R.id.local_policy, "field 'localPolicy'", LinearLayout.class);
    target.cooperation = Utils.findRequiredViewAsType(source, R.id.cooperation, "field 'cooperation'", LinearLayout.class);
    // The id and field names differ here: R.id.middle fills middleBanner.
    target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middleBanner'", Banner.class);
    target.clickMoredynamic = Utils.findRequiredViewAsType(source, R.id.click_moredynamic, "field 'clickMoredynamic'", TextView.class);
    target.lvNews1 = Utils.findRequiredViewAsType(source, R.id.lv_news1, "field 'lvNews1'", NoScrollListView.class);
    target.clickMore1 = Utils.findRequiredViewAsType(source, R.id.click_more1, "field 'clickMore1'", TextView.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
    // The names differ again: fl_content fills ftvCurrentcitylContent, and the view with that id
    // must be a RelativeLayout or the lookup throws.
    target.ftvCurrentcitylContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'ftvCurrentcitylContent'", RelativeLayout.class);
    target.technicalList = Utils.findRequiredViewAsType(source, R.id.technical_list, "field 'technicalList'", RecyclerView.class);
    // The header and refreshLayout below are classes from the SmartRefreshLayout library.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.tvCurrentcity = Utils.findRequiredViewAsType(source, R.id.tv_currentcity, "field 'tvCurrentcity'", TextView.class);
    target.tvTitlecontent = Utils.findRequiredViewAsType(source, R.id.tv_titlecontent, "field 'tvTitlecontent'", TextView.class);
    target.clickTitleright = Utils.findRequiredViewAsType(source, R.id.click_titleright, "field 'clickTitleright'", TextView.class);
    // Four Banner fields are bound in all: middleBanner, banner, banner1 and banner3.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", MyGridView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner3 = Utils.findRequiredViewAsType(source, R.id.banner3, "field 'banner3'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loaderIcon = Utils.findRequiredViewAsType(source, R.id.loader_icon, "field 'loaderIcon'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so every field
   * still gets cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment1 target = this.target;
    // Calling unbind again after the bindings were cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first means this binding no longer holds the fragment.
    this.target = null;

    // Nulling every view field stops the fragment from keeping its old view hierarchy reachable.
    target.tvIntroduce = null;
    target.technicalData = null;
    target.findAnswer = null;
    target.findWriter = null;
    target.findSpecialist = null;
    target.indHousekeeper = null;
    target.localPolicy = null;
    target.cooperation = null;
    target.middleBanner = null;
    target.clickMoredynamic = null;
    target.lvNews1 = null;
    target.clickMore1 = null;
    target.promptText = null;
    target.ftvCurrentcitylContent = null;
    target.technicalList = null;
    target.header = null;
    target.tvCurrentcity = null;
    target.tvTitlecontent = null;
    target.clickTitleright = null;
    target.banner = null;
    target.gv1 = null;
    target.banner1 = null;
    target.banner3 = null;
    target.refreshLayout = null;
    target.loaderIcon = null;
  }
}
