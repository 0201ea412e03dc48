/*
 * initData fills the editor from the intent, sets whether it can be edited, and keeps a live
 * character counter that also trims input back to the limit. Both bound click targets and the
 * system back key end up in onBackPressed, so the result is built in one place.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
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

/**
 * 类描述:个人简介页。与个人擅长页相同：带入 "data"，"state" 为 1 时可编辑，最多 500 字；
 * 返回、保存和系统返回键都以结果码 1 把内容放在 "profile" 里交回
 */
public class PersonalProfileActivity extends BaseActivty1 {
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
        // Reuses the personal-good layout, so the bound ids must exist there.
        return R.layout.activity_personalgood;
    }

    @Override
    protected void initData() {
        titleContent.setText("个人简介");
        String content = getIntent().getStringExtra("data");
        // A missing "state" extra defaults to 0, which leaves the editor unfocusable and so
        // read-only.
        et_content.setFocusable(getIntent().getIntExtra("state", 0) == 1);
        if (!EmptyUtil.isEmpty(content)) {
            et_content.setText(content);
        }
        // Seeded from the prefilled text, because the watcher fires only on later changes.
        tv_num.setText(String.valueOf(et_content.length()));
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(String.valueOf(s.length()));
                // Example: pasting up to 520 characters deletes the last 20. The delete runs
                // afterTextChanged again, which sets the counter to 500 and stops there, since 500
                // is within the limit. The outer call then shows the tip.
                if (s.length() > 500) {
                    s.delete(500, s.length());
                    ToolUtil.showTip("你输入的字数已达到上限了！");
                }
            }
        });
    }

    @OnClick({R.id.titleLeft, R.id.tv_save})
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Result code 1 is returned even when the editor was read-only, so the caller always gets
        // the current text back.
        setResult(1, new Intent().putExtra("profile", et_content.getText().toString()));
        finish();
    }
}
