/*
 * One handler routes the four rows. Three of them open screens directly. Logout sends the user id
 * to the presenter, and its answer comes back through onSuccess or onFailed. A successful reply
 * clears the user values cached in Constant before the stored login state changes and the login
 * screen opens.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.LogoutBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置页（我的 → 设置）：修改密码、意见反馈、关于我们、退出登录。
 * 退出后登录状态记为 "out"，打开登录页；登录页的返回键再打开未登录的主页
 */
public class MySetttingActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;

    /**
     * Receives this activity as its BaseView, the interface through which onSuccess and onFailed
     * are called.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mysettting;
    }

    @Override
    protected void initView() {
        titleContent.setText("设置");
    }

    @OnClick({R.id.click_modifypwd, R.id.click_feedback, R.id.click_about, R.id.click_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_modifypwd:
                OpenUtil.openActivity(this, ModifyPwdActivity.class);
                break;
            case R.id.click_feedback:
                OpenUtil.openActivity(this, FeedBackActivity.class);
                break;
            case R.id.click_about:
                // Only this row passes an extra (flg = "about"), so it builds its own Intent
                // instead of going through OpenUtil.
                Intent intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("flg", "about");
                startActivity(intent);
                break;
            case R.id.click_logout:
                // The request carries only uid; it is sent even if Constant.UserId is already
                // empty.
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                myPresenter.logout(map);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Results are filtered by type, so any other bean delivered here is ignored.
        if (o instanceof LogoutBean) {
            LogoutBean bean = (LogoutBean) o;
            // Only code "200" clears the session. Any other code leaves the user signed in, and
            // the server's message is still shown below.
            if (bean.getCode().equals("200")) {
                Constant.UserId = "";
                Constant.UserName = "";
                Constant.isVIP = "";
                Constant.IsEnterpriseVIP = "";
                Constant.IsCompany = "";
                SharedPreferencesUtility.setLoginState(this, "out");
                OpenUtil.openActivity(this, LoginActivity.class);
                finish();
            }
            // Runs for success and failure alike, after finish on success, so the server's message
            // is shown in both cases.
            ToolUtil.showTip(bean.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
