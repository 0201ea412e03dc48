/*
 * Binds the search box, loading view, ask button, empty view and search button of the search
 * layout to AnswerSearchActivity's fields, after the parent binding has bound the base recycler
 * views. No listeners are attached here, so unbind only nulls these fields and then calls the
 * parent's unbind.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseRecyclerActivity_ViewBinding;

public class AnswerSearchActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private AnswerSearchActivity target;

  @UiThread
  public AnswerSearchActivity_ViewBinding(AnswerSearchActivity target) {
    // Uses the decor view so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSearchActivity_ViewBinding(AnswerSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchAnswer = Utils.findRequiredViewAsType(source, R.id.search_answer, "field 'searchAnswer'", EditText.class);
    target.loadIcon = Utils.findRequiredViewAsType(source, R.id.load_icon, "field 'loadIcon'", LinearLayout.class);
    target.setQuestion = Utils.findRequiredViewAsType(source, R.id.set_question, "field 'setQuestion'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSearchActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAnswer = null;
    target.loadIcon = null;
    target.setQuestion = null;
    target.nodata = null;
    target.search_btn = null;

    super.unbind();
  }
}
