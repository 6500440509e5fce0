/*
 * Covers the welcome screen from first launch to MainActivity. On first launch it checks the
 * agreement dialog and its links, disagree and back, and the policy_mode switch. After agreeing it
 * checks the two permission requests and the two-second wait before MainActivity opens.
 * Preferences are reached through SharedPrefsManager, whose singleton is cleared before each test.
 * launch builds the activity and idles the main looper, so the dialog and any posted work are in
 * place before the asserts run.
 */
package com.valmelor.android.wifimaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valmelor.android.wifimaster.setting.PolicyActivity;
import com.valmelor.android.wifimaster.splash.WelcomActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.event.SharedPrefsManager;

/** Job 1: the launch from the launcher, the agreement dialog, the permission steps and the splash wait. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() {
        // The singleton outlives a test's application; bind it to this one's preferences.
        SharedPrefsManager.instance = null;
    }

    private WelcomActivity launch() {
        WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Checks the last permission request's code and permissions, grants them, and reports them all
     * as granted. A new int array is all zeros, and zero is PERMISSION_GRANTED.
     */
    private void answer(WelcomActivity activity, int code, String... permissions) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
        shadowOf(app).grantPermissions(permissions);
        activity.onRequestPermissionsResult(code, permissions, new int[permissions.length]);
        // Clearing the started activities lets the later check see only the MainActivity start.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void firstLaunchAgreeRunsPermissionStepsThenOpensMainAfterTwoSeconds() {
        WelcomActivity activity = launch();
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.ver_name)).getText().toString());
        Dialog dialog = activity.policyDialog.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.unconfirm).getVisibility());

        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Agreeing stores isfirstlancher as false. The default of true in the read means a missing
        // key counts as a first launch.
        assertFalse(SharedPrefsManager.getInstance().prefs.getBoolean("isfirstlancher", true));
        // Code 10 for phone state is requested first, then code 9 for storage and fine location
        // together.
        answer(activity, 10, Manifest.permission.READ_PHONE_STATE);
        answer(activity, 9, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

        // Timed from here, nothing has started at 1.9 s and MainActivity has started by 2.0 s,
        // with the welcome activity finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogShownAcrossRecreationStillAgrees() {
        ActivityController<WelcomActivity> controller = Robolectric.buildActivity(WelcomActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WelcomActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation exactly one fragment exists, and its confirm button still stores the
        // agreement and makes the first request on the new activity.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        activity.policyDialog.getDialog().findViewById(R.id.confirm).performClick();
        assertFalse(SharedPrefsManager.getInstance().prefs.getBoolean("isfirstlancher", true));
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void dialogLinksOpenThePolicyPages() {
        TextView guide = launch().policyDialog.getDialog().findViewById(R.id.tvGuide);
        Spanned text = (Spanned) guide.getText();
        // The spans are found by character offset: offset 10 falls inside the user agreement link
        // and offset 20 inside the privacy policy link. Each opens PolicyActivity with the
        // matching title.
        text.getSpans(10, 10, ClickableSpan.class)[0].onClick(guide);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议", next.getStringExtra("title"));
        text.getSpans(20, 20, ClickableSpan.class)[0].onClick(guide);
        assertEquals("隐私政策", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void disagreeOrBackClosesTheApp() {
        WelcomActivity activity = launch();
        activity.policyDialog.getDialog().findViewById(R.id.unconfirm).performClick();
        // Disagreeing finishes the activity and leaves isfirstlancher reading true, so the next
        // launch shows the dialog again.
        assertTrue(activity.isFinishing());
        assertTrue(SharedPrefsManager.getInstance().prefs.getBoolean("isfirstlancher", true));

        activity = launch();
        // Back on the dialog finishes the activity too.
        activity.policyDialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyModeOneHidesDisagree() {
        // policy_mode is written before launch, so the dialog can read it when it is built.
        SharedPrefsManager.getInstance().editor.putInt("policy_mode", 1).apply();
        WelcomActivity activity = launch();
        assertEquals(View.GONE, activity.policyDialog.getDialog().findViewById(R.id.unconfirm).getVisibility());
    }

    @Test
    public void laterLaunchWithPermissionsSkipsDialogAndRequests() {
        // With the agreement stored and all three permissions granted, no dialog is created and no
        // permission is requested, yet MainActivity still opens after 2 s.
        SharedPrefsManager.getInstance().editor.putBoolean("isfirstlancher", false).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomActivity activity = launch();
        assertNull(activity.policyDialog);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
