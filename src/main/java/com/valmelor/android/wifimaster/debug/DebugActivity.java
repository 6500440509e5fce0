/*
 * Debug screen that sets up a pager with a page-change listener, then wires switches to shared
 * state. The news switch reads and writes the AppUtils news flag, and the policy switch stores
 * policy_mode and marks isfirstlancher as true in SharedPrefsManager. Of the public methods that
 * take a View, jiami opens the ad test screen and guideshow clears the guide-shown flag.
 */
package com.valmelor.android.wifimaster.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valmelor.android.ad_api.test.AdTestActivity;
import com.valmelor.android.wifimasterpro.R;

import app.event.SharedPrefsManager;
import app.wifi.main.ui.databinding.ActivityDebugBinding;
import app.wifi.main.ui.debug.DebugPageListener;
import app.wifi.main.ui.debug.DebugPagerAdapter;

import d.u.AppUtils;

import java.util.ArrayList;

public class DebugActivity extends AppCompatActivity {
    public ActivityDebugBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The adapter receives an empty fragment list here, so the pager has no pages unless that
        // list is filled later.
        DebugPagerAdapter adapter = new DebugPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new DebugPageListener(this));

        Switch mNewsSwitch = findViewById(R.id.mNewsSwitch);
        // A null stored value shows as unchecked.
        mNewsSwitch.setChecked(AppUtils.getNewsFlag().getValue() != null ? AppUtils.getNewsFlag().getValue() : false);
        // Every toggle writes the new state straight into the news flag.
        mNewsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> AppUtils.getNewsFlag().setValue(isChecked));

        Switch gongxinbu = findViewById(R.id.gongxinbu);
        // Checked only when policy_mode is 1; a missing key reads as 2 and shows unchecked.
        gongxinbu.setChecked(SharedPrefsManager.getInstance().prefs.getInt("policy_mode", 2) == 1);
        gongxinbu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefsManager launchPrefs = SharedPrefsManager.getInstance();
            // Either toggle direction first sets isfirstlancher to true, then saves the policy.
            launchPrefs.editor.putBoolean("isfirstlancher", true);
            launchPrefs.editor.apply();
            // Checked maps to 1 and unchecked to 2, matching how the initial state is read above.
            int policy = 2;
            if (isChecked) policy = 1;
            SharedPrefsManager policyPrefs = SharedPrefsManager.getInstance();
            policyPrefs.editor.putInt("policy_mode", policy);
            policyPrefs.editor.apply();
        });

        RadioGroup install = findViewById(R.id.install_group);
        RadioButton install_one = findViewById(R.id.install_one);
        RadioButton install_al = findViewById(R.id.install_al);
        Switch mNewsSwitch1 = findViewById(R.id.mNewsSwitch);

        RadioGroup uninstall = findViewById(R.id.uninstall_group);
        RadioButton uninstall_one = findViewById(R.id.uninstall_one);
        RadioButton uninstall_al = findViewById(R.id.uninstall_al);

        RadioGroup mnetcc = findViewById(R.id.mnetcc_group);
        RadioButton mnetcc_one = findViewById(R.id.mnetcc_one);
        RadioButton mnetcc_al = findViewById(R.id.imnetcc_al);
        RadioButton install_al_no = findViewById(R.id.install_alno);
        RadioButton uninstall_al_no = findViewById(R.id.uninstall_alno);
    }

    public void jiami(View view) {
        // Opens AdTestActivity on top of this screen.
        startActivity(new Intent(this, AdTestActivity.class));
    }

    public void mnetcc(View view) {

    }

    public void  phonebad(View view) {

    }

    public void muninstall(View view) {

    }

    public void install(View view) {

    }

    public void uninstall(View view) {

    }

    public void battery(View view) {

    }

    public void guideshow(View view) {
        SharedPrefsManager prefsManager = SharedPrefsManager.getInstance();
        // Stores guideisshow as false.
        prefsManager.editor.putBoolean("guideisshow", false);
        prefsManager.editor.apply();
    }

    public void gongxinbu(View view) {

    }

    public void mnetnonorm(View view) {

    }
}
