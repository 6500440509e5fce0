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
        assertTrue(t.m(app, Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(t.m(app, Manifest.permission.READ_PHONE_STATE));
        assertTrue(t.l(app, location));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(t.l(app, location));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(t.S(activity));
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(t.S(activity));
    }

    @Test
    public void pageMarksCountAsRecentForFiveMinutes() {
        assertFalse(t.f0("netspeed"));
        t.D0("netspeed");
        assertTrue(t.f0("netspeed"));
        assertFalse(t.f0("accelerate"));
        MMKV.defaultMMKV().encode("page_done:netspeed", System.currentTimeMillis() - t.RECENT_MILLIS - 1);
        assertFalse(t.f0("netspeed"));
    }
}
