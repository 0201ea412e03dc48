/*
 * Covers the talent screens beyond the feed: comments on post 2, deleting the user's own check-in,
 * people nearby in the current city, and a talent's page. `adapter()` reaches the
 * `BaseQuickAdapter` behind a screen's `recyclerView`. `comments()` opens the comment screen with
 * the extras a post passes, types the comment and taps release.
 */
package cn.belrara.hbdashi.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PeopleNearbyActivity;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.activity.PunchCardActivity;
import cn.belrara.hbdashi.activity.TalentCommentlistActivity;

import cn.belrara.hbdashi.myretrofit.bean.TalentShowListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Comments, my check-ins, people nearby and a talent's page. */
public class TalentScreensTest extends AppTestBase {

    private static BaseQuickAdapter<?, ?> adapter(android.app.Activity screen) {
        // The cast is unchecked. A screen lacking `R.id.recyclerView`, or one with another adapter
        // type, makes this throw.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static TalentCommentlistActivity comments(String comment) {
        // Opens comments for post id "2", with zero likes and comments and `isLike` "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalentCommentlistActivity.class)
                .putExtra("id", "2").putExtra("likeCount", "0").putExtra("commentCount", "0").putExtra("isLike", "0");
        TalentCommentlistActivity screen = Robolectric.buildActivity(TalentCommentlistActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_message)).setText(comment);
        click(screen.findViewById(R.id.click_release));
        return screen;
    }

    @Test
    public void commentIsListed() {
        loginAs("13800000001");
        TalentCommentlistActivity screen = comments("现场照片很清楚");
        // Posting leaves one comment in the list, and the first stored comment record holds the
        // typed text.
        idleUntil(() -> adapter(screen).getData().size() == 1);
        assertEquals(1, adapter(screen).getData().size());
        assertEquals("现场照片很清楚", server.items("comment").get(0).get("comment").getAsString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        loginAs("13800000001");
        // The empty-comment toast comes during the click, so the stored count can be compared
        // without waiting.
        int before = server.items("comment").size();
        comments("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.items("comment").size());
    }

    @Test
    public void selectedCheckInIsDeleted() {
        // This user has exactly one check-in. The title action is tapped before the row's
        // selector, and the list is laid out so the first holder exists.
        loginAs("13800000005");
        PunchCardActivity screen = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
        idleUntil(() -> adapter(screen).getData().size() == 1);
        click(screen.findViewById(R.id.titleRight));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TalentFeedTest.layout(list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_FeMale));
        click(screen.findViewById(R.id.tv_all_shanchu_textview));
        // Deletion is confirmed twice: the server no longer holds talent id 1, and the screen's
        // list has emptied.
        idleUntil(() -> server.items("talent").stream().noneMatch(t -> "1".equals(t.get("id").getAsString())));
        idleUntil(() -> adapter(screen).getData().isEmpty());
        assertEquals(0, adapter(screen).getData().size());
    }

    @Test
    public void peopleNearbyAreThoseOfMyCity() {
        loginAs("13800000001");
        // The global `Constant.CityId` is set before the screen is built, and three people are
        // listed for it.
        Constant.CityId = "320300";
        PeopleNearbyActivity screen = Robolectric.buildActivity(PeopleNearbyActivity.class).setup().get();
        idleUntil(() -> adapter(screen).getData().size() > 0);
        assertEquals(3, adapter(screen).getData().size());
    }

    @Test
    public void talentPageShowsTheAuthor() {
        // The page for talent id 3 fills the nickname after its reply arrives. The first listed
        // item has id "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectDetailsActivity.class).putExtra("id", "3");
        ProtectDetailsActivity screen = Robolectric.buildActivity(ProtectDetailsActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_nickname);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("王工", name.getText().toString());
        idleUntil(() -> adapter(screen).getData().size() > 0);
        assertEquals("2", ((TalentShowListBean.Data) adapter(screen).getData().get(0)).id);
    }
}
