/*
 * Walks the tool library from EnvironmentalLawRecyclerActivity, opened with class id "1" and title
 * "法律法规". A plain class opens ToolinfolistActivity, a class with subclasses opens
 * ToolchildclassRecyclerActivity first, and a document opens PdfShowActivity, where collecting
 * needs a login. Each screen is built by Robolectric from the Intent the previous one started,
 * read through started.
 */
package cn.belrara.hbdashi.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.EnvironmentalLawRecyclerActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PdfShowActivity;
import cn.belrara.hbdashi.activity.ToolchildclassRecyclerActivity;
import cn.belrara.hbdashi.activity.ToolinfolistActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ToolLibraryTest extends LibraryTestBase {

    @Test
    public void documentOfAClassOpensAndIsCollected() {
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("id", "1").putExtra("title", "法律法规");
        EnvironmentalLawRecyclerActivity classes = Robolectric.buildActivity(EnvironmentalLawRecyclerActivity.class, intent).setup().get();
        click(row(classes.getWindow().getDecorView(), 0, R.id.click_item));
        Intent next = started(classes);
        assertEquals(ToolinfolistActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so that the document list can be driven through its lifecycle
        // after the PDF is collected.
        ActivityController<ToolinfolistActivity> docs = Robolectric.buildActivity(ToolinfolistActivity.class, next).setup();
        View list = docs.get().getWindow().getDecorView();
        click(row(list, 1, R.id.click_item));
        PdfShowActivity pdf = Robolectric.buildActivity(PdfShowActivity.class, started(docs.get())).setup().get();
        idleUntil(() -> pdf.findViewById(R.id.load_icon).getVisibility() == View.GONE);
        click(pdf.findViewById(R.id.click_collect));
        assertEquals("收藏成功", tipAfter("收藏成功"));

        BaseQuickAdapter adapter = (BaseQuickAdapter) docs.get().recyclerView.getAdapter();
        // The list object the adapter holds now, compared by identity after the restart.
        List shown = adapter.getData();
        // Cycling through stop and restart makes the adapter receive a new data list. The wait
        // ends at a different list object, which must still hold 2 documents.
        docs.pause().stop().restart().resume();
        idleUntil(() -> adapter.getData() != shown);
        assertEquals(2, adapter.getData().size());
    }

    @Test
    public void classWithSubclassesOpensThemFirst() {
        Intent intent = new Intent().putExtra("id", "1").putExtra("title", "法律法规");
        EnvironmentalLawRecyclerActivity classes = Robolectric.buildActivity(EnvironmentalLawRecyclerActivity.class, intent).setup().get();
        // Row 1 is a class with subclasses, and row 0 of its subclasses starts a screen with id
        // "103".
        click(row(classes.getWindow().getDecorView(), 1, R.id.click_item));
        Intent next = started(classes);
        assertEquals(ToolchildclassRecyclerActivity.class.getName(), next.getComponent().getClassName());
        ToolchildclassRecyclerActivity sub = Robolectric.buildActivity(ToolchildclassRecyclerActivity.class, next).setup().get();
        click(row(sub.getWindow().getDecorView(), 0, R.id.click_item));
        assertEquals("103", started(sub).getStringExtra("id"));
    }

    @Test
    public void collectingLoggedOutOpensLogin() {
        // The extras are given by hand, including isCollection "0". With no login, tapping collect
        // starts LoginActivity.
        Intent intent = new Intent().putExtra("id", "1").putExtra("title", "t").putExtra("pdf", server.baseUrl() + "files/doc.pdf").putExtra("isCollection", "0");
        PdfShowActivity pdf = Robolectric.buildActivity(PdfShowActivity.class, intent).setup().get();
        click(pdf.findViewById(R.id.click_collect));
        assertEquals(LoginActivity.class.getName(), started(pdf).getComponent().getClassName());
    }
}
