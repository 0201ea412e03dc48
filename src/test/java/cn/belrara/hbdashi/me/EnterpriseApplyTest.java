/*
 * Drives the enterprise application screen through a full submission, a load of an earlier
 * application, and a submission with no logo. The main test fills the form and gets the profile
 * text and the address from the screens the form starts, handing each result back with handBack.
 * It then finds the stored company record on the test server and reopens the screen to see that
 * record loaded. Each screen is built from an intent carrying the enterpriseauditstate extra: "-1"
 * for a new application, "0" to load the stored one.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AmapActivity;
import cn.belrara.hbdashi.activity.CompanyProfileActivity;
import cn.belrara.hbdashi.activity.UserApplyenterpriseActivity;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user applies to become an enterprise user; the application waits for review. */
public class EnterpriseApplyTest extends MeTestBase {

    /**
     * Builds and sets up the screen with the given enterpriseauditstate extra, the extra the me
     * tab's upgrade row sends.
     */
    private static UserApplyenterpriseActivity open(String state) {
        return Robolectric.buildActivity(UserApplyenterpriseActivity.class,
                new Intent().putExtra("enterpriseauditstate", state)).setup().get();
    }

    @Test
    public void applicationIsStoredAndShownUnderReview() throws Exception {
        JsonObject user = loginAs("13800000001");
        // Read and write storage are granted up front, before the logo and licence pictures are
        // picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserApplyenterpriseActivity apply = open("-1");
        click(apply.findViewById(R.id.iv_logo));
        pickPicture(apply);
        click(apply.findViewById(R.id.iv_licenceimg));
        pickPicture(apply);
        ((EditText) apply.findViewById(R.id.et_companyname)).setText("清源检测有限公司");
        ((EditText) apply.findViewById(R.id.et_contactname)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_contactphone)).setText("13800000001");

        // The profile text is entered and saved on a second screen, and its result is handed back.
        // The form's label then shows the filled-in text.
        click(apply.findViewById(R.id.click_companyprofile));
        CompanyProfileActivity profile = next(apply, CompanyProfileActivity.class);
        ((EditText) profile.findViewById(R.id.et_content)).setText("水质检测");
        click(profile.findViewById(R.id.tv_save));
        handBack(apply, profile);
        assertEquals("已填写", ((TextView) apply.findViewById(R.id.tv_companyprofile)).getText().toString());

        // The address is chosen twice, first by a typed search and then by a location fix. The
        // stored address must join the second pick's parts, so the fix has to come last.
        click(apply.findViewById(R.id.click_address));
        AmapActivity map = next(apply, AmapActivity.class);
        EditText search = map.findViewById(R.id.search_edt);
        search.setText("和平路88号");
        // Sends the search action as the keyboard would. The confirm tap then returns the searched
        // place, and the form shows it as typed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(map.findViewById(R.id.titleRight));
        handBack(apply, map);
        assertEquals("和平路88号", ((TextView) apply.findViewById(R.id.tv_address)).getText().toString());
        click(apply.findViewById(R.id.click_address));
        AmapActivity located = next(apply, AmapActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("江苏省");
        fix.setCity("徐州市");
        fix.setDistrict("泉山区");
        fix.setPoiName("泉山大厦");
        fix.setLatitude(34.25);
        fix.setLongitude(117.19);
        // Feeds the screen a location fix directly, so no location provider is needed.
        located.onLocationChanged(fix);
        click(located.findViewById(R.id.titleRight));
        handBack(apply, located);

        click(apply.findViewById(R.id.click_registered));
        // The screen finishing is what marks the submit as done. Only then is the company record
        // read.
        idleUntil(apply::isFinishing);
        assertTrue(apply.isFinishing());
        // The company record has the same id as the logged-in user, and that is how it is picked
        // out from the server's companies.
        JsonObject company = server.items("company").stream()
                .filter(c -> c.get("id").equals(user.get("id"))).findFirst().get();
        assertEquals("清源检测有限公司", company.get("name").getAsString());
        assertEquals("水质检测", company.get("introduction").getAsString());
        assertFalse(company.get("licenceImg").getAsString().isEmpty());
        // The stored address joins province, city, district and place name with no separator: 江苏省
        // + 徐州市 + 泉山区 + 泉山大厦. The coordinates come back as strings equal to the fix's values.
        assertEquals("江苏省徐州市泉山区泉山大厦", company.get("address").getAsString());
        assertEquals("34.25", company.get("latitude").getAsString());
        assertEquals("117.19", company.get("longitude").getAsString());

        // Reopening with state "0" loads the stored application. The title's right label turns to
        // the under-review text, and the form shows the saved company name.
        UserApplyenterpriseActivity again = open("0");
        TextView state = again.findViewById(R.id.titleRight);
        idleUntil(() -> state.getText().toString().equals("审核中"));
        assertEquals("审核中", state.getText().toString());
        assertEquals("清源检测有限公司", ((EditText) again.findViewById(R.id.et_companyname)).getText().toString());
    }

    @Test
    public void refusedApplicationLoadShowsItsMessage() {
        loginAs("13800000001");
        // Loading with state "0" for this login is expected to end in the toast checked below, not
        // in a filled form.
        open("0");
        idleUntil(() -> "暂无申请记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无申请记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newApplicationNeedsALogo() {
        loginAs("13800000003");
        UserApplyenterpriseActivity apply = open("-1");
        ((EditText) apply.findViewById(R.id.et_companyname)).setText("清源检测有限公司");
        // Only the company name is filled in. The test expects the logo toast even though the
        // contact fields are empty too, and expects the screen to stay open.
        click(apply.findViewById(R.id.click_registered));
        assertEquals("请上传公司LOGO", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }
}
