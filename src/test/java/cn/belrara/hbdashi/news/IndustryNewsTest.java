/*
 * Covers an industry news article reached from the list: comment, collect, uncollect and share,
 * plus posting a comment while logged out. firstArticle opens the list, lays out its first
 * fragment's RecyclerView and taps row 0. It returns the intent that tap started, and
 * readCommentCollectAndShare opens the detail screen with that intent. The comment flow is checked
 * twice, on screen and in the server's stored comment items.
 */
package cn.belrara.hbdashi.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.IndustryNewsActivity;
import cn.belrara.hbdashi.activity.IndustryNewsDetailsActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscommentlistBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Industry news list, then one article: comment, collect, uncollect, share. */
public class IndustryNewsTest extends AppTestBase {

    /** The intent the news list makes for its first row. */
    private static Intent firstArticle() {
        IndustryNewsActivity list = Robolectric.buildActivity(IndustryNewsActivity.class).setup().get();
        // Assumes fragment 0 is a BaseRecyclerFragment whose adapter holds the rows; any other
        // fragment there throws ClassCastException.
        BaseRecyclerFragment hot = (BaseRecyclerFragment) list.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> hot.mAdapter.getData().size() > 0);
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its rows; without
        // it findViewHolderForAdapterPosition(0) returns null and the click throws.
        hot.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        hot.recyclerView.layout(0, 0, 1080, 1920);
        click(hot.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_item));
        // getNextStartedActivity also takes the intent off the queue, so each call sees only later
        // starts.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void readCommentCollectAndShare() {
        loginAs("13800000001");
        Intent intent = firstArticle();
        assertEquals("0", intent.getStringExtra("type"));
        IndustryNewsDetailsActivity article = Robolectric.buildActivity(IndustryNewsDetailsActivity.class, intent).setup().get();
        TextView count = article.findViewById(R.id.tv_commentcount);
        // The count is blank until loaded, so the wait is on any text and the next line checks
        // that it is zero.
        idleUntil(() -> count.getText().length() > 0);
        assertEquals("0", count.getText().toString());

        ((EditText) article.findViewById(R.id.et_comments)).setText("很有参考价值");
        click(article.findViewById(R.id.tv_post));
        // The three conditions together make sure the cast and field reads below run on the newly
        // posted comment.
        idleUntil(() -> "1".equals(count.getText().toString()) && article.mAdapter.getData().size() > 0
                && "很有参考价值".equals(((IndustrynewscommentlistBean.Data) article.mAdapter.getData().get(0)).comment));
        IndustrynewscommentlistBean.Data shown = (IndustrynewscommentlistBean.Data) article.mAdapter.getData().get(0);
        assertEquals("很有参考价值", shown.comment);
        assertEquals("环保小张", shown.user.nickname);
        // Checks the stored side: at least one comment item carries target industrynews and the
        // posted text.
        assertTrue(server.items("comment").stream().anyMatch(c -> c.get("target").getAsString().equals("industrynews")
                && c.get("comment").getAsString().equals("很有参考价值")));

        // The same icon toggles, so the first tap gives the collect toast and the second the
        // cancel toast.
        click(article.findViewById(R.id.iv_collection));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(article.findViewById(R.id.iv_collection));
        idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        // titleRight shows the share_l panel; choosing WeChat friend shows a failure toast and
        // hides the panel again.
        click(article.findViewById(R.id.titleRight));
        assertEquals(View.VISIBLE, article.findViewById(R.id.share_l).getVisibility());
        click(article.findViewById(R.id.weichat_friend));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, article.findViewById(R.id.share_l).getVisibility());
    }

    @Test
    public void commentWithoutLoginGoesToLogin() {
        // Built by hand with no loginAs call, so posting runs with no logged-in user.
        Intent intent = new Intent().putExtra("type", "0").putExtra("id", "2").putExtra("title", "t")
                .putExtra("addTime", "").putExtra("author", "");
        IndustryNewsDetailsActivity article = Robolectric.buildActivity(IndustryNewsDetailsActivity.class, intent).setup().get();
        ((EditText) article.findViewById(R.id.et_comments)).setText("想评论");
        click(article.findViewById(R.id.tv_post));
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }
}
