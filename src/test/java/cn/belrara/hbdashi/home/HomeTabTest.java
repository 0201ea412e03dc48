/*
 * Hosts MainFragment1 directly in a bare AppCompatActivity and checks the home tab against the
 * server's data. It covers the current city, the news list, the notice text, the tool grid, the
 * technical list and the banner, plus the screens their taps start. The helper host() adds the
 * fragment and waits until both the grid and the news ListView have adapters, which marks the data
 * as loaded. The helpers grid and cell read the GridView and build a cell view from its adapter.
 * Other tests cover the city picker dialog, which rewrites Constant.CityId, and the publish
 * button, which needs a login and shows a VIPDialog to a non-VIP user.
 */
package cn.belrara.hbdashi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LinkUrlActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.NewMessageListActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment1;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.popwindow.VIPDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home tab hosted in a plain activity, against the stand-in server. */
public class HomeTabTest extends AppTestBase {

    private AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when this returns. The
        // server data still arrives later, hence the wait that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment1()).commitNow();
        idleUntil(() -> grid(host).getAdapter() != null && ((ListView) host.findViewById(R.id.lv_news1)).getAdapter() != null);
        return host;
    }

    private static android.widget.GridView grid(AppCompatActivity host) {
        return host.findViewById(R.id.gv1);
    }

    private static TextView cell(AppCompatActivity host, int position) {
        ListAdapter adapter = grid(host).getAdapter();
        // Asks the grid's adapter for the cell at position with a null convertView, which bypasses
        // GridView layout. Clicking the returned click1 view still runs whatever listener the
        // adapter set on it.
        return ((View) adapter.getView(position, null, grid(host))).findViewById(R.id.click1);
    }

    @Test
    public void homeShowsServerDataAndOpensItsPages() {
        AppCompatActivity host = host();
        assertEquals("徐州市", ((TextView) host.findViewById(R.id.tv_currentcity)).getText().toString());
        assertEquals(3, ((ListView) host.findViewById(R.id.lv_news1)).getAdapter().getCount());
        assertEquals("平台上线技术资料专区", ((TextView) host.findViewById(R.id.tv_introduce)).getText().toString());
        // Before expanding, the grid holds 8 cells.
        assertEquals(8, grid(host).getAdapter().getCount());
        assertEquals(4, ((RecyclerView) host.findViewById(R.id.technical_list)).getAdapter().getItemCount());
        click(cell(host, 0));
        Intent tools = shadowOf(host).getNextStartedActivity();
        assertEquals("cn.belrara.hbdashi.activity.EnvironmentalLawRecyclerActivity", tools.getComponent().getClassName());
        assertEquals("法律法规", tools.getStringExtra("title"));

        // Tapping cell 7 expands the grid to 9 cells, and the new last cell, at index 8, reads
        // "收起".
        click(cell(host, 7));
        idleUntil(() -> grid(host).getAdapter().getCount() == 9);
        assertEquals("收起", cell(host, 8).getText().toString());

        // The banner's first child is taken as its ViewPager, and the page view at child 0 is
        // tapped.
        ViewPager pages = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        click(pages.getChildAt(0));
        Intent banner = shadowOf(host).getNextStartedActivity();
        assertEquals(LinkUrlActivity.class.getName(), banner.getComponent().getClassName());
        // The started link is the server's base URL plus "about.aspx", so the banner target comes
        // from the response and not from the app.
        assertEquals(server.baseUrl() + "about.aspx", banner.getStringExtra("LinkUrl"));

        click(host.findViewById(R.id.tv_introduce));
        assertEquals(NewMessageListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityPickerReloadsTheHomeOfTheChosenCity() {
        AppCompatActivity host = host();
        click(host.findViewById(R.id.tv_currentcity));
        // The picker is a dialog, so its ListView is found by walking the dialog window's decor
        // view with findList.
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idleUntil(() -> list.getAdapter().getCount() > 0);
        // A click at position 0 and then one at position 1 are both made before the city is set.
        // After idling, the home shows "南京市" and CityId is "320100".
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("南京市", ((TextView) host.findViewById(R.id.tv_currentcity)).getText().toString());
        assertEquals("320100", cn.belrara.hbdashi.Constant.CityId);
    }

    @Test
    public void publishNeedsLoginAndOnceADayNagsANonVip() throws Exception {
        AppCompatActivity host = host();
        // While logged out, the publish button starts LoginActivity.
        click(host.findViewById(R.id.click_titleright));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A new host is built after loginAs, so that its fragment loads in the logged-in state.
        loginAs("13800000001");
        AppCompatActivity again = host();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VIPDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPDialog && ShadowDialog.getLatestDialog().isShowing());
        click(again.findViewById(R.id.click_titleright));
        // mPhotoPopwindow is private to MainFragment1, so it is read by reflection from the
        // fragment at index 0 of the new host.
        Field popup = MainFragment1.class.getDeclaredField("mPhotoPopwindow");
        popup.setAccessible(true);
        assertTrue(((PhotoPopwindow) popup.get(again.getSupportFragmentManager().getFragments().get(0))).isShowing());
    }

    /**
     * Depth-first search that returns the first ListView at or under view, trying children in
     * index order, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
