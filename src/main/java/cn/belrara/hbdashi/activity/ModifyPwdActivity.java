/*
 * Password-change screen. On commit it reads the old password, the new one and its confirmation,
 * and rejects empty or mismatched input with a tip. Valid input sends the user id plus hashed
 * passwords to MyPresenter.usermodifypwd. The presenter answers through the BaseView callbacks:
 * onSuccess acts only on a UserModifypwdBean, opening LoginActivity when the code is "200" and
 * showing the server message either way.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.UserModifypwdBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass1)
    EditText et_pass1;
    @BindView(R.id.et_pass2)
    EditText et_pass2;
    /**
     * These hold the last submitted input and are overwritten from the text boxes on each commit.
     */
    private String pass = "";
    private String pass1 = "";
    private String pass2 = "";
    /**
     * Built with this activity as the view, so responses come back to onSuccess and onFailed
     * below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modifypwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("修改密码");
    }

    @OnClick(R.id.click_commit)
    public void onViewClicked(View view) {
        // Only click_commit is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.click_commit:
                pass = et_pass.getText().toString();
                pass1 = et_pass1.getText().toString();
                pass2 = et_pass2.getText().toString();
                // Checks run in order and stop at the first failure, so only one tip shows; with
                // all three boxes empty, only the old-password tip appears.
                if (pass.equals("") || pass.equals(null)) {
                    ToolUtil.showTip( "请输入原密码");
                    return;
                }
                if (pass1.equals("") || pass1.equals(null)) {
                    ToolUtil.showTip( "请输入新密码");
                    return;
                }
                if (pass2.equals("") || pass2.equals(null)) {
                    ToolUtil.showTip( "请确认新密码");
                    return;
                }
                // Runs only after all three boxes are non-empty; the confirmation must equal the
                // new password exactly, including case and spaces.
                if(!pass1.equals(pass2)){
                    ToolUtil.showTip( "两次输入密码不一致");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                // Each password is joined with Constant.RequestKey, MD5-hashed and lowercased, so
                // the receiving side must build its values the same way. The new password is taken
                // from pass2, which equals pass1 at this point.
                map.put("oldpwd", EncryptUtils.encryptMD5ToString(pass+Constant.RequestKey).toLowerCase());
                map.put("newpwd",EncryptUtils.encryptMD5ToString(pass2+Constant.RequestKey).toLowerCase());
                // The outcome is reported through onSuccess or onFailed, not returned here.
                myPresenter.usermodifypwd(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Responses of any other type are ignored.
        if (response instanceof UserModifypwdBean) {
            UserModifypwdBean userModifypwdBean = (UserModifypwdBean) response;
            // Code "200" opens the login screen and then shows the server message; any other code
            // keeps the user here and shows only the message.
            if (userModifypwdBean.getCode().equals("200")) {
                OpenUtil.openActivity(this,LoginActivity.class);
                ToolUtil.showTip(userModifypwdBean.getMessage());
            } else {
                ToolUtil.showTip(userModifypwdBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Shows the failure message as given.
        ToolUtil.showTip(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
