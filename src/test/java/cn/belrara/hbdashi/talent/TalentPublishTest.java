/*
 * Builds `TalentPublishActivity` with the extras tab 4 passes, namely a picked photo list and
 * `fileType` "2", enters the text and taps release. The first test checks the stored talent record
 * and then reloads the feed with `GoToPush` to see the post first. The second shows that empty
 * text is refused before anything is sent.
 */
package cn.belrara.hbdashi.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.TalentPublishActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment4_New;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A photo picked on tab 4 goes through TalentPublishActivity, as MainActivity starts it. */
public class TalentPublishTest extends AppTestBase {

    /**
     * Writes a temporary `.png` file and wraps it in a one-item `LocalMedia` list under
     * `selectList`. The text is set after `setup()` so the field exists. It returns right after
     * the click and leaves any waiting to the caller.
     */
    private static TalentPublishActivity publish(String text) throws Exception {
        File photo = File.createTempFile("daka", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), "image/png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalentPublishActivity.class)
                .putExtra("fileType", "2").putParcelableArrayListExtra("selectList", picked);
        TalentPublishActivity screen = Robolectric.buildActivity(TalentPublishActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        click(screen.findViewById(R.id.click_release));
        return screen;
    }

    @Test
    public void publishedPhotoLeadsTheFeed() throws Exception {
        loginAs("13800000001");
        // The global `Constant.address` is set before publishing and ends up as the record's
        // `address`.
        Constant.address = "徐州市";
        MainFragment4_New tab = new MainFragment4_New();
        RecyclerView list = TalentFeedTest.feed(tab);
        TalentPublishActivity screen = publish("打卡第一天");
        // Finishing with `RESULT_OK` marks a completed publish. The record then holds the text,
        // the address, `type` "1" and a file path ending in `.png`.
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject post = server.items("talent").get(0);
        assertEquals("打卡第一天", post.get("introduce").getAsString());
        assertEquals("徐州市", post.get("address").getAsString());
        assertEquals("1", post.get("type").getAsString());
        assertTrue(post.get("fileContent").getAsString().endsWith(".png"));

        // Calling `GoToPush` on the fragment reloads the feed, which must grow from the two items
        // loaded by `feed()` to three, with the new post at position 0 after relayout.
        tab.GoToPush();
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        TalentFeedTest.layout(list);
        assertEquals("打卡第一天", ((TextView) TalentFeedTest.row(list, 0).findViewById(R.id.tv_introduce)).getText().toString());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        loginAs("13800000001");
        // The count is taken first. Because the empty-text check runs during the click, the toast,
        // the unfinished screen and the unchanged count can be asserted without waiting.
        int before = server.items("talent").size();
        TalentPublishActivity screen = publish("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, server.items("talent").size());
    }
}
