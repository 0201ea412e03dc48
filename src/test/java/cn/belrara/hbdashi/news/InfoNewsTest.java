/*
 * Opens an info news article with a hand-built intent, the way the feed passes id, title, time and
 * author. commentAndCollect logs in, posts a comment and collects. It expects the count to go from
 * 0 to 1, exactly one list entry and the collect toast. collectWithoutLoginGoesToLogin taps
 * collect while logged out and expects LoginActivity to be started.
 */
package cn.belrara.hbdashi.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.NewsDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.InfoNewsCommentlistBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** An info-news article opened as the feed does: comment and collect. */
public class InfoNewsTest extends AppTestBase {

    /**
     * Every call builds a new activity for article id 1, so the two tests share no screen state.
     */
    private static NewsDetailsActivity article() {
        Intent intent = new Intent().putExtra("id", "1").putExtra("title", "生态环境部发布新版排污许可管理办法")
                .putExtra("addTime", "2024-03-01 08:30").putExtra("author", "生态环境部");
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void commentAndCollect() {
        loginAs("13800000007");
        NewsDetailsActivity article = article();
        TextView count = article.findViewById(R.id.tv_commentcount);
        // The count is first required to read 0, so the rise to 1 below comes from this test's
        // post.
        idleUntil(() -> "0".equals(count.getText().toString()));

        ((EditText) article.findViewById(R.id.et_comments)).setText("期待细则");
        click(article.findViewById(R.id.tv_post));
        // Size must be exactly 1, so the posted comment is the only entry and sits at position 0.
        idleUntil(() -> "1".equals(count.getText().toString()) && article.mAdapter.getData().size() == 1);
        assertEquals("期待细则", ((InfoNewsCommentlistBean.Data) article.mAdapter.getData().get(0)).comment);

        click(article.findViewById(R.id.iv_collection));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectWithoutLoginGoesToLogin() {
        NewsDetailsActivity article = article();
        // No loginAs here, so tapping collect starts the login screen instead of sending a
        // request.
        click(article.findViewById(R.id.iv_collection));
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }
}
