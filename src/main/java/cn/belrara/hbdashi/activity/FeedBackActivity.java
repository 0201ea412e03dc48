/*
 * Feedback form. It checks that title and content are filled, sends them with the current user id
 * through MyPresenter, and shows a loading panel until the presenter answers. onSuccess or
 * onFailed hides the panel and shows the server message or the error. A reply with code 200 also
 * closes the screen.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity<T> extends BaseActivty implements BaseView<T> {

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    /**
     * Created with this activity as its view, so the feedback result comes back through onSuccess
     * or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        super.initView();
        titleContent.setText("意见反馈");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title is checked before content, so a blank title shows its own toast even when
                // content is blank too. A request is sent only when both are non-empty.
                if (TextUtils.isEmpty(title.getText().toString())) {
                    ToastUtils.showLong("请填写标题");
                } else if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showLong("请填写内容");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", Constant.UserId);
                    map.put("title", title.getText().toString());
                    map.put("remark", content.getText().toString());
                    // The panel is shown before the request is made. Only onSuccess and onFailed
                    // hide it again.
                    loadIcon.setVisibility(View.VISIBLE);
                    myPresenter.feedback(map);
                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T response) {
        loadIcon.setVisibility(View.GONE);
        if (response instanceof BaseBean) {
            BaseBean base = (BaseBean) response;
            if (base.getCode().equals("200")) {
                // The screen closes only on code 200, but the server message is shown for every
                // BaseBean reply.
                finish();
            }
            ToastUtils.showLong(base.getMessage());
        }
    }

    @Override
    public void onFailed(String err) {
        loadIcon.setVisibility(View.GONE);
        ToastUtils.showLong(err);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views in its layout.
        ButterKnife.bind(this);
    }
}
