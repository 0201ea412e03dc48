/*
 * Edit screen for a single text entry that another activity opens for a result. It prefills the
 * box from the "content" extra and shows a live count of characters remaining out of 100. On save
 * it returns the non-empty text under the same "content" key with RESULT_OK. Setup runs in
 * initView after super.initView(), where the bound views are already in use.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;

import com.blankj.utilcode.util.ToastUtils;

public class MajorActivity extends BaseActivty {

    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.major_edt)
    EditText majorEdt;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.save)
    TextView save;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_major;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        titleContent.setText("专业领域");
        // The watcher is attached before the prefill below, so the setText for prefilled content
        // fires it and the counter starts from the real text length.
        majorEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box's current text rather than s; for example, with 30 characters
                // typed it shows 70 remaining.
                num.setText("剩余 " + (100 - majorEdt.getText().toString().length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // getStringExtra returns null when the key is missing, and TextUtils.isEmpty treats that
        // the same as an empty string, so the box stays empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            majorEdt.setText(getIntent().getStringExtra("content"));
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the screen open; no result is set.
                if (TextUtils.isEmpty(majorEdt.getText().toString())) {
                    ToastUtils.showLong("请输入专业领域信息");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", majorEdt.getText().toString());
                // The caller reads the text under "content", the same key used for the prefill, so
                // a round trip keeps the value.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
