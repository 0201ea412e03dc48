/*
 * Collects a rating, optional tags and free text for an answer, then submits them through
 * MyPresenter. onCreate fills the header from intent extras and requests the tag list. The tag
 * reply arrives in onSuccess, which builds two parallel lists and the tag adapter. The rating and
 * tag listeners keep score and evaluateTagId current. The submit click sends them with the typed
 * text, and a successful submit reply returns RESULT_OK and closes the screen.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.EvaluatetagListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;
import cn.belrara.hbdashi.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 评价
 */
public class EvaluationActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @ViewInject(R.id.id_flowlayout)
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @ViewInject(R.id.rb)
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_userheader)
    CircleImageView ivUserheader;
    @BindView(R.id.user_name)
    TextView user_name;

    private MyPresenter myPresenter = new MyPresenter(this);
    private String id = "";
    private String answerId = "";
    /**
     * Sent unchanged when the user never touches the rating bar.
     */
    private String score = "5";
    /**
     * Rebuilt from scratch on every selection change and empty when no tag is chosen.
     */
    private String evaluateTagId = "";//多个id用逗号分隔
    private String evaluateContent = "";
    /**
     * Parallel to list_name: index i in both lists belongs to the same tag, which is how a
     * selected position in the flow layout is turned back into an id.
     */
    private List<String> list_id;
    private List<String> list_name;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("评价");

        // Both ids come from the caller and are only echoed back in the submit map.
        id = getIntent().getStringExtra("id");
        answerId = getIntent().getStringExtra("answerId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("user_img"))) {
            Glide.with(this).load(getIntent().getStringExtra("user_img")).into(ivUserheader);
        } else {
            ivUserheader.setImageResource(R.drawable.labor_head);
        }
        user_name.setText(Uri.decode(getIntent().getStringExtra("user_name")));

        myPresenter.evaluatetaglist();

        //选择评分回调
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float rating becomes a string without a trailing ".0", so 4.0 gives "4"
                // while 3.5 stays "3.5".
                score = removeTrim(String.valueOf(ratingCount));
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof BaseBean) {
            BaseBean getResponse = (BaseBean) obj;
            // Only code "200" counts as success. Any other code just shows the server message and
            // keeps the screen open so the user can submit again.
            if (getResponse.getCode().equals("200")) {
                ToolUtil.showTip(getResponse.getMessage());
                // Lets the launching screen know the submit succeeded before this one closes.
                setResult(RESULT_OK);
                finish();
            } else {
                ToolUtil.showTip(getResponse.getMessage());
            }

        } else if (obj instanceof EvaluatetagListBean) {
            EvaluatetagListBean getResponse = (EvaluatetagListBean) obj;
            if (getResponse.getCode().equals("200")) {
                list_id = new ArrayList<String>();
                list_name = new ArrayList<String>();
                // Copies the id and name of each tag at the same index, keeping the two lists
                // aligned.
                for (int i = 0; i < getResponse.getData().size(); i++) {
                    list_id.add(getResponse.getData().get(i).id);
                    list_name.add(getResponse.getData().get(i).name);
                }
            }


            //流布局
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            id_flowlayout.setAdapter(new TagAdapter<String>(list_name) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_evaluatetag,
                            id_flowlayout, false);
                    // Tag names arrive URL-encoded and are decoded only for display, while
                    // list_name keeps the raw form.
                    tv.setText(Uri.decode(o));
                    return tv;
                }
            });
            id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Each callback passes the whole current selection, so the previous string is
                    // cleared before rebuilding.
                    if(evaluateTagId.length()>0)
                        evaluateTagId="";
                    List<Integer> positions = new ArrayList<>(selectPosSet);
                    // Commas go only between ids: positions {0, 2} over ids [a, b, c] give "a,c",
                    // a single position gives just its id, and an empty set leaves the string
                    // empty. The id order follows the set's iteration order.
                    for(int i = 0;i < selectPosSet.size();i++){
                        if(i == 0 && selectPosSet.size() == 1)
                            evaluateTagId += list_id.get(positions.get(i));
                        else if(i == selectPosSet.size()-1)
                            evaluateTagId += list_id.get(positions.get(i));
                        else
                            evaluateTagId += list_id.get(positions.get(i)) + ",";
                    }


                }
            });
        }
    }

    @Override
    public void onFailed(String code) {

    }

    @OnClick(R.id.click_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_submit:
                // The text is not checked, so empty content and an untouched rating ("5") are sent
                // as they are.
                evaluateContent = et_content.getText().toString();

                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("answerId", answerId);
                // uid is read from Constant.UserId at submit time, not when the screen opens.
                map.put("uid", Constant.UserId);
                map.put("score", score);
                map.put("evaluateTagId", evaluateTagId);
                map.put("evaluateContent", evaluateContent);
                myPresenter.professionadoptevaluate(map);
                break;
        }
    }

    // 去掉多余的0
    public static String removeTrim(String s) {
        // Only strings with a dot after the first character are trimmed, so integers pass through.
        // "5.0" loses its zeros to become "5.", then loses the dot to become "5". "10.50" becomes
        // "10.5", and "10" is left alone.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics SDK can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
