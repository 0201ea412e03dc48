/*
 * Collects a withdrawal amount, an Alipay account and an Alipay name, checks them against a
 * minimum passed in by the launching Intent, and submits them through MyPresenter. The presenter
 * answers through the BaseView callbacks. onCreate reads the "limit" and "total" extras and shows
 * the total. The commit click runs the checks in a fixed order and builds the request map.
 * onSuccess shows the server message and closes the screen, while Umeng session tracking follows
 * onResume and onPause.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.UserApplywithdrawcashBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ApplywithDrawcashActivity extends BaseActivty implements BaseView{

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.click_commit)
    RelativeLayout click_commit;
    @BindView(R.id.et_alipay)
    EditText et_alipay;
    @BindView(R.id.et_alipayname)
    EditText et_alipayname;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_applymoney)
    TextView tv_applymoney;
    private String money="";
    private String alipayAccount="";
    private String alipayName="";
    /**
     * Stays 0.00 when the Intent carries no "limit" extra, so then any non-empty amount passes the
     * minimum check.
     */
    private double limit=0.00;
    private String total="";
    /**
     * Built with this activity as its BaseView, so request results come back to onSuccess or
     * onFailed here.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    protected int setLayoutId() {
        return R.layout.activity_applywithdrawcash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("申请提现");
        limit =getIntent().getDoubleExtra("limit",0.00);
        total = getIntent().getStringExtra("total");
        // The "total" extra is shown exactly as passed, with the yuan suffix appended.
        tv_applymoney.setText(total+"元");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object object) {
        // The response code is not inspected: any reply of this type shows its message and
        // finishes the screen.
        if (object instanceof UserApplywithdrawcashBean) {
            ToolUtil.showTip(((UserApplywithdrawcashBean)object).getMessage());
            finish();
        }else {
            ToolUtil.showTip(((UserApplywithdrawcashBean)object).getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent needs matching onResume/onPause calls to measure how long this screen is
        // in use.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The checks run in order (amount, minimum, account, name), and the first one that fails shows
     * a tip and sends nothing.
     */
    @OnClick({R.id.click_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_commit:
                money=et_money.getText().toString();
                if (TextUtils.isEmpty(money)){
                    ToolUtil.showTip("请输入提现金额(整数)");
                }else {
                    // The comparison is strict. With limit 10.0, an input of "8" shows the minimum
                    // tip, while "10" passes on to the account check.
                    if (limit>Double.parseDouble(money)){
                        ToolUtil.showTip("当前最低提现额度为"+limit+"元");
                    }else {
                        alipayAccount=et_alipay.getText().toString();
                        if (TextUtils.isEmpty(alipayAccount)){
                            ToolUtil.showTip("请输入支付宝账号");
                        }else {
                            alipayName=et_alipayname.getText().toString();
                            if (TextUtils.isEmpty(alipayName)){
                                ToolUtil.showTip("请输入支付宝姓名");
                            }else {
                                Map<String,Object> map = new HashMap<>();
                                map.put("uid", Constant.UserId);
                                // The amount is sent as the raw entered text, not as the parsed
                                // number.
                                map.put("money",money);
                                map.put("alipayAccount",alipayAccount);
                                map.put("alipayName",alipayName);
                                // Asynchronous; the reply arrives later in onSuccess.
                                myPresenter.userapplywithdrawcash(map);
                            }
                        }
                    }
                }
                break;
        }
    }
}
