package cn.belrara.hbdashi.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belrara.hbdashi.fragment.main.MainFragment5;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the me tab's screens from their rows, as the tab starts them. */
abstract class MeRowsTestBase extends MeTestBase {
    ActivityController<AppCompatActivity> host;
    MainFragment5 tab;

    /** The me tab in a plain activity, as MainActivity hosts it. */
    MainFragment5 meTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tab = new MainFragment5();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** Taps the tab's row and starts the screen it asks for, with the tab's intent. */
    <T extends Activity> ActivityController<T> open(int row, Class<T> screen) {
        if (tab == null) meTab();
        click(tab.getView().findViewById(row));
        return Robolectric.buildActivity(screen, shadowOf(host.get()).getNextStartedActivity()).setup();
    }

    /** The list laid out, and its row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
