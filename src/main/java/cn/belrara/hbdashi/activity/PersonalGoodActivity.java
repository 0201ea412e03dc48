/*
 * Edits the user's "good at" text. It opens with the text passed in "data", allows typing only
 * when "state" is 1, and caps input at 500 characters while showing the running count. The back
 * arrow, the save button and the system back key all return result code 1 with the text under
 * "begoodat", so the caller always gets the current text whether or not it was saved.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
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

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty1;
import cn.belrara.hbdashi.util.EmptyUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.umeng.analytics.MobclickAgent;

/**
 * 类描述:个人擅长页
 */
public class PersonalGoodActivity extends BaseActivty1 {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;


    private String content = "";
    /**
     * Read from the "state" extra in initData, defaulting to 0 when missing. Only 1 makes the
     * field editable.
     */
    private int state = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personalgood;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("个人擅长");
    }

    @Override
    protected void initData() {
        super.initData();

        content = getIntent().getStringExtra("data");
        state = getIntent().getIntExtra("state", 0);

        // Only setFocusable changes here, so with any other state the text is shown but cannot
        // take focus for typing.
        if (state == 1) {
            //编辑状态,可以输入
            et_content.setFocusable(true);
        } else {
            et_content.setFocusable(false);
        }

        if (!EmptyUtil.isEmpty(content)) {
            et_content.setText(content);
        }


        et_content.addTextChangedListener(new TextWatcher() {
            /** 记录光标的位置 */
            private int editStart;
            private int editEnd;
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the whole new text so afterTextChanged can count it.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();

                // Shows the length before any trimming. The setText below runs the watcher again,
                // which updates the count to the trimmed length.
                tv_num.setText(String.valueOf(temp.length()));

                // Above 500 characters, the excess just before the selection start, or the tail
                // when the cursor is too near the start, is removed. The text is then set back
                // into the field, the cursor is moved to where the removed span began, and a tip
                // is shown.
                if (temp.length() > 500) {

                    int excess = temp.length() - 500;
                    int from = editStart >= excess ? editStart - excess : 500;
                    s.delete(from, from + excess);
                    int tempSelection = from;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                    ToolUtil.showTip("你输入的字数已达到上限了！");

                }
            }
        });
    }

    @OnClick({R.id.titleLeft, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                // The back arrow and save do the same thing. The field text becomes the "begoodat"
                // extra, or "" when EmptyUtil counts it as empty, and it is returned with result
                // code 1.
                content = et_content.getText().toString();

                Intent intent = new Intent();

                if (EmptyUtil.isEmpty(content)) {
                    intent.putExtra("begoodat", "");
                } else {
                    intent.putExtra("begoodat", content);
                }
                setResult(1, intent);

                finish();

                break;

            case R.id.tv_save:

                content = et_content.getText().toString();

                Intent intent2 = new Intent();

                if (EmptyUtil.isEmpty(content)) {
                    intent2.putExtra("begoodat", "");
                } else {
                    intent2.putExtra("begoodat", content);
                }
                setResult(1, intent2);

                finish();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key returns the text in the same way as the back arrow, so an unsaved
        // edit still reaches the caller.
        content = et_content.getText().toString();

        Intent intent = new Intent();

        if (EmptyUtil.isEmpty(content)) {
            intent.putExtra("begoodat", "");
        } else {
            intent.putExtra("begoodat", content);
        }
        setResult(1, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //配合统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
