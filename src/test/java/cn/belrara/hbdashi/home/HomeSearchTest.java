/*
 * Drives HomeSearchActivity through a search on each of its four pages and follows the tapped row
 * to the screen it starts. The helper firstRow switches the ViewPager to a tab, types a word and
 * presses the search button, then waits until that page's adapter has data and returns the first
 * row's view. The helper open taps that row and takes the Intent the activity started. The app
 * reads static Constant fields, so each test sets the ones it depends on before building the
 * activity.
 */
package cn.belrara.hbdashi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.HomeSearchActivity;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A keyword searches the page shown; each row opens its detail screen. */
public class HomeSearchTest extends AppTestBase {

    /** Searches word on page tab and returns the page's first row, laid out. */
    static View firstRow(HomeSearchActivity activity, int tab, String word) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        // Idling the main looper lets the page switch run before the page's fragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cast requires the pager's adapter to be a FragmentPagerAdapter whose items are
        // BaseRecyclerFragment, whose mAdapter and recyclerView the test reads directly.
        BaseRecyclerFragment page = (BaseRecyclerFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        ((EditText) activity.findViewById(R.id.search_answer)).setText(word);
        click(activity.findViewById(R.id.search_btn));
        // Search results arrive asynchronously, so this waits until the page adapter holds at
        // least one item.
        idleUntil(() -> page.mAdapter.getData().size() > 0);
        // A RecyclerView binds no view holders until it is measured and laid out. This fixed
        // 1080x1920 pass makes position 0 bound, so findViewHolderForAdapterPosition below does
        // not return null.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 1920);
        // Each keyword is expected to match exactly one row on its page.
        assertEquals(1, page.mAdapter.getData().size());
        return page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    private static Intent open(HomeSearchActivity activity, View row) {
        click(row.findViewById(R.id.click_item));
        // getNextStartedActivity removes the Intent it returns, so each call sees only the screen
        // started since the last read.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachPageListsMatchesAndOpensTheirDetail() {
        // The city id is static and shared across tests, so it is set before the activity is
        // built.
        Constant.CityId = "320100";
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();

        // Tab 0 opens an answer detail keyed by id "1", while tab 1 opens a PDF screen checked by
        // its title instead of an id.
        Intent answer = open(activity, firstRow(activity, 0, "污泥"));
        assertEquals("cn.belrara.hbdashi.activity.AnswerDetailsActivity", answer.getComponent().getClassName());
        assertEquals("1", answer.getStringExtra("id"));

        Intent standard = open(activity, firstRow(activity, 1, "排放"));
        assertEquals("cn.belrara.hbdashi.activity.PdfShowActivity", standard.getComponent().getClassName());
        assertEquals("污水综合排放标准", standard.getStringExtra("title"));

        Intent data = open(activity, firstRow(activity, 2, "危废"));
        assertEquals("cn.belrara.hbdashi.activity.TechnicalPdfShowActivity", data.getComponent().getClassName());
        assertEquals("4", data.getStringExtra("id"));

        // The fourth page taps its row inline instead of through open, which has the same effect.
        View person = firstRow(activity, 3, "王工");
        click(person.findViewById(R.id.click_item));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.belrara.hbdashi.activity.SpecialistDetailsActivity", detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void searchAfterARecreateListsOnThePageShown() {
        // recreate() destroys and rebuilds the activity, so the fragment taken from the fragment
        // manager is the restored one, not one the test created.
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().recreate().get();
        BaseRecyclerFragment shown = (BaseRecyclerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // A condition that is already true is passed so that idleUntil only idles, before the
        // count is taken.
        idleUntil(() -> true);
        int before = shown.mAdapter.getData().size();
        ((EditText) activity.findViewById(R.id.search_answer)).setText("污泥");
        click(activity.findViewById(R.id.search_btn));
        idleUntil(() -> shown.mAdapter.getData().size() == 1);
        // The restored page must list nothing until a search runs; after the search it lists
        // exactly one match.
        assertEquals(0, before);
        assertEquals(1, shown.mAdapter.getData().size());
    }

    @Test
    public void anEmptyWordSearchesNothing() {
        // The key is cleared first, so a value left over by another test cannot mask what an empty
        // search does.
        Constant.home_search_key = "";
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        click(activity.findViewById(R.id.search_btn));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty search only shows the prompt toast: it leaves the static key empty and starts
        // no screen.
        assertEquals("", Constant.home_search_key);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
