/*
 * Edits a company's profile text: opens with the title and text passed in "title" and "data",
 * shows the running count, and on the back arrow, save or the back key returns result code 1 with
 * the text under "data".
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

import com.umeng.analytics.MobclickAgent;

/**
 * 类描述:公司简介页
 */
public class CompanyProfileActivity extends BaseActivty1 {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @Override
    protected int setLayoutId() {
        // Uses the layout of the personal-strength editor.
        return R.layout.activity_personalgood;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        super.initData();
        // The watcher is attached before the text is set below, so a passed text of 120 characters
        // shows 120 at once.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(String.valueOf(s.length()));
            }
        });
        String content = getIntent().getStringExtra("data");
        // Only non-empty text is placed in the field. Otherwise the field and count stay as the
        // layout sets them.
        if (!EmptyUtil.isEmpty(content)) {
            et_content.setText(content);
        }
    }

    @OnClick({R.id.titleLeft, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both the back arrow and save run the same code, so the view id is never checked.
        back();
    }

    @Override
    public void onBackPressed() {
        // The back key is not passed to super. back() finishes instead, so leaving this way also
        // returns the text.
        back();
    }

    private void back() {
        String content = et_content.getText().toString();
        Intent intent = new Intent();
        // The text is returned untrimmed. Whatever EmptyUtil counts as empty becomes "".
        intent.putExtra("data", EmptyUtil.isEmpty(content) ? "" : content);
        // The caller must check for code 1, which is not RESULT_OK (-1).
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session stats, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
