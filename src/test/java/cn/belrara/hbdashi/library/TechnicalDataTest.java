/*
 * Tests TechnicalDataActivity, opened on the tab given by its "position" extra, through buying,
 * VIP gating and collecting an item. The helper tab builds the activity, and page returns the view
 * of the fragment at the pager's current item once the adapter has a page at that index. The local
 * started(View) reuses the base helper with the activity that owns the view. A purchase goes
 * through PayActivity and leaves an order on the server, which markPaid can change before the list
 * is resumed.
 */
package cn.belrara.hbdashi.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.activity.TechnicalDataActivity;
import cn.belrara.hbdashi.activity.TechnicalPdfShowActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TechnicalDataTest extends LibraryTestBase {

    /** The list of the tab the home grid opened (its "position" extra). */
    private static View tab(int position) {
        return page(Robolectric.buildActivity(TechnicalDataActivity.class,
                new Intent().putExtra("position", position)).setup().get(), position);
    }

    private static View page(TechnicalDataActivity screen, int position) {
        // Waits until the adapter has a page at index position, for example at least 2 pages for
        // position 1. The view returned is that of the current item, which the extra is expected
        // to select.
        idleUntil(() -> screen.viewPager.getAdapter().getCount() > position);
        return ((FragmentPagerAdapter) screen.viewPager.getAdapter()).getItem(screen.viewPager.getCurrentItem()).getView();
    }

    private static Intent started(View view) {
        // The cast requires the view's context to be its activity, as it is for the list views
        // passed in here.
        return started((Activity) view.getContext());
    }

    @Test
    public void boughtItemEndsInTheUnpaidAnswer() {
        loginAs("13800000001");
        View list = tab(1);
        click(row(list, 0, R.id.click_item));
        assertEquals("确认购买此技术资料？", confirm());
        Intent intent = started(list);
        // Item 0 of tab 1 reaches PayActivity with "9.9" in its "money" extra.
        assertEquals("9.9", intent.getStringExtra("money"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        click(pay.findViewById(R.id.to_pay));
        assertEquals("待支付", tipAfter("待支付"));
        JsonObject order = server.items("order").get(0);
        // The order names the bought item, targetId "3", and holds payState "0" after the "待支付"
        // toast.
        assertEquals("3", order.get("targetId").getAsString());
        assertEquals("0", order.get("payState").getAsString());
    }

    @Test
    public void itemPaidForOpensOnReturnToTheList() {
        loginAs("13800000001");
        ActivityController<TechnicalDataActivity> screen = Robolectric.buildActivity(TechnicalDataActivity.class,
                new Intent().putExtra("position", 1)).setup();
        View list = page(screen.get(), 1);
        click(row(list, 0, R.id.click_item));
        confirm();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started(list)).setup().get();
        click(pay.findViewById(R.id.to_pay));
        tipAfter("待支付");
        // markPaid updates the first order on the server, and pause then resume lets the list pick
        // that up. The next tap then starts TechnicalPdfShowActivity instead of a purchase dialog.
        server.markPaid(server.items("order").get(0).get("id").getAsString());
        screen.pause().resume();
        click(row(list, 0, R.id.click_item));
        assertEquals(TechnicalPdfShowActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void vipOnlyItemSendsANonVipToRecharge() {
        loginAs("13800000001");
        View list = tab(0);
        click(row(list, 1, R.id.click_item));
        // Row 1 of tab 0 is VIP-only, and accepting its dialog as this non-VIP user starts
        // VIPRechargeActivity.
        assertEquals("您不是会员，没有查看权限。是否去充值会员？", confirm());
        assertEquals(VIPRechargeActivity.class.getName(), started(list).getComponent().getClassName());
    }

    /**
     * Builds a new screen on tab 0 and returns the Intent its first row starts, so each call
     * reflects the item's current collection state.
     */
    private static Intent openFirst() {
        View list = tab(0);
        click(row(list, 0, R.id.click_item));
        return started(list);
    }

    @Test
    public void freeItemOpensAndIsCollectedOnTheFirstTap() {
        loginAs("13800000001");
        TechnicalPdfShowActivity pdf = Robolectric.buildActivity(TechnicalPdfShowActivity.class, openFirst()).setup().get();
        ImageView icon = pdf.findViewById(R.id.iv_collection);
        // Both the icon's drawable and the loading state must settle before the first drawable is
        // captured. Otherwise a later change could come from loading instead of the tap.
        idleUntil(() -> icon.getDrawable() != null && pdf.findViewById(R.id.load_icon).getVisibility() == View.GONE);
        Drawable before = icon.getDrawable();
        click(pdf.findViewById(R.id.click_collect));
        // The comparison is by identity: the icon counts as changed once a different Drawable
        // object is set.
        idleUntil(() -> icon.getDrawable() != before);
        // A fresh list now opens the item with isCollection "1".
        assertEquals("1", openFirst().getStringExtra("isCollection"));
    }
}
