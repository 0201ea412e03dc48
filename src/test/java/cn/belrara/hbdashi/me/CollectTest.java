/*
 * Checks MyCollectActivity against items collected from their own detail screens. A news article
 * collected in IndustryNewsDetailsActivity appears on page 0, and a question collected in
 * AnswerDetailsActivity appears on page 7, reached through the popup's click8 entry. The helpers
 * open and row come from MeRowsTestBase, and page reads a fragment straight from the pager's
 * BasePageFragmentAdapter. toggleCollect both collects and uncollects: it waits for the article to
 * load, taps the collect icon and waits for the expected toast.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.activity.IndustryNewsDetailsActivity;
import cn.belrara.hbdashi.activity.MyCollectActivity;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMycollectioninfoindustrylistBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What was collected elsewhere is listed by kind, opens its detail, and goes once uncollected. */
public class CollectTest extends MeRowsTestBase {

    /**
     * The cast requires the page at position to be a BaseRecyclerFragment.
     */
    private static BaseRecyclerFragment page(MyCollectActivity collect, int position) {
        return (BaseRecyclerFragment) ((BasePageFragmentAdapter) collect.viewPager.getAdapter()).getItem(position);
    }

    /** The article as the news list opens it, once its detail has come; its collect icon tapped. */
    private static IndustryNewsDetailsActivity toggleCollect(Intent intent, String toast) {
        IndustryNewsDetailsActivity article = Robolectric.buildActivity(IndustryNewsDetailsActivity.class, intent).setup().get();
        TextView count = article.findViewById(R.id.tv_commentcount);
        // A non-empty comment count marks the article detail as loaded before the icon is tapped.
        idleUntil(() -> count.getText().length() > 0);
        click(article.findViewById(R.id.iv_collection));
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return article;
    }

    @Test
    public void newsCollectedInItsArticleIsListedOpenedAndUncollected() {
        loginAs("13800000001");
        // The extras mirror the Intent the news list builds, with an empty addTime.
        toggleCollect(new Intent().putExtra("type", "0").putExtra("id", "3").putExtra("title", "江苏省开展夏季臭氧攻坚")
                .putExtra("addTime", "").putExtra("author", "江苏环境"), "收藏成功");

        ActivityController<MyCollectActivity> collect = open(R.id.click_collect, MyCollectActivity.class);
        BaseRecyclerFragment news = page(collect.get(), 0);
        idleUntil(() -> !news.mAdapter.getData().isEmpty());
        assertEquals("江苏省开展夏季臭氧攻坚", ((UserMycollectioninfoindustrylistBean.Data) news.mAdapter.getData().get(0)).title);

        // This row helper takes the RecyclerView itself rather than a root view.
        click(row(news.recyclerView, 0).findViewById(R.id.click_item));
        Intent opened = shadowOf(collect.get()).getNextStartedActivity();
        assertEquals("3", opened.getStringExtra("id"));
        // The Intent the collection list started is fed back into toggleCollect, so the same
        // article is uncollected with "已取消收藏".
        toggleCollect(opened, "已取消收藏");

        // Pause then resume makes the collection page reload, after which the news page must be
        // empty.
        collect.pause().resume();
        idleUntil(() -> news.mAdapter.getData().isEmpty());
        assertEquals(0, news.mAdapter.getData().size());
    }

    @Test
    public void popupPicksTheKindQuestionsCollectedAreListedThere() {
        loginAs("13800000001");
        Intent question = new Intent().putExtra("id", "2").putExtra("title", "0").putExtra("answerState", "vip");
        AnswerDetailsActivity details = Robolectric.buildActivity(AnswerDetailsActivity.class, question).setup().get();
        click(details.findViewById(R.id.titleRight));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        MyCollectActivity collect = open(R.id.click_collect, MyCollectActivity.class).get();
        click(collect.findViewById(R.id.click_zhankai));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click8));
        // The popup's click8 entry moves the pager to page 7.
        assertEquals(7, collect.viewPager.getCurrentItem());
        BaseRecyclerFragment questions = page(collect, 7);
        // mAdapter can still be null right after the switch, so it is checked before its data is
        // read.
        idleUntil(() -> questions.mAdapter != null && !questions.mAdapter.getData().isEmpty());
        assertEquals("喷漆房废气用什么工艺比较经济？", ((ProfessionQuestionlistBean.Data) questions.mAdapter.getData().get(0)).introduce);

        click(row(questions.recyclerView, 0).findViewById(R.id.click_item));
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        // The reopened detail gets id "2" and answerState "vip", the same values the question was
        // first opened with.
        assertEquals("vip", opened.getStringExtra("answerState"));
    }
}
