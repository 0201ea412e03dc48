/*
 * Loads tab 4's talent feed in a bare `FragmentActivity` and checks its rows and the like action.
 * A logged-in like raises the count to 1, and a logged-out like starts `LoginActivity`. `feed()`,
 * `layout()` and `row()` are also used by the other talent tests.
 */
package cn.belrara.hbdashi.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment4_New;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The talent feed of tab 4, hosted in a plain activity as MainActivity hosts it. */
public class TalentFeedTest extends AppTestBase {

    /** Tab 4 in a plain activity, its first page loaded and laid out. */
    static RecyclerView feed(MainFragment4_New tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` attaches synchronously, so `tab.getView()` is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Waits until the adapter holds at least two items, then lays out so view holders exist
        // for them.
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 2);
        layout(list);
        return list;
    }

    static void layout(RecyclerView list) {
        // Exact specs of 1080 by 20000 force a layout tall enough to bind every loaded row. Call
        // this again after the data changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static View row(RecyclerView list, int position) {
        // `findViewHolderForAdapterPosition` returns null for a position with no bound holder,
        // which makes this throw `NullPointerException`.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedShowsPostsAndALikeCountsOnce() {
        loginAs("13800000001");
        RecyclerView list = feed(new MainFragment4_New());
        View first = row(list, 0);
        assertEquals("今天完成了一份环评报告的现场踏勘", ((TextView) first.findViewById(R.id.tv_introduce)).getText().toString());
        click(first.findViewById(R.id.zan_l));
        // The row is fetched again on each check instead of reusing `first`, because an update may
        // bind position 0 to a different holder.
        idleUntil(() -> "1".equals(((TextView) row(list, 0).findViewById(R.id.tv_likecount)).getText().toString()));
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.tv_likecount)).getText().toString());
    }

    @Test
    public void likeWhenLoggedOutOpensLogin() {
        RecyclerView list = feed(new MainFragment4_New());
        click(row(list, 0).findViewById(R.id.zan_l));
        // The list's context is the host activity the fragment was inflated in, so its shadow
        // records the started login screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity().getComponent().getClassName());
    }
}
