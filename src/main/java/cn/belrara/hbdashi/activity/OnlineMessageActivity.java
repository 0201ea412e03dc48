/*
 * Collects an online message (title, contact name, phone and content) and submits it through the
 * presenter, which answers through onSuccess or onFailed. The submit click checks the four fields
 * in screen order, shows the loading panel, then sends a map that also carries the current user
 * id. Both callbacks hide the panel again, so it stays up until a reply or a failure arrives.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OnlineMessageActivity<T> extends BaseActivty implements BaseView<T> {


    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.et_contactname)
    EditText etContactname;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;

    /**
     * The presenter gets this activity as its view, so replies to onlinemessage come back through
     * onSuccess and onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_message;
    }

    @Override
    protected void initView() {
        super.initView();
        titleContent.setText("在线留言");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field and show only its prompt. TextUtils.isEmpty
                // rejects only zero length, so a field holding just spaces passes.
                if (TextUtils.isEmpty(title.getText().toString())) {
                    ToastUtils.showLong("请填写标题");
                    return;
                }

                if (TextUtils.isEmpty(etContactname.getText().toString())) {
                    ToastUtils.showLong("请填写联系人");
                    return;
                }

                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.showLong("请填写联系电话");
                    return;
                }

                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showLong("请填写内容");
                    return;
                }

                // Keys are the server's parameter names, and the content box is sent as "remark".
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                map.put("title", title.getText().toString());
                map.put("contactname", etContactname.getText().toString());
                map.put("contactphone", phone.getText().toString());
                map.put("remark", content.getText().toString());
                loadIcon.setVisibility(View.VISIBLE);
                myPresenter.onlinemessage(map);
            }
        });
    }

    /**
     * Loading is shown and hidden through loadIcon directly, so these callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T model) {
        loadIcon.setVisibility(View.GONE);
        // Replies of any other type only hide the panel.
        if (model instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) model;
            // On code "200" the screen closes, but the server's message is still toasted because
            // finish() does not end this method.
            if (baseBean.getCode().equals("200")) {
                finish();
            }

            ToastUtils.showLong(baseBean.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        loadIcon.setVisibility(View.GONE);
        ToastUtils.showLong(msg);
    }
}
