/*
 * Shows the user's balance and gates withdrawal on a minimum amount. Every onResume requests the
 * balance for Constant.UserId. onSuccess displays it and stores the parsed balance and limit. The
 * withdraw click compares those stored numbers before opening the withdrawal screen, and passes
 * both values on.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.UserMybalanceBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MyBalanceActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Both stay 0 until a response is parsed. Before then total < limit is false, so a withdraw
     * tap opens the next screen with limit 0 and total "0.0".
     */
    private double limit = 0;
    private double total = 0;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mybalance;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("余额");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Requested on every resume, so the balance is fetched again when the user comes back from
        // the record or withdrawal screens.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        myPresenter.usermybalance(map);

    }

    @OnClick({R.id.click_recoed, R.id.click_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_recoed:
                //余额记录
                OpenUtil.openActivity(MyBalanceActivity.this, BalanceRecordActivity.class);
                break;
            case R.id.click_withdraw:
                //立即提现
                if (total < limit) {

                    ToolUtil.showTip("您当前的账户余额小于最低提现额度" + limit + "元");
                } else {
                    Intent intent = new Intent(MyBalanceActivity.this, ApplywithDrawcashActivity.class);
                    // The limit travels as a double extra and the total as a String, e.g. 120.5
                    // becomes "120.5"; the receiver must read them with those types.
                    intent.putExtra("limit", limit);
                    intent.putExtra("total", String.valueOf(total));
                    startActivity(intent);

                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof UserMybalanceBean) {
            UserMybalanceBean bean = (UserMybalanceBean) o;
            if (bean.getCode().equals("200")) {
                // The raw balance string is displayed; both strings are then parsed, and a
                // non-numeric value makes Double.parseDouble throw.
                tv_total.setText("¥" + bean.getData().balance);
                total = Double.parseDouble(bean.getData().balance);
                limit = Double.parseDouble(bean.getData().limit);
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
