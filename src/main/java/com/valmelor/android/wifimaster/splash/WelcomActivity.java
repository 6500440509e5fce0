/*
 * Runs the launch screen. It shows the version name, logs an entry event and preloads the splash
 * ad, then either shows the agreement dialog on first launch or moves on to the permission step.
 * refjuststartPermission requests READ_PHONE_STATE under code 10 when it is missing, and
 * onRequestPermissionsResult resumes from code 10 or code 9 by logging outcome events and calling
 * showSplashAd. showSplashAd either hands the ad container to AdLoader.showSplash or posts a
 * SplashTimeoutRunnable on the shared static handler, which onDestroy clears.
 */
package com.valmelor.android.wifimaster.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.valmelor.android.wifimaster.MainActivity;
import com.valmelor.android.wifimasterpro.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import d.u.AppUtils;

import app.ad.AdConfigManager;
import app.ad.AdLoader;
import app.base.api.ApiExtended;
import app.overlay.PermissionUtils;
import app.event.SharedPrefsManager;
import app.wifi.core.ui.splash.SplashTimeoutRunnable;
import app.ui.dialog.PrivacyDialogFragment;

import java.util.ArrayList;

public class WelcomActivity extends AppCompatActivity {
    /**
     * The handler is static and shared by every instance, so a runnable posted by one activity
     * outlives it unless onDestroy removes it.
     */
    public static Handler handler = new Handler();
    public PrivacyDialogFragment policyDialog = null;
    public boolean launched = false;

    /** The dialog's callback: the agree and disagree listeners reach this activity through it. */
    public static class PrivacyDialogCallback implements PrivacyDialogFragment.PrivacyCallback {
        /**
         * A recreated activity builds a new callback rather than reusing this one, so the
         * listeners always reach the current instance.
         */
        public final WelcomActivity activity;

        public PrivacyDialogCallback(WelcomActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Finishing right after starting MainActivity removes this screen from the back stack, so Back
     * from the main screen does not return here.
     */
    public static void goToMain(WelcomActivity welcomActivity) {
        Intent intent = new Intent(welcomActivity, MainActivity.class);
        welcomActivity.startActivity(intent);
        welcomActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcom);
        try {
            TextView textView = findViewById(R.id.ver_name);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            textView.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("WelcomActivity", "getPackageInfo: ", e);
        }
        AppUtils.onEvent("enter_start_page");
        this.launched = false;
        AdLoader.preload(this, "ad_splash", "ad_splash");
        // The "isfirstlancher" flag defaults to true, so a device without the stored key is
        // treated as a first launch.
        boolean isFirstLaunch = SharedPrefsManager.getInstance().prefs.getBoolean("isfirstlancher", true);
        if (isFirstLaunch) {
            // First launch: show the agreement dialog instead of continuing. A recreated activity
            // keeps the dialog that the framework restored and hands it this activity.
            this.policyDialog = (PrivacyDialogFragment) getSupportFragmentManager().findFragmentByTag("privice");
            if (this.policyDialog == null) {
                this.policyDialog = new PrivacyDialogFragment(this, new PrivacyDialogCallback(this));
                this.policyDialog.show(getSupportFragmentManager(), "privice");
            } else {
                this.policyDialog.activity = this;
                this.policyDialog.callback = new PrivacyDialogCallback(this);
            }
            // Set after show is called; defaults to 2 when "policy_mode" is absent.
            this.policyDialog.agreementMode = SharedPrefsManager.getInstance().prefs.getInt("policy_mode", 2);
            AppUtils.onEvent("user_agreement_pop_show");
            // Returning here skips refjuststartPermission on this pass, and nothing later in
            // onCreate continues the flow.
            return;
        }
        refjuststartPermission();
    }


    public final void refjuststartPermission() {
        // Below API 23 permissions are granted at install time, so there is nothing to request and
        // the splash ad is shown directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showSplashAd();
            return;
        }
        boolean granted = true;
        ArrayList<String> requestPermissions = new ArrayList<>();

        if (AppUtils.lacksPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        // If nothing needs requesting, the flow proceeds now, gated by
        // AppUtils.checkOrRequestStorageAndLocation. Otherwise it continues in
        // onRequestPermissionsResult under code 10.
        if (requestPermissions.size() == 0) {
            granted = true;
        } else {
            // For example, when READ_PHONE_STATE is missing the list holds one entry, which is
            // requested under code 10. granted becomes false, so showSplashAd waits for the
            // permission result.
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), 10);
            granted = false;
        }
        // Because && short-circuits, checkOrRequestStorageAndLocation is only called when nothing
        // was requested above.
        if (granted && AppUtils.checkOrRequestStorageAndLocation(this)) {
            showSplashAd();
        }
    }

    public final void showSplashAd() {
        Log.d("showSplashAdView", "start ");

        // When ads are enabled, the method returns right after handing off to AdLoader.showSplash,
        // so no timeout runnable is posted on that path.
        if (AdConfigManager.getInstance().getConfig("ad_splash").enable) {
            Log.d("showSplashAdView", "enter ");
            AdLoader.showSplash(this, findViewById(R.id.adview_container), AdConfigManager.getInstance().getConfig("ad_splash").placementId, new ApiExtended() {
            });
            return;
        }
        // With the splash ad disabled, SplashTimeoutRunnable runs after 2000 ms on the static
        // handler.
        handler.postDelayed(new SplashTimeoutRunnable(this), 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message. Since the handler is
            // static, this also clears posts made by any other instance.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String eventName;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either answer only changes the logged event; the splash flow still continues when
        // AppUtils.checkOrRequestStorageAndLocation is true.
        if (requestCode == 10) {
            if (AppUtils.lacksPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                eventName = "imei_permission_refuse";
            } else {
                // The device id is read and logged only in this branch, after READ_PHONE_STATE has
                // been confirmed granted.
                Log.d("WelcomActivity", "phoneImei = " + PermissionUtils.readDeviceId(this));
                eventName = "imei_permission_agree";
            }
            AppUtils.onEvent(eventName);
            if (AppUtils.checkOrRequestStorageAndLocation(this)) {
                showSplashAd();
            }
        }
        // Code 9 logs storage and location outcomes, then calls showSplashAd without the
        // AppUtils.checkOrRequestStorageAndLocation check.
        if (requestCode == 9) {
            // Each permission is checked again after the dialog, so the logged event reflects the
            // final state rather than the grantResults array.
            AppUtils.onEvent(AppUtils.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "storage_permission_refuse" : "storage_permission_agree");
            AppUtils.onEvent(AppUtils.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ? "location_permission_refuse" : "location_permission_agree");
            showSplashAd();

        }
    }
}
