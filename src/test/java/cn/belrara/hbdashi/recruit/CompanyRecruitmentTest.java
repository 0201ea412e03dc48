/*
 * Exercises recruitment as a company: posting a job that a seeker applies for, editing an owned
 * job, counting and opening resumes from the tab, and the enterprise VIP gate on resume details.
 * Navigation and lookups use RecruitmentTest's static helpers, and type and pickCity fill the job
 * form. Stored jobs are read from the server as JsonObject items, and the picked options are
 * checked there as ids. Logins switch between the company and a seeker inside one test, and each
 * switch is followed by screens opened under the new login.
 */
package cn.belrara.hbdashi.recruit;

import static cn.belrara.hbdashi.recruit.RecruitmentTest.find;
import static cn.belrara.hbdashi.recruit.RecruitmentTest.next;
import static cn.belrara.hbdashi.recruit.RecruitmentTest.pick;
import static cn.belrara.hbdashi.recruit.RecruitmentTest.tab;
import static cn.belrara.hbdashi.recruit.RecruitmentTest.tapRow;
import static cn.belrara.hbdashi.recruit.RecruitmentTest.text;
import static cn.belrara.hbdashi.recruit.RecruitmentTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CompanyResumeDetailActivity;
import cn.belrara.hbdashi.activity.EditJobActivity;
import cn.belrara.hbdashi.activity.MyRecruitActivity;
import cn.belrara.hbdashi.activity.ReceivereResumesListActivity;
import cn.belrara.hbdashi.activity.RecruitmentDetailsActivity;
import cn.belrara.hbdashi.activity.ResumesListActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tab 2 as a company: post and edit jobs, browse and receive resumes. */
public class CompanyRecruitmentTest extends AppTestBase {

