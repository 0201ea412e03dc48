/*
 * Checks the wallet: the balance display, a withdrawal that lowers the balance and adds a record,
 * and the two minimum-amount checks. The main test opens the balance screen and follows its
 * withdraw row, with the intent that row starts, to the withdraw screen. It submits 50 of 120,
 * then pauses and resumes the wallet until it shows 70, and finally opens the records.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ApplywithDrawcashActivity;
import cn.belrara.hbdashi.activity.BalanceRecordActivity;
import cn.belrara.hbdashi.activity.MyBalanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balance, withdrawing to Alipay, the records. */
public class WalletTest extends AppTestBase {

    @Test
    public void withdrawLowersTheBalanceAndIsRecorded() {
        loginAs("13800000007");
        ActivityController<MyBalanceActivity> wallet = Robolectric.buildActivity(MyBalanceActivity.class).setup();
        TextView total = wallet.get().findViewById(R.id.tv_total);
        // The balance screen shows ¥ with two decimals, ¥120.00, while the withdraw screen shows
        // the same amount as 120.0元.
        idleUntil(() -> total.getText().toString().equals("¥120.00"));
        assertEquals("¥120.00", total.getText().toString());

        click(wallet.get().findViewById(R.id.click_withdraw));
        Intent next = shadowOf(wallet.get()).getNextStartedActivity();
        ApplywithDrawcashActivity withdraw = Robolectric.buildActivity(ApplywithDrawcashActivity.class, next).setup().get();
        assertEquals("120.0元", ((TextView) withdraw.findViewById(R.id.tv_applymoney)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("50");
        ((EditText) withdraw.findViewById(R.id.et_alipay)).setText("user7@example.com");
        ((EditText) withdraw.findViewById(R.id.et_alipayname)).setText("王五");
        click(withdraw.findViewById(R.id.click_commit));
        idleUntil(withdraw::isFinishing);
        assertTrue(withdraw.isFinishing());

        // 120 − 50 = 70. The new total is expected after the wallet is paused and resumed.
        wallet.pause().resume();
        idleUntil(() -> total.getText().toString().equals("¥70.00"));
        assertEquals("¥70.00", total.getText().toString());

        click(wallet.get().findViewById(R.id.click_recoed));
        BalanceRecordActivity records = Robolectric.buildActivity(BalanceRecordActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup().get();
        // After one withdrawal, the record list is expected to hold two entries.
        idleUntil(() -> records.mAdapter.getData().size() == 2);
        assertEquals(2, records.mAdapter.getData().size());
    }

    @Test
    public void balanceUnderTheLimitCannotBeWithdrawn() {
        loginAs("13800000001");
        MyBalanceActivity wallet = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        TextView total = wallet.findViewById(R.id.tv_total);
        idleUntil(() -> total.getText().toString().equals("¥0.00"));
        click(wallet.findViewById(R.id.click_withdraw));
        // A balance of 0 is below the 10.0 minimum, so the withdraw tap shows the limit toast and
        // starts no screen.
        assertEquals("您当前的账户余额小于最低提现额度10.0元", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void amountUnderTheLimitIsNotSent() {
        loginAs("13800000007");
        // The withdraw screen is built directly, with limit as the double 10.0 and total as a
        // string. The amount 8 is under the limit, so the submit shows the limit toast and the
        // screen stays open.
        Intent intent = new Intent().putExtra("limit", 10.0).putExtra("total", "120.0");
        ApplywithDrawcashActivity withdraw = Robolectric.buildActivity(ApplywithDrawcashActivity.class, intent).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("8");
        click(withdraw.findViewById(R.id.click_commit));
        assertEquals("当前最低提现额度为10.0元", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }
}
