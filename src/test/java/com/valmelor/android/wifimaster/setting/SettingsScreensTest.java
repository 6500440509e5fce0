/*
 * Tests the settings screens (about, the policy web pages, the privacy switches and the debug
 * page). Each is started through its static helper from a plain host activity, then opened from
 * the intent the host sent. opened() takes that intent, checks its target class and builds the
 * screen with it, so each helper is tested together with the screen it opens. The privacy tests
 * take the location switch through Android's permission flow, including both kinds of refusal. The
 * debug test reads flags back from SharedPrefsManager and AppUtils.
 */
package com.valmelor.android.wifimaster.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Switch;

import com.valmelor.android.ad_api.test.AdTestActivity;
import com.valmelor.android.wifimaster.debug.DebugActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;

import app.event.SharedPrefsManager;
import d.u.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Blank activity that serves only as the caller for the static start methods; opened()
     * consumes the intents it starts.
     */
    private Activity host;

    @Before
    public void setUp() {
        // A fresh host before each test, so no started intent is left over from an earlier one.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen the last starter asked for, as the system would. */
    private <T extends Activity> T opened(Class<T> screen) {
        // Each call takes one intent off the host's queue, so calls must follow the order of the
        // starts. If nothing was started the intent is null and getComponent throws.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aboutShowsVersionNameAndBackCloses() {
        AbortActivity.start(host);
        AbortActivity about = opened(AbortActivity.class);
        // Checks the version label, then that tapping left_icon finishes the page.
        assertEquals("1.0.0", about.binding.versionText.getText().toString());
        about.findViewById(R.id.left_icon).performClick();
        assertTrue(about.isFinishing());
    }

    private void assertPolicyPage(String title, String url) {
        // Each starter passes its own type, which sets the title text and the URL handed to the
        // WebView; getLastLoadedUrl returns the URL that loadUrl last received.
        PolicyActivity page = opened(PolicyActivity.class);
        assertEquals(title, page.binding.titleText.getText().toString());
        assertEquals(url, shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void policyStartersLoadTheirPagesAndTheBundledPageShips() throws Exception {
        PolicyActivity.startPrivacyPolicy(host);
        assertPolicyPage("隐私政策", "https://www.policy-host.example/wifi/agreement/privacy.html");
        PolicyActivity.startUserAgreement(host);
        assertPolicyPage("用户协议", "https://www.policy-host.example/wifi/agreement/user.html");
        PolicyActivity.startWifiProtection(host);
        // This page loads from the app's assets, so the test also opens wifi.html, decodes it as
        // UTF-8 and checks that it contains the page title.
        assertPolicyPage("防蹭网", "file:///android_asset/wifi.html");
        try (InputStream in = host.getAssets().open("wifi.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("防蹭网"));
        }
    }

    @Test
    public void policyWithoutTypeCloses() {
        // With no type extra the activity finishes during setup.
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, new Intent(host, PolicyActivity.class)).setup().get();
        assertTrue(page.isFinishing());
    }

    private PrivacyActivity openPrivacy() {
        PrivacyActivity.start(host);
        return opened(PrivacyActivity.class);
    }

    @Test
    public void privacySwitchesFollowGrantedStateAndLockedSwitchIgnoresTaps() {
        // Both location permissions are granted before the screen opens. Notifications start
        // enabled in the shadowed manager, so both switches start checked.
        shadowOf(host.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        PrivacyActivity privacy = openPrivacy();
        assertTrue(privacy.binding.notificationSwitch.checked);
        // A granted permission leaves its switch locked: a tap neither unchecks it nor starts a
        // permission request.
        assertTrue(privacy.binding.notificationSwitch.disabled);
        assertTrue(privacy.binding.locationSwitch.checked);
        privacy.binding.locationSwitch.performClick();
        assertTrue(privacy.binding.locationSwitch.checked);
        assertNull(shadowOf(privacy).getLastRequestedPermission());
    }

    @Test
    public void notificationSwitchOnOpensNotificationSettings() {
        // With notifications off the switch starts unchecked. Turning it on opens the system's app
        // notification settings for this package.
        shadowOf(host.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        PrivacyActivity privacy = openPrivacy();
        assertFalse(privacy.binding.notificationSwitch.checked);
        privacy.binding.notificationSwitch.performClick();
        Intent settings = shadowOf(privacy).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(host.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void locationSwitchOnRequestsWithCode2ThenRefusalsUncheckOrToast() {
        PrivacyActivity privacy = openPrivacy();
        assertFalse(privacy.binding.locationSwitch.checked);
        // Never asked yet, so no rationale is due: the first tap asks.
        privacy.binding.locationSwitch.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(privacy).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        // Both location permissions are asked for together under request code 2, the code later
        // passed to onRequestPermissionsResult.
        assertArrayEquals(privacy.locationPermissions, request.requestedPermissions);

        // Refused, may be asked again: the switch goes off and nothing is asked again.
        PackageManager pm = privacy.getPackageManager();
        shadowOf(pm).setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION, true);
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, one entry per requested permission.
        privacy.onRequestPermissionsResult(2, privacy.locationPermissions, new int[]{-1, -1});
        assertFalse(privacy.binding.locationSwitch.checked);
        // assertSame against the earlier request shows that no new request was made.
        assertSame(request, shadowOf(privacy).getLastRequestedPermission());

        // Refused for good: the next tap tells the user instead of asking.
        shadowOf(pm).setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION, false);
        privacy.binding.locationSwitch.performClick();
        // When the rationale is false after a refusal, the tap shows this toast instead of asking,
        // and the switch stays off.
        assertEquals("用户已禁止询问 请进入设置页打开权限", ShadowToast.getTextOfLatestToast());
        assertFalse(privacy.binding.locationSwitch.checked);
        assertSame(request, shadowOf(privacy).getLastRequestedPermission());

        // Granted in the dialog: the answer leaves the switch on and locked.
        shadowOf(host.getApplication()).grantPermissions(privacy.locationPermissions);
        // A grant result arriving while the shadow holds the permissions turns the switch on and
        // locks it.
        privacy.onRequestPermissionsResult(2, privacy.locationPermissions, new int[]{0, 0});
        assertTrue(privacy.binding.locationSwitch.checked);
        assertTrue(privacy.binding.locationSwitch.disabled);
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains word, ignoring
     * case. The first match is clicked; with no match, get(0) throws IndexOutOfBoundsException.
     */
    private static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void debugSwitchesAndButtonsDriveTheFlags() {
        SharedPrefsManager.instance = null; // open this test's preferences
        // The news flag starts false, so the switch tap must set it to true.
        AppUtils.getNewsFlag().setValue(false);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ((Switch) debug.findViewById(R.id.mNewsSwitch)).performClick();
        assertEquals(Boolean.TRUE, AppUtils.getNewsFlag().getValue());

        // gongxinbu starts unchecked. Switching it on writes policy_mode 1 and isfirstlancher true
        // into the shared preferences.
        Switch policy = debug.findViewById(R.id.gongxinbu);
        assertFalse(policy.isChecked());
        policy.performClick();
        SharedPreferences prefs = SharedPrefsManager.getInstance().prefs;
        assertEquals(1, prefs.getInt("policy_mode", 0));
        assertTrue(prefs.getBoolean("isfirstlancher", false));

        // Buttons are found by their labels: the first resets guideisshow to false, the second
        // starts AdTestActivity.
        tap(debug, "重置引导");
        assertFalse(prefs.getBoolean("guideisshow", true));
        tap(debug, "广告测试");
        assertEquals(AdTestActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }
}
