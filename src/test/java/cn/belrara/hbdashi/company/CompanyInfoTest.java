/*
 * Exercises the company page opened with id "2": following, calling and sharing; browsing its
 * cooperation needs, trends and products through the expand popup; and the login redirect when
 * following while logged out. open() builds the activity visible and waits for the company name.
 * page and list find a fragment's view by class among the support fragment manager's fragments,
 * and next takes the next started intent and checks its target. The row, rows and text helpers
 * come from SpecialistTest.
 */
package cn.belrara.hbdashi.company;

import static cn.belrara.hbdashi.company.SpecialistTest.row;
import static cn.belrara.hbdashi.company.SpecialistTest.rows;
import static cn.belrara.hbdashi.company.SpecialistTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ConmanyInfoActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.ProductCategoriesActivity;
import cn.belrara.hbdashi.activity.ProductDetailsActivity;
import cn.belrara.hbdashi.activity.ProductListActivity;
import cn.belrara.hbdashi.activity.TrenddetailActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment4;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment7;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment8;
import cn.belrara.hbdashi.fragment.companyinfo.cooperation.CooperationFragment;
import cn.belrara.hbdashi.fragment.companyinfo.cooperation.ProcurementFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class CompanyInfoTest extends AppTestBase {

    private ConmanyInfoActivity open() {
        // The "id" extra chooses the company, and visible() attaches the views so that clicks and
        // list layout behave as on screen.
        ConmanyInfoActivity a = Robolectric.buildActivity(ConmanyInfoActivity.class, new Intent().putExtra("id", "2")).setup().visible().get();
        // A non-empty company name is the sign that the detail request has returned and the header
        // is filled.
        idleUntil(() -> text(a, R.id.tv_companyname).length() > 0);
        return a;
    }

    private static Intent next(android.app.Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // launch; with nothing pending it returns null and getComponent throws.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View page(ConmanyInfoActivity a, Class<? extends Fragment> page) {
        // The first fragment of the given class wins; if none matches, the AssertionError names
        // the missing page.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static RecyclerView list(ConmanyInfoActivity a, Class<? extends Fragment> page) {
        // Searching within one fragment's view keeps the shared recyclerView id in other pages
        // from being picked up.
        return page(a, page).findViewById(R.id.recyclerView);
    }

    @Test
    public void followCallAndShareACompany() {
        loginAs("13800000001");
        ConmanyInfoActivity a = open();
        assertEquals("绿源环保科技有限公司", text(a, R.id.tv_companyname));
        assertEquals("银牌会员", text(a, R.id.tv_level));
        // Both the label and the follower count change on following: from 0 unfollowed to 1
        // followed.
        assertEquals("+关注0", text(a, R.id.tv_follow));
        click(a.findViewById(R.id.tv_follow));
        idleUntil(() -> text(a, R.id.tv_follow).equals("已关注1"));
        assertEquals("已关注1", text(a, R.id.tv_follow));

        // CALL_PHONE is granted before the phone click so that the click leads to the confirm
        // dialog checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.click_tel));
        // The dialog is navigated by position: child 0 of the content holds the number text, and
        // the second child of child 1 is the button that places the call. A layout change in the
        // dialog breaks these positions.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("0516-88880000", ((TextView) dialog.getChildAt(0)).getText().toString());
        ((ViewGroup) dialog.getChildAt(1)).getChildAt(1).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        // Confirming starts an ACTION_CALL intent whose data is the same number as a tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0516-88880000", call.getDataString());

        click(a.findViewById(R.id.tv_share));
        // The share panel shows after the share click and hides again once a share target is
        // picked.
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_l).getVisibility());
        click(a.findViewById(R.id.weichat_friend));
        assertEquals(View.GONE, a.findViewById(R.id.share_l).getVisibility());
    }

    @Test
    public void browseCooperationTrendsAndProducts() throws Exception {
        loginAs("13800000007");
        ConmanyInfoActivity a = open();
        click(a.findViewById(R.id.click_zhankai));
        // Each page switch reopens the expand popup first and clicks an item inside the latest
        // popup window's content view.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click4));
        RecyclerView needs = list(a, ProcurementFragment.class);
        idleUntil(() -> rows(needs) > 0);
        assertEquals("废水检测项目分包", ((TextView) row(needs, 0).findViewById(R.id.tv_title)).getText().toString());
        // The cooperation list is reached from inside fragment 4's view, not from the popup.
        click(page(a, CompanyInfoFragment4.class).findViewById(R.id.click_cooperation));
        RecyclerView cooperation = list(a, CooperationFragment.class);
        idleUntil(() -> rows(cooperation) > 0);
        row(cooperation, 0).findViewById(R.id.click_item).performClick();
        // peekNextStartedActivity leaves the intent queued so that next() can still take and check
        // it; the wait covers a row click that launches after a delay.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // served is given the web page's URL, and its result must contain the need's text for the
        // test to pass.
        assertTrue(served(next(a, WebViewActivity.class).getStringExtra("url")).contains("危废转移合作"));

        click(a.findViewById(R.id.click_zhankai));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click7));
        RecyclerView trends = list(a, CompanyInfoFragment7.class);
        idleUntil(() -> rows(trends) > 0);
        row(trends, 0).findViewById(R.id.click_item).performClick();
        TrenddetailActivity trend = Robolectric.buildActivity(TrenddetailActivity.class, next(a, TrenddetailActivity.class)).setup().get();
        assertEquals("企业动态详情", text(trend, R.id.titleContent));
        ShadowWebView page = shadowOf((WebView) trend.findViewById(R.id.webView1));
        // ShadowWebView records the last loadDataWithBaseURL call, so the wait lasts until the
        // trend page has loaded its HTML.
        idleUntil(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("技术团队获省科技奖"));

        click(a.findViewById(R.id.click_zhankai));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click8));
        RecyclerView products = list(a, CompanyInfoFragment8.class);
        idleUntil(() -> rows(products) > 0);
        row(products, 0).findViewById(R.id.click_item).performClick();
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, next(a, ProductDetailsActivity.class)).setup().get();
        idleUntil(() -> text(product, R.id.tv_title).length() > 0);
        assertEquals("一体化污水处理设备", text(product, R.id.tv_title));

        click(a.findViewById(R.id.click_productcategories));
        ProductCategoriesActivity classes = Robolectric.buildActivity(ProductCategoriesActivity.class, next(a, ProductCategoriesActivity.class)).setup().visible().get();
        RecyclerView classList = classes.findViewById(R.id.recyclerView);
        // The category list is ready once it has an adapter; each top row holds a nested list of
        // child categories under the des id.
        idleUntil(() -> classList.getAdapter() != null);
        RecyclerView children = row(classList, 0).findViewById(R.id.des);
        // Picking the first child category opens a product list that is expected to hold exactly
        // one product.
        row(children, 0).performClick();
        ProductListActivity productList = Robolectric.buildActivity(ProductListActivity.class, next(classes, ProductListActivity.class)).setup().visible().get();
        RecyclerView inClass = productList.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(inClass) > 0);
        assertEquals(1, rows(inClass));
        assertEquals("一体化污水处理设备", ((TextView) row(inClass, 0).findViewById(R.id.tv_title)).getText().toString());
        row(inClass, 0).findViewById(R.id.click_item).performClick();
        ProductDetailsActivity fromList = Robolectric.buildActivity(ProductDetailsActivity.class, next(productList, ProductDetailsActivity.class)).setup().get();
        idleUntil(() -> text(fromList, R.id.tv_title).length() > 0);
        assertEquals("一体化污水处理设备", text(fromList, R.id.tv_title));

        // The more button on a top category opens a list for the whole category; this is the
        // second launch taken from the categories screen, the first having been consumed above.
        row(classList, 0).findViewById(R.id.more).performClick();
        ProductListActivity topClass = Robolectric.buildActivity(ProductListActivity.class, next(classes, ProductListActivity.class)).setup().visible().get();
        RecyclerView inTopClass = topClass.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(inTopClass) > 0);
        assertEquals("一体化污水处理设备", ((TextView) row(inTopClass, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void followingWhenLoggedOutOpensLogin() {
        // No loginAs call precedes this, so the page opens logged out.
        ConmanyInfoActivity a = open();
        click(a.findViewById(R.id.tv_follow));
        next(a, LoginActivity.class);
    }
}
