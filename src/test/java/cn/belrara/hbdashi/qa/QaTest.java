/*
 * Walks the question and answer screens as a user would. The flows are: finding answers from home
 * through tags, search, details and fields; asking a paid question and settling its bounty through
 * WeChat pay results; asking after an activity recreate; and answering with a photo, then adoption
 * by the asker. Further tests cover following an expert and the checks that block an empty
 * question, an empty answer, a logged-out answer and a zero bounty. Screens are chained by taking
 * each started intent, building the next activity from it and handing results back with
 * receiveResult. The row and text helpers read list rows once they are bound.
 */
package cn.belrara.hbdashi.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MainActivity;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.activity.AnswerSearchActivity;
import cn.belrara.hbdashi.activity.AskQuestionsActivity;
import cn.belrara.hbdashi.activity.CommentQuestionActivity;
import cn.belrara.hbdashi.activity.EvaluationActivity;
import cn.belrara.hbdashi.activity.FindAnsowActivity;
import cn.belrara.hbdashi.activity.HaveAnswerDetailsActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.MoreClassificationActivity;
import cn.belrara.hbdashi.activity.QuestionsAreaActivity;
import cn.belrara.hbdashi.activity.RewardActivity;
import cn.belrara.hbdashi.activity.WastegasActivity;
import cn.belrara.hbdashi.activity.WastegasRecyclerActivity;
import cn.belrara.hbdashi.wxapi.WXPayEntryActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class QaTest extends AppTestBase {

    /** The row at position of the list under root, once the list holds it. */
    static View row(View root, int position) {
        // root must contain a RecyclerView with id recyclerView whose adapter is a
        // BaseQuickAdapter; otherwise the lookup or cast fails.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // All three must hold: for position 0 the data needs at least one item, no adapter update
        // may be pending and the holder must be bound, or the itemView read below would hit null.
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > position && !list.hasPendingAdapterUpdates()
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // Throws if id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void findAnswersFromHomeLeadsToSearchDetailsAndFields() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the find_answer entry to exist before clicking it.
        idleUntil(() -> main.findViewById(R.id.find_answer) != null);
        click(main.findViewById(R.id.find_answer));
        FindAnsowActivity find = Robolectric.buildActivity(FindAnsowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TagFlowLayout tags = find.findViewById(R.id.tagFlowLayout);
        GridView fields = find.findViewById(R.id.gv2);
        // Both the three tags and the seven field cells must be present; the first tag and the
        // last field are used below.
        idleUntil(() -> tags.getChildCount() == 3 && fields.getCount() == 7);
        click(tags.getChildAt(0));
        Intent search = shadowOf(find).getNextStartedActivity();
        assertEquals("污泥膨胀", search.getStringExtra("key"));

        AnswerSearchActivity found = Robolectric.buildActivity(AnswerSearchActivity.class, search).setup().get();
        // The search screen's first result row is read, and clicking it starts the details screen.
        View question = row(found.getWindow().getDecorView(), 0);
        assertEquals("生化池污泥膨胀怎么处理？", text(question, R.id.tv_title));
        click(question);
        Intent details = shadowOf(found).getNextStartedActivity();
        assertEquals("free", details.getStringExtra("answerState"));

        AnswerDetailsActivity answers = Robolectric.buildActivity(AnswerDetailsActivity.class, details).setup().get();
        View answer = row(answers.getWindow().getDecorView(), 0);
        assertEquals("先查丝状菌，控制溶解氧并投加絮凝剂", text(answer, R.id.tv_content));
        ViewGroup replies = answer.findViewById(R.id.lv1);
        // Replies under an answer go into lv1 as child views, so the wait is on at least one
        // child.
        idleUntil(() -> replies.getChildCount() > 0);
        assertEquals("溶解氧控制在多少合适？", text(replies.getChildAt(0), R.id.tv_content));

        // Position 6 is the last of the seven field cells and opens MoreClassificationActivity;
        // the earlier search intent was already taken from find's queue.
        fields.performItemClick(null, 6, 6);
        assertEquals(MoreClassificationActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidQuestionIsListedOnceItsBountyIsPaid() {
        loginAs("13800000007");
        Constant.TalentId = "3"; // an expert's profile seen before
        QuestionsAreaActivity area = Robolectric.buildActivity(QuestionsAreaActivity.class).setup().get();
        // The cart icon opens a popup; click_pay picks the paid question path.
        click(area.findViewById(R.id.iv_cart));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click_pay));
        Intent askIntent = shadowOf(area).getNextStartedActivity();
        AskQuestionsActivity ask = Robolectric.buildActivity(AskQuestionsActivity.class, askIntent).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("危废暂存间怎么建？");
        click(ask.findViewById(R.id.click_nextstep));
        // peek leaves the intent queued, so the next line can still take it.
        idleUntil(() -> shadowOf(ask).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(ask).getNextStartedActivity();
        // The question id comes back in the pay intent and links the order checked below.
        String id = payIntent.getStringExtra("id");

        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class, payIntent).setup();
        RewardActivity reward = controller.get();
        ((EditText) reward.findViewById(R.id.et_paymoeny)).setText("30");
        click(reward.findViewById(R.id.click_wechat));
        click(reward.findViewById(R.id.click_pay));
        // Waits until an order whose targetId is this question's id exists.
        idleUntil(() -> server.items("order").stream().anyMatch(o -> o.get("targetId").getAsString().equals(id)));
        // Both pay results send ERR_OK, so the different outcomes come only from the order state:
        // unpaid here gives the pending toast and the screen stays open.
        payResult(controller);
        idleUntil(() -> "待支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reward.isFinishing());

        // Every order tied to this question is marked paid before the second result.
        server.items("order").stream().filter(o -> o.get("targetId").getAsString().equals(id))
                .forEach(o -> server.markPaid(o.get("id").getAsString()));
        payResult(controller);
        idleUntil(reward::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reward).getResultCode());
        // Results are handed back one screen at a time: the ask screen finishes, then the area
        // screen receives the ask result.
        shadowOf(ask).receiveResult(payIntent, Activity.RESULT_OK, null);
        assertTrue(ask.isFinishing());
        shadowOf(area).receiveResult(askIntent, Activity.RESULT_OK, null);
        ViewPager pager = area.findViewById(R.id.viewPager);
        // Page 1 of the pager lists paid questions; getChildAt(1) assumes child order matches page
        // order.
        pager.setCurrentItem(1);
        idleUntil(() -> "危废暂存间怎么建？".equals(text(row(pager.getChildAt(1), 0), R.id.tv_title)));
        View paid = row(pager.getChildAt(1), 0);
        assertEquals("危废暂存间怎么建？", text(paid, R.id.tv_title));
        assertEquals("30", text(paid, R.id.tv_paymoney));
    }

    @Test
    public void questionAskedAfterARecreateIsListed() {
        loginAs("13800000001");
        // recreate() runs right after setup, so the result below is delivered to the recreated
        // activity.
        QuestionsAreaActivity area = Robolectric.buildActivity(QuestionsAreaActivity.class).setup().recreate().get();
        click(area.findViewById(R.id.iv_cart));
        // click_free skips the bounty step, so the ask screen finishes directly after submit.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click_free));
        Intent askIntent = shadowOf(area).getNextStartedActivity();
        AskQuestionsActivity ask = Robolectric.buildActivity(AskQuestionsActivity.class, askIntent).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("雨水排口怎么设？");
        click(ask.findViewById(R.id.click_nextstep));
        idleUntil(ask::isFinishing);
        shadowOf(area).receiveResult(askIntent, Activity.RESULT_OK, null);
        ViewPager pager = area.findViewById(R.id.viewPager);
        // The free question is expected as row 0 of the first page.
        idleUntil(() -> "雨水排口怎么设？".equals(text(row(pager.getChildAt(0), 0), R.id.tv_title)));
        assertEquals("雨水排口怎么设？", text(row(pager.getChildAt(0), 0), R.id.tv_title));
    }

    /** WeChat, the host, hands its pay result back and the paying screen comes to the front again. */
    private static void payResult(ActivityController<?> paying) {
        // ERR_OK is delivered by calling onResp on a created WXPayEntryActivity, then the paying
        // screen is paused and resumed.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        paying.pause().resume();
    }

    @Test
    public void answerPostedShowsUnderTheQuestionAndTheAskerAdoptsIt() throws IOException {
        loginAs("13800000004");
        Intent open = new Intent().putExtra("id", "2").putExtra("title", "0").putExtra("answerState", "vip");
        AnswerDetailsActivity details = Robolectric.buildActivity(AnswerDetailsActivity.class, open).setup().get();
        // On this details screen titleRight collects the question, shown by the toast waited for.
        click(details.findViewById(R.id.titleRight));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.click_sumbit));
        Intent answerIntent = shadowOf(details).getNextStartedActivity();
        CommentQuestionActivity answer = Robolectric.buildActivity(CommentQuestionActivity.class, answerIntent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(((RecyclerView) answer.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnChooseFromAlbum));
        // A three-byte file in the cache dir is returned as a one-item LocalMedia list under
        // picture_media.
        File photo = new File(answer.getCacheDir(), "kiln.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(answer).receiveResult(shadowOf(answer).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("picture_media", new ArrayList<>(Collections.singletonList(new LocalMedia(photo.getPath(), "image/png")))));
        ((EditText) answer.findViewById(R.id.et_content)).setText("用沸石转轮加催化燃烧");
        click(answer.findViewById(R.id.click_nextstep));
        idleUntil(answer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
        shadowOf(details).receiveResult(answerIntent, Activity.RESULT_OK, null);
        View posted = row(details.getWindow().getDecorView(), 0);
        assertEquals("用沸石转轮加催化燃烧", text(posted, R.id.tv_content));
        // A visible nineGrid shows the attached image reached the posted answer.
        assertEquals(View.VISIBLE, posted.findViewById(R.id.nineGrid).getVisibility());

        // The asker logs in next and adopts the answer from their own view of question 2.
        loginAs("13800000007");
        Intent mine = new Intent().putExtra("id", "2").putExtra("title", "0");
        HaveAnswerDetailsActivity asked = Robolectric.buildActivity(HaveAnswerDetailsActivity.class, mine).setup().get();
        click(row(asked.getWindow().getDecorView(), 0).findViewById(R.id.adoptstate));
        Intent rateIntent = shadowOf(asked).getNextStartedActivity();
        EvaluationActivity rate = Robolectric.buildActivity(EvaluationActivity.class, rateIntent).setup().get();
        click(rate.findViewById(R.id.click_submit));
        idleUntil(rate::isFinishing);
        shadowOf(asked).receiveResult(rateIntent, Activity.RESULT_OK, null);
        RecyclerView answers = asked.findViewById(R.id.recyclerView);
        // After the rating result, row 0 must show tv_adoptstate and hide the adoptstate button.
        idleUntil(() -> answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_adoptstate).getVisibility() == View.VISIBLE);
        View adopted = answers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, adopted.findViewById(R.id.tv_adoptstate).getVisibility());
        assertEquals(View.GONE, adopted.findViewById(R.id.adoptstate).getVisibility());
    }

    @Test
    public void expertOfAFieldIsFollowedAndAskedPrivately() {
        loginAs("13800000001");
        Intent field = new Intent().putExtra("id", "1").putExtra("name", "水污染治理");
        WastegasRecyclerActivity experts = Robolectric.buildActivity(WastegasRecyclerActivity.class, field).setup().get();
        // The field's first expert row starts the profile screen for id 3.
        click(row(experts.getWindow().getDecorView(), 0));
        Intent profile = shadowOf(experts).getNextStartedActivity();
        assertEquals("3", profile.getStringExtra("id"));

        WastegasActivity expert = Robolectric.buildActivity(WastegasActivity.class, profile).setup().get();
        idleUntil(() -> "王工".equals(text(expert.getWindow().getDecorView(), R.id.tv_username)));
        click(expert.findViewById(R.id.iv_follow));
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        click(expert.findViewById(R.id.iv_cart));
        // The cart on the profile starts an ask with type 2, and Constant.TalentId holds the
        // expert's id afterwards.
        assertEquals("2", shadowOf(expert).getNextStartedActivity().getStringExtra("type"));
        assertEquals("3", Constant.TalentId);
    }

    @Test
    public void emptyQuestionIsNotSent() {
        loginAs("13800000001");
        AskQuestionsActivity ask = Robolectric.buildActivity(AskQuestionsActivity.class, new Intent().putExtra("type", "1")).setup().get();
        // The count is taken before submitting, so an equal count afterwards means nothing was
        // stored.
        int questions = server.items("question").size();
        click(ask.findViewById(R.id.click_nextstep));
        assertEquals("请填写提问内容", ShadowToast.getTextOfLatestToast());
        assertEquals(questions, server.items("question").size());
    }

    @Test
    public void answeringAsksForALoginFirst() {
        // No loginAs, so submitting goes to login instead of the answer screen.
        Intent open = new Intent().putExtra("id", "1").putExtra("title", "0").putExtra("answerState", "free");
        AnswerDetailsActivity details = Robolectric.buildActivity(AnswerDetailsActivity.class, open).setup().get();
        click(details.findViewById(R.id.click_sumbit));
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAnswerIsNotSent() {
        loginAs("13800000003");
        CommentQuestionActivity answer = Robolectric.buildActivity(CommentQuestionActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // Same before-and-after count check as for questions, against answer items.
        int answers = server.items("answer").size();
        click(answer.findViewById(R.id.click_nextstep));
        assertEquals("请填写回答内容", ShadowToast.getTextOfLatestToast());
        assertEquals(answers, server.items("answer").size());
    }

    @Test
    public void bountyMustBeAboveZero() {
        loginAs("13800000007");
        // With the amount field empty the first tap asks for an amount; set to 0 the second tap
        // rejects it as not above zero.
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, new Intent().putExtra("id", "2").putExtra("payMoeny", "0")).setup().get();
        click(reward.findViewById(R.id.click_pay));
        assertEquals("请输入悬赏金额", ShadowToast.getTextOfLatestToast());
        ((EditText) reward.findViewById(R.id.et_paymoeny)).setText("0");
        click(reward.findViewById(R.id.click_pay));
        assertEquals("悬赏金额必须大于0", ShadowToast.getTextOfLatestToast());
    }
}
