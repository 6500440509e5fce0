/*
 * Before each test, fills the shadow Wi-Fi manager with three scan results, a connected Home
 * network and a saved Cafe configuration, grants fine location and starts MainActivity. The tests
 * read the list rows through their view holders' bindings and check how signal strength,
 * encryption and connection state are labelled. They also follow every header, grid and settings
 * entry to the screen it starts, and exercise the exit dialog. The signal level set on the shadow
 * is static, so it is put back to 1 after each test.
 */
package com.valmelor.android.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.android.wifimaster.bean.MWiFiListBean;
import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;
import com.valmelor.android.wifimaster.mvvm.anim.CoolActivity;
import com.valmelor.android.wifimaster.mvvm.anim.RubishActivity;
import com.valmelor.android.wifimaster.setting.AbortActivity;
import com.valmelor.android.wifimaster.setting.PolicyActivity;
import com.valmelor.android.wifimaster.setting.PrivacyActivity;
import com.valmelor.android.wifimaster.view.DeepCleaningActivity;
import com.valmelor.android.wifimaster.view.NetAccelerateActivity;
import com.valmelor.android.wifimaster.view.NetDetectionActivity;
import com.valmelor.android.wifimaster.view.NetSpeedActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

import app.wifi.main.ui.databinding.LayoutNewWifiScanItemBinding;
import d.u.AppUtils;

/** Job 2: the main screen lists the scan results, opens every feature and asks before exiting. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void scanAndStart() {
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Only Cafe's capabilities lack a WPA tag, which matches its open label below. The RSSI
        // values differ, but the shadow's fixed signal level makes all three rows read as strong.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "0:0:0:0:0:1", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "0:0:0:0:0:2", "[ESS]", -80, 2437),
                ShadowScanResult.newInstance("Office", "0:0:0:0:0:3", "[WPA2-EAP-CCMP][ESS]", -70, 5180)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifiManager).setConnectionInfo(info);
        WifiConfiguration saved = new WifiConfiguration();
        // The saved SSID carries quotes, as WifiConfiguration stores it; the list still matches it
        // to the Cafe scan result and marks that row saved.
        saved.SSID = "\"Cafe\"";
        wifiManager.addNetwork(saved);
        // Fine location is granted here; the signal test revokes it to show that saved networks
        // are then no longer flagged.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetSignal() {
        ShadowWifiManager.setSignalLevelInPercent(1f);
    }

    /**
     * Throws if the row at that position is not laid out, since the holder lookup then returns
     * null.
     */
    private LayoutNewWifiScanItemBinding item(int position) {
        RecyclerView list = activity.binding.wifiList.recyclerView;
        return ((MainActivity.WifiHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void listsScanResultsAndTapOpensDetail() {
        // Rows keep scan order: Home is connected, Cafe is saved and open, and Office has empty
        // state text.
        assertEquals(3, activity.binding.wifiList.recyclerView.getChildCount());
        assertEquals("Home", item(0).ssidText.getText().toString());
        assertEquals("信号强 · 加密", item(0).infoText.getText().toString());
        assertEquals("已连接", item(0).stateText.getText().toString());
        assertEquals("信号强 · 开放", item(1).infoText.getText().toString());
        assertEquals("已保存", item(1).stateText.getText().toString());
        assertEquals("信号强 · 加密", item(2).infoText.getText().toString());
        assertEquals("", item(2).stateText.getText().toString());

        item(1).getRoot().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetDeatilActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's bean travels as the detail extra: Cafe, previously connected, with no
        // password needed.
        MWiFiListBean bean = next.getParcelableExtra("detail");
        assertEquals("Cafe", bean.scanResult.SSID);
        assertTrue(bean.isConnectPre);
        assertFalse(bean.isNeedPassword);
    }

    @Test
    public void signalLevelsCountZeroAsStrongAndSavedNeedsLocation() {
        // wifiLevel runs opposite to the shadow percent: 100% gives 0, 50% gives 1 and 0% gives 2.
        // Level 0 is what the rows in the first test label strong.
        assertEquals(0, activity.wifiList.get(0).wifiLevel);
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        activity.loadWifiList();
        assertEquals(1, activity.wifiList.get(0).wifiLevel);
        ShadowWifiManager.setSignalLevelInPercent(0f);
        // Without fine location, the saved Cafe network no longer gets isConnectPre after a
        // reload.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.loadWifiList();
        assertEquals(2, activity.wifiList.get(0).wifiLevel);
        assertFalse(activity.wifiList.get(1).isConnectPre);
    }

    /**
     * Clicks an entry and checks that the next started activity is the given screen, returning the
     * intent so its extras can be checked.
     */
    private Intent open(View entry, Class<?> screen) {
        entry.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void everyEntryOpensItsScreen() {
        // With the speed page marked done, speed opens without the loading page, while
        // acceleration and detection still ask for it.
        AppUtils.markPageDone("nettestspeedd");
        assertFalse(open(activity.binding.header.speedButton, NetSpeedActivity.class).getBooleanExtra("isNeedShowPre", true));
        assertTrue(open(activity.binding.header.accelerateButton, NetAccelerateActivity.class).getBooleanExtra("isNeedShowPre", false));
        assertTrue(open(activity.binding.header.detectionButton, NetDetectionActivity.class).getBooleanExtra("isNeedShowPre", false));
        open(activity.binding.grid.coolButton, CoolActivity.class);
        open(activity.binding.grid.cleanButton, RubishActivity.class);
        open(activity.binding.grid.deepCleanButton, DeepCleaningActivity.class);
        // The protection, privacy policy and user agreement entries all reuse PolicyActivity, told
        // apart by the title extra.
        assertEquals("防蹭网", open(activity.binding.grid.protectButton, PolicyActivity.class).getStringExtra("title"));
        open(activity.binding.setting.aboutButton, AbortActivity.class);
        open(activity.binding.setting.privacySettingButton, PrivacyActivity.class);
        assertEquals("隐私政策", open(activity.binding.setting.privacyPolicyButton, PolicyActivity.class).getStringExtra("title"));
        assertEquals("用户协议", open(activity.binding.setting.userAgreementButton, PolicyActivity.class).getStringExtra("title"));
    }

    @Test
    public void backAsksBeforeExiting() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel, the view with id cacel, dismisses the dialog and keeps the activity open; exit
        // dismisses it and finishes the activity.
        dialog.findViewById(R.id.cacel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