    /**
     * Throws ClassCastException if id is not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks a province, then its city, in the address dialog shown last. */
    static void pickCity(String province, String city) {
        // Waits for the latest dialog to hold a ListView with at least one item.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getCount() > 0);
        // The same ListView is reused for both picks, so after the province click it is expected
        // to hold that province's cities.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (String name : new String[]{province, city}) {
            for (int i = 0; i < list.getCount(); i++) {
                // The first item equal to the name is clicked and the scan stops; a name with no
                // match is skipped without error.
                if (list.getItemAtPosition(i).equals(name)) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    @Test
    public void companyPostsAJobThatASeekerAppliesFor() {
        loginAs("13800000002");
        MyRecruitActivity mine = Robolectric.buildActivity(MyRecruitActivity.class).setup().get();
        idleUntil(() -> mine.findViewById(R.id.add_recruit02).getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.add_recruit02));
        // peek leaves the intent queued, so next can still build the edit screen, and the intent
        // is kept for the result handed back later.
        Intent request = shadowOf(mine).peekNextStartedActivityForResult().intent;
        EditJobActivity<?> edit = next(mine, EditJobActivity.class);
        click(edit.findViewById(R.id.submit));
        // Submitting the empty form shows the job-title toast and keeps the screen open.
        assertEquals("请填写招聘职位", toast());
        type(edit, R.id.job_name, "固废处置专员");
        type(edit, R.id.job_num, "2");
        click(edit.findViewById(R.id.job_hangye));
        pick("固废处置");
        click(edit.findViewById(R.id.job_address));
        pickCity("江苏省", "苏州市");
        click(edit.findViewById(R.id.job_money));
        pick("3000-5000");
        click(edit.findViewById(R.id.job_welfare));
        PopupWindow welfare = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = welfare.getContentView().findViewById(R.id.recyclerView);
        // Waits until the welfare popup's list has a row for the chosen option before tapping it.
        idleUntil(() -> RecruitmentTest.row(options, "双休") != null);
        click(RecruitmentTest.row(options, "双休").findViewById(R.id.item_txt));
        click(welfare.getContentView().findViewById(R.id.commit));
        type(edit, R.id.job_detial_address, "苏州工业园区1号");
        type(edit, R.id.job_linkman, "刘洋");
        type(edit, R.id.job_phone, "0512-66660000");
        type(edit, R.id.job_describe, "危废台账管理");
        type(edit, R.id.job_need, "熟悉固废法规");
        click(edit.findViewById(R.id.submit));
        idleUntil(edit::isFinishing);
        // get(0) assumes the new job is the first stored job item.
        JsonObject job = server.items("job").get(0);
        assertEquals("固废处置专员", job.get("title").getAsString());
        // The chosen industry, city and welfare option are stored as ids, not as their labels.
        assertEquals("4", job.get("recruitmentIndustryId").getAsString());
        assertEquals("320500", job.get("cityId").getAsString());
        assertEquals("2", job.get("welfareTreatmentId").getAsString());
        shadowOf(mine).receiveResult(request, Activity.RESULT_OK, null);
        // After the result is handed back, the new job must show in the company's list.
        assertNotNull(RecruitmentTest.shownRow(mine, "固废处置专员"));

        loginAs("13800000006");
        AppCompatActivity seeker = tab();
        tapRow(seeker, "固废处置专员");
        RecruitmentDetailsActivity detail = next(seeker, RecruitmentDetailsActivity.class);
        idleUntil(() -> text(detail, R.id.tv_city).equals("苏州市"));
        click(detail.findViewById(R.id.tv_jobapply));
        idleUntil(() -> toast().equals("申请成功"));

        loginAs("13800000002");
        // Back as the company, titleRight opens the received resumes, where the seeker's
        // application appears.
        click(mine.findViewById(R.id.titleRight));
        ReceivereResumesListActivity received = next(mine, ReceivereResumesListActivity.class);
        tapRow(received, "环保管家");
        CompanyResumeDetailActivity resume = next(received, CompanyResumeDetailActivity.class);
        idleUntil(() -> text(resume, R.id.tv_username).equals("赵强"));
        assertEquals("13800000006", text(resume, R.id.tv_usertel));
    }

    @Test
    public void ownerEditsAJob() {
        loginAs("13800000002");
        RecruitmentDetailsActivity detail = Robolectric.buildActivity(RecruitmentDetailsActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        // Waits until titleRight is visible, which the owner's login makes happen for job 3.
        idleUntil(() -> detail.findViewById(R.id.titleRight).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.titleRight));
        click(detail.findViewById(R.id.edit_btn));
        EditJobActivity<?> edit = next(detail, EditJobActivity.class);
        // The form is prefilled from job 3; waiting on the industry text makes sure loading
        // finished before the title is changed.
        idleUntil(() -> text(edit, R.id.job_hangye).equals("环境评价"));
        type(edit, R.id.job_name, "高级环评工程师");
        click(edit.findViewById(R.id.submit));
        idleUntil(edit::isFinishing);
        JsonObject job = server.items("job").stream().filter(j -> j.get("id").getAsString().equals("3")).findFirst().get();
        assertEquals("高级环评工程师", job.get("title").getAsString());
        // Only the title was edited, so the stored city id must keep its loaded value.
        assertEquals("320100", job.get("cityId").getAsString());
    }

    @Test
    public void companyTabCountsResumesAndOpensThem() {
        loginAs("13800000002");
        AppCompatActivity host = tab();
        // The company tab shows a resume count instead of the industry filter.
        idleUntil(() -> text(host, R.id.tv_count).equals("2份简历"));
        assertEquals(View.GONE, host.findViewById(R.id.hangye).getVisibility());
        tapRow(host, "环评工程师");
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        CompanyResumeDetailActivity fromTab = next(host, CompanyResumeDetailActivity.class);
        idleUntil(() -> text(fromTab, R.id.tv_username).equals("陈静"));
        click(host.findViewById(R.id.tv_count));
        ResumesListActivity all = next(host, ResumesListActivity.class);
        tapRow(all, "环保管家");
        CompanyResumeDetailActivity fromList = next(all, CompanyResumeDetailActivity.class);
        idleUntil(() -> text(fromList, R.id.tv_username).equals("赵强"));
    }

    @Test
    public void resumeDetailNeedsEnterpriseVip() {
        loginAs("13800000002");
        // Set after loginAs so the non-VIP value is what the tab sees.
        Constant.IsEnterpriseVIP = "0";
        AppCompatActivity host = tab();
        tapRow(host, "环评工程师");
        assertEquals("非会员企业，不可以查看详情！", toast());
        // A non-VIP tap only shows the toast and starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
        loginAs("13800000001");
        CompanyResumeDetailActivity detail = Robolectric.buildActivity(CompanyResumeDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // Opened directly as another user, the detail screen shows the toast and finishes without
        // filling the user name.
        idleUntil(detail::isFinishing);
        assertEquals("非会员企业，不可以查看详情！", toast());
        assertTrue(text(detail, R.id.tv_username).isEmpty());
    }
}
