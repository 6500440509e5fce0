/*
 * Checks AppUtils' permission helpers against the permissions Robolectric has granted, and its
 * page marks, kept in MMKV as times under "page_done:" plus the page name. Grants are added step
 * by step, so each assert sees the set left by the lines before it. A mark counts as recent only
 * while it is younger than AppUtils.RECENT_MILLIS.
 */
package d.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The helper rules the jobs rest on: permission answers and page marks. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionAnswersAndRequests() {
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        assertTrue(AppUtils.lacksPermission(app, Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(AppUtils.lacksPermission(app, Manifest.permission.READ_PHONE_STATE));
        // Fine location is granted but coarse is not, so the pair still counts as lacking until
        // coarse is granted.
        assertTrue(AppUtils.lacksAnyPermission(app, location));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(AppUtils.lacksAnyPermission(app, location));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Storage is not yet granted, so the call asks for it with request code 9 and returns
        // false; once write storage is granted too, it returns true.
        assertFalse(AppUtils.checkOrRequestStorageAndLocation(activity));
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppUtils.checkOrRequestStorageAndLocation(activity));
    }

    @Test
    public void pageMarksCountAsRecentForFiveMinutes() {
        assertFalse(AppUtils.isPageDoneRecently("netspeed"));
        AppUtils.markPageDone("netspeed");
        assertTrue(AppUtils.isPageDoneRecently("netspeed"));
        assertFalse(AppUtils.isPageDoneRecently("accelerate"));
        // Moves the mark back to one millisecond past the window, so it no longer counts as
        // recent.
        MMKV.defaultMMKV().encode("page_done:netspeed", System.currentTimeMillis() - AppUtils.RECENT_MILLIS - 1);
        assertFalse(AppUtils.isPageDoneRecently("netspeed"));
    }
}
