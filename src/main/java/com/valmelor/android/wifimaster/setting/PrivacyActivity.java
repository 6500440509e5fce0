package com.valmelor.android.wifimaster.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.valmelor.android.wifimaster.TheApplication;
import com.valmelor.android.wifimasterpro.R;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import d.u.AppUtils;

import app.wifi.core.ui.base.BaseDetailActivity;
import app.wifi.core.ui.databinding.PrivacyBinding;
import app.wifi.core.ui.model.PrivacyState;
import app.wifi.core.ui.model.TitleConfig;
import app.ui.dialog.OnToggleListener;

public class PrivacyActivity extends BaseDetailActivity {
    public PrivacyBinding binding;
    public PrivacyState state;
    public String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /** Set once this screen has asked for location; before that no rationale is due either. */
    public boolean locationAsked = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        state = new PrivacyState();
        final TitleConfig titleConfig = new TitleConfig();
        titleConfig.title = "隐私设置";

        refreshNotificationSwitch();
        // The switch starts checked and locked whenever AppUtils.lacksAnyPermission is false for
        // both location permissions. Otherwise it stays usable so the toggle can start a request.
        boolean fineGranted = !AppUtils.lacksAnyPermission(this, locationPermissions);
        binding.locationSwitch.setCheck(fineGranted);
        if (fineGranted) {
            binding.locationSwitch.setDisable(fineGranted);
        }

        binding.setState(state);

        binding.notificationSwitch.setSwitchListener(new OnToggleListener() {
            @Override
            public void onToggle(boolean isChecked) {
                if (isChecked) {
                    Context context = PrivacyActivity.this;
                    // Only turning the switch on acts, and only when
                    // AppUtils.areNotificationsEnabled is false. The result of the settings visit
                    // is picked up in onResume.
                    boolean notificationEnable = AppUtils.areNotificationsEnabled(context);
                    if (!notificationEnable) {
                        // Open the system notification settings of this app
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // From API 26 the settings screen reads the package from
                        // android.provider.extra.APP_PACKAGE. Earlier releases use the
                        // "app_package" and "app_uid" extras.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        } else {
                            intent.putExtra("app_package", context.getPackageName());
                            intent.putExtra("app_uid", context.getApplicationInfo().uid);
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });
        binding.locationSwitch.setSwitchListener(new OnToggleListener() {
            @Override
            public void onToggle(boolean isChecked) {
                if (isChecked) {
                    onLocationSwitchChanged(PrivacyActivity.this);
                }
            }
        });

        binding.titleText.setText(titleConfig.title);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.this.finish();
            }
        });
    }

    public static void onLocationSwitchChanged(final PrivacyActivity activity) {
        activity.requestLocationPermission();
    }

    /**
     * Has three outcomes. When AppUtils.lacksAnyPermission is false, the switch is locked and no
     * request is made. When this screen has asked already and no rationale is due, a message is
     * shown and the switch is unchecked. Otherwise the permissions are requested with code 2. Below
     * API 23 there is no runtime request, so the switch is only locked.
     */
    public final void requestLocationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!AppUtils.lacksAnyPermission(this, locationPermissions)) {
                    binding.locationSwitch.setDisable(true);
                    return;
                }
                // Only the first entry, the coarse permission, decides the rationale branch.
                if (locationAsked && !ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])) {
                    AppUtils.toast(TheApplication.instance, "用户已禁止询问 请进入设置页打开权限");
                    binding.locationSwitch.setCheck(false);
                } else {
                    locationAsked = true;
                    ActivityCompat.requestPermissions(this, locationPermissions, 2);
                }
            } else {
                binding.locationSwitch.setDisable(true);

            }
        } catch (SecurityException e) {
            return;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        if (context != null) {
            context.startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the request above. When AppUtils.lacksAnyPermission is false, the switch
        // ends checked and locked. A refusal that may be asked again unchecks the switch. Otherwise
        // the flow goes back through requestLocationPermission, which shows the message and
        // unchecks.
        switch (requestCode) {
            case 2:
                boolean locationMissing = AppUtils.lacksAnyPermission(this, locationPermissions);
                if (!locationMissing) {
                    binding.locationSwitch.setCheck(true);
                    binding.locationSwitch.setDisable(true);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])) {
                    binding.locationSwitch.setCheck(false);
                } else {
                    requestLocationPermission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the notification state after returning from system settings.
        refreshNotificationSwitch();
    }

    /**
     * The switch is only ever locked here, never unlocked. Once AppUtils.areNotificationsEnabled is
     * true it stays disabled for this screen's lifetime.
     */
    public void refreshNotificationSwitch() {
        boolean enable = AppUtils.areNotificationsEnabled(this);
        binding.notificationSwitch.setCheck(enable);
        if (enable) {
            binding.notificationSwitch.setDisable(enable);
        }
    }
}
