/*
 * Covers the two pages of LocalPolicyActivity, the city's policy documents and its training
 * videos, and the screens their rows open. The helper page() sets the static Constant.CityId and
 * Constant.address, builds the activity, taps peixun to reach page 1, and returns that page
 * fragment's view. forgetCity clears these statics and PolicyCityId after every test, so no city
 * carries over to the next one. The last test leaves CityId empty and checks that PolicyCityId is
 * resolved from the address.
 */
package cn.belrara.hbdashi.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LocalPolicyActivity;
import cn.belrara.hbdashi.activity.LocatPolicyDetailsActivity;
import cn.belrara.hbdashi.activity.LocatPolicyPdfShowActivity;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LocalPolicyTest extends LibraryTestBase {
    private LocalPolicyActivity screen;

    /** Opened from the home tile as MainFragment1 does it, with the city home located. */
    private View page(String cityId, String address, int page) {
        Constant.CityId = cityId;
        Constant.address = address;
        screen = Robolectric.buildActivity(LocalPolicyActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Page 1 is reached through the peixun tab tap rather than by setting the pager item.
        if (page == 1) click(screen.findViewById(R.id.peixun));
        // getView is non-null only for a fragment with a created view, so the adapter's getItem
        // must return the instance the pager shows.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @After
    public void forgetCity() {
        Constant.CityId = "";
        Constant.address = "";
        Constant.PolicyCityId = "";
    }

    @Test
    public void documentOfTheCityOpensAndIsCollected() {
        loginAs("13800000001");
        View list = page("320300", "徐州市", 0);
        // Document rows are tapped on item01, while training rows on page 1 are tapped on item.
        click(row(list, 0, R.id.item01));
        Intent intent = started(screen);
        assertEquals("徐州市大气污染防治条例", intent.getStringExtra("title"));
        LocatPolicyPdfShowActivity pdf = Robolectric.buildActivity(LocatPolicyPdfShowActivity.class, intent).setup().get();
        idleUntil(() -> pdf.findViewById(R.id.load_icon).getVisibility() == View.GONE);
        click(pdf.findViewById(R.id.click_collect));
        assertEquals("收藏成功", tipAfter("收藏成功"));
    }

    @Test
    public void trainingVideoOfTheCityIsCollected() {
        loginAs("13800000001");
        View list = page("320300", "徐州市", 1);
        click(row(list, 0, R.id.item));
        LocatPolicyDetailsActivity details = Robolectric.buildActivity(LocatPolicyDetailsActivity.class, started(screen)).setup().get();
        TextView clicks = details.findViewById(R.id.tv_clickrate);
        // The detail counts as loaded once the click rate reads "3次浏览", and only then is the
        // collect button tapped.
        idleUntil(() -> clicks.getText().toString().equals("3次浏览"));
        click(details.findViewById(R.id.titleRight));
        assertEquals("收藏成功", tipAfter("收藏成功"));
    }

    @Test
    public void cityNamedByHomeIsLookedUp() {
        // Empty CityId with address "南京市": the list still loads, PolicyCityId ends as "320100",
        // and the first title is the Nanjing document.
        View list = page("", "南京市", 0);
        BaseQuickAdapter shown = (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        idleUntil(() -> !shown.getData().isEmpty());
        assertEquals("320100", Constant.PolicyCityId);
        assertEquals("南京市水环境保护条例", ((LocalPolicyBean.DataBean) shown.getData().get(0)).title);
    }
}
