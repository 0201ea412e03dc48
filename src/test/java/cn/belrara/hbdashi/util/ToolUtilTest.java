/*
 * Checks `ToolUtil.CheckWritePermission`. Without storage permission it returns false and requests
 * permissions under request code 102, which includes `WRITE_EXTERNAL_STORAGE`. Once both storage
 * permissions are granted to the application, it returns true for the same activity.
 */
package cn.belrara.hbdashi.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolUtilTest {

    /**
     * Without storage permission the photo popup must not open: the permission is asked for under
     * 102, where the screens open it once answered.
     */
    @Test
    public void writePermissionIsRequestedUnder102UntilGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Nothing has granted storage permission yet, so the first call must refuse and leave a
        // permission request on the activity's shadow.
        assertFalse(ToolUtil.CheckWritePermission(activity));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Permissions granted on the application's shadow are seen by the activity, so the second
        // call succeeds without a new activity.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(ToolUtil.CheckWritePermission(activity));
    }
}
