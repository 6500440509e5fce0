/*
 * Launches the welcome screen, taps confirm in the latest dialog and expects exactly one new entry
 * under the "oaid" log tag, whose message is " null". Counting logs before the tap leaves out
 * anything logged during launch. Clearing the preferences singleton before and after keeps other
 * tests' state out of this one, and this one's out of later tests.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valmelor.android.wifimaster.splash.WelcomActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.event.SharedPrefsManager;

/** Agreeing on the first launch asks the analytics stand-in for the OAID; its answer is none. */
@RunWith(RobolectricTestRunner.class)
public class OaidAgreeTest {
    @Test
    public void agreeTapLogsTheOaidAnswer() {
        SharedPrefsManager.instance = null;
        Robolectric.buildActivity(WelcomActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int before = ShadowLog.getLogsForTag("oaid").size();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, ShadowLog.getLogsForTag("oaid").size());
        assertEquals(" null", ShadowLog.getLogsForTag("oaid").get(before).msg);
        SharedPrefsManager.instance = null;
    }
}
