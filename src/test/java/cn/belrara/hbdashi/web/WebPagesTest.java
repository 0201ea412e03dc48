/*
 * Opens each web or static screen with the extras its callers send. It checks the title text and
 * that the URL its `WebView` last loaded, fetched through `served()`, contains an expected phrase.
 * `webView()` finds the `WebView` by depth-first search, and `open()` combines building, the title
 * check and the content check. The announcement test also shows that pausing and resuming adds no
 * duplicate rows, and that a row opens `LinkUrlActivity` on its page.
 */
package cn.belrara.hbdashi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AboutUsActivity;
import cn.belrara.hbdashi.activity.ContactUsActivity;
import cn.belrara.hbdashi.activity.LinkUrlActivity;
import cn.belrara.hbdashi.activity.NewMessageListActivity;
import cn.belrara.hbdashi.activity.OnlineMessageActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The web and static pages, each with the extras its caller passes, load what the server serves. */
public class WebPagesTest extends AppTestBase {

    /**
     * Returns the first `WebView` in depth-first order, or null. A null makes `shadowOf` in
     * `open()` fail.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the screen and checks its title and that the page it loads is served with text. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, String title, String text) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.titleContent)).getText().toString());
        // The URL is the one handed to the `WebView`. Its content is fetched separately by
        // `served`, so the check does not depend on the `WebView` rendering anything.
        String url = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
        // The URL is the assertion message, so a failure names the page whose text was missing.
        assertTrue(url, served(url).contains(text));
        return activity;
    }

    @Test
    public void eachPageShowsWhatTheServerServes() throws Exception {
        // Each screen takes its own extras: `LinkUrlActivity` a full URL plus `type`,
        // `AboutUsActivity` `flg`, and `WebViewActivity` `title` and `url`. `ContactUsActivity`
        // needs none and still loads a served page.
        open(LinkUrlActivity.class, new Intent().putExtra("LinkUrl", server.baseUrl() + "jionus.aspx").putExtra("type", 1), "加入我们", "诚邀");
        open(AboutUsActivity.class, new Intent().putExtra("flg", "xieyi"), "用户协议", "注册即表示");
        open(WebViewActivity.class, new Intent().putExtra("title", "详情").putExtra("url", server.baseUrl() + "about.aspx"), "详情", "关于我们");
        ContactUsActivity contact = open(ContactUsActivity.class, new Intent(), "联系我们", "400-000-0000");
        click(contact.findViewById(R.id.click_message));
        assertEquals(OnlineMessageActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void announcementsListOnceAndOpenTheirPage() throws Exception {
        ActivityController<NewMessageListActivity> controller = Robolectric.buildActivity(NewMessageListActivity.class).setup();
        NewMessageListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Pausing and resuming lets the screen reload. The 500 ms wall-clock wait gives any second
        // reply time to land before the count is checked again at three.
        controller.pause().resume();
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(3, rows.getAdapter().getItemCount());

        // Exact specs of 1080 by 1920 make the list bind its rows, so the holder at position 1,
        // the second announcement, can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(LinkUrlActivity.class.getName(), page.getComponent().getClassName());
        // The intent the row started is opened as it is, and the page it loads must carry that
        // announcement's title.
        open(LinkUrlActivity.class, page, "详情", "专家问答悬赏功能升级");
    }
}
