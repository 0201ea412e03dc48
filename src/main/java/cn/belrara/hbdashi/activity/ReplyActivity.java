/*
 * Screen for posting a text answer. The id and higherid extras from the launching Intent identify
 * what is being answered, and the text is sent through MyPresenter.professioncommentquestion. A
 * TextWatcher keeps the character counter in tv_num up to date and trims input beyond 300
 * characters. The presenter answers through onSuccess, which closes the screen when the server
 * returns code "200".
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestioncollectBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//回答Activity
public class ReplyActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleLeft)//左上角返回
            LinearLayout titleLeft;
    @BindView(R.id.titleContent)//中间文字部分
            TextView titleContent;
    @BindView(R.id.et_content)//回复内容
            EditText et_content;
    @BindView(R.id.tv_num)//字数统计
            TextView tv_num;

    private String content = "";

    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * Both come from Intent extras in onCreate and are posted as id and higherID.
     */
    private String id = "";

    private String higherid = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("回答");
        id = getIntent().getStringExtra("id");
        higherid = getIntent().getStringExtra("higherid");


        et_content.addTextChangedListener(new TextWatcher() {
            // temp holds the latest text from onTextChanged so that afterTextChanged can measure
            // it.
            private CharSequence temp;
            private int editStart, editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();
                tv_num.setText(String.valueOf(temp.length()));
                // Past 300 characters, the excess just before the cursor, or the tail when the
                // cursor is too near the start, is deleted and the text is set again, which fires
                // this watcher a second time with the shorter text. For example, typing a 301st
                // character at the end first shows 301, then removes that character and shows 300.
                if (temp.length() > 300) {
                    int excess = temp.length() - 300;
                    int from = editStart >= excess ? editStart - excess : 300;
                    s.delete(from, from + excess);
                    int tempSelection = from;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                    ToolUtil.showTip("你输入的字数已达到上限了！");
                }
            }
        });


    }


    @OnClick({R.id.click_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_nextstep://下一步

                content = et_content.getText().toString();

                // Only an empty answer is rejected; the text itself is sent unchanged.
                if (content.equals("") || content.equals(null)) {
                    ToolUtil.showTip("请填写回复内容");
                } else {
                    // Answers carry no pictures, so imageCount is "0" and the part list is empty.
                    // The same fields go out both as text/plain bodies and as a plain map.
                    Map<String, RequestBody> params_body = new HashMap<>();

                    RequestBody body_uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                    RequestBody body_comment = RequestBody.create(MediaType.parse("text/plain"), content);
                    RequestBody body_id = RequestBody.create(MediaType.parse("text/plain"), id);
                    RequestBody body_higherID = RequestBody.create(MediaType.parse("text/plain"), higherid);
                    RequestBody body_imageCount = RequestBody.create(MediaType.parse("text/plain"), "0");


                    params_body.put("id", body_id);
                    params_body.put("uid", body_uid);
                    params_body.put("comment", body_comment);
                    params_body.put("higherID", body_higherID);
                    params_body.put("imageCount", body_imageCount);

                    List<MultipartBody.Part> parts = null;
                    parts = new ArrayList<>();


                    Map<String, Object> param = new HashMap<>();
                    param.put("id", id);
                    param.put("uid", Constant.UserId);
                    param.put("comment", content);
                    param.put("higherID", higherid);
                    param.put("imageCount", "0");
                    myPresenter.professioncommentquestion(param, params_body, parts);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof ProfessionQuestioncollectBean) {
            ProfessionQuestioncollectBean bean = (ProfessionQuestioncollectBean) obj;
            // Code "200" closes the screen; in either case the server message is shown.
            if (bean.getCode().equals("200")) {
                finish();
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    /**
     * The presenter's failure and loading callbacks leave this screen unchanged.
     */
    @Override
    public void onFailed(String errormsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Umeng session timing, which must be paired with the onPause call below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
