/*
 * Drives the Wi-Fi detail screen NetDeatilActivity under Robolectric. Each test builds a
 * scan-result bean, opens the activity with it under the "detail" extra and taps controls. It then
 * checks the shadowed WifiManager, the next started intent or the activity's own fields. An open
 * network connects at once, a PSK network goes through a password dialog, and a bean marked as
 * saved reuses an existing configuration. The attempt ends on a NETWORK_STATE_CHANGED broadcast or
 * on a timeout, and both lead to NormResultActivity with an "isConnect" extra.
 */
package com.valmelor.android.wifimaster.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.wifimaster.bean.MWiFiListBean;
import com.valmelor.android.wifimaster.mvvm.anim.WifiConnectActivity;
import com.valmelor.android.wifimaster.mvvm.result.NormResultActivity;
import com.valmelor.android.wifimaster.view.NetDetectionActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.List;

/** Job 3 (network detail and connect) from NetDeatilActivity with "detail", and job 5. */
@RunWith(RobolectricTestRunner.class)
public class NetDetailConnectTest {
    /**
     * The test's application; the activity under test gets its system services from the same
     * Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Networks the activity adds or enables are read back through this manager's shadow.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /**
     * Wraps a bare ScanResult. needPassword is set only when the capabilities contain "PSK", so
     * "[ESS]" gives an open network and "[WPA2-PSK-CCMP][ESS]" gives one that asks for a password.
     */
    static MWiFiListBean bean(String ssid, String capabilities) {
        ScanResult scan = new ScanResult();
        scan.SSID = ssid;
        scan.capabilities = capabilities;
        MWiFiListBean bean = new MWiFiListBean();
        bean.setScanResult(scan);
        bean.setNeedPassword(capabilities.contains("PSK"));
        return bean;
    }

    /**
     * setup() creates, starts and resumes the activity, so its bindings exist before the test
     * touches any view.
     */
    static NetDeatilActivity open(MWiFiListBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetDeatilActivity.class).putExtra("detail", bean);
        return Robolectric.buildActivity(NetDeatilActivity.class, intent).setup().get();
    }

    /**
     * Lottie loads its composition off the main thread, so the loop sleeps in real time and drains
     * the main looper between checks, for at most 500 × 10 ms = 5 s. The final 100 ms of looper
     * time lets the animator move past zero. If no composition ever arrives, the progress check
     * fails.
     */
    static void assertPlays(LottieAnimationView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(view.getProgress() > 0f);
    }

    @Test
    public void openNetworkConnectPlaysAnimationAndSucceedsOnBroadcast() throws Exception {
        NetDeatilActivity activity = open(bean("CafeWifi", "[ESS]"));
        activity.binding.connectButton.performClick();
        // Child 1 of the view switcher is the connecting page; an open network reaches it with no
        // password dialog.
        assertEquals(1, activity.binding.viewSwitcher.getDisplayedChild());
        assertPlays(activity.binding.animationView);
        // Each test starts with a fresh shadowed manager, so entry 0 is the network the click
        // added. Its SSID is stored in double quotes, as WifiConfiguration expects.
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"CafeWifi\"", added.SSID);
        assertTrue(shadowOf(wifi).isNetworkEnabled(added.networkId));

        // Fakes a finished connection: the current connection reports the bean's SSID, and a
        // broadcast carries a CONNECTED Wi-Fi NetworkInfo.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CafeWifi");
        shadowOf(wifi).setConnectionInfo(info);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        // The receiver runs on the main looper, so the looper is idled before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        // On success NormResultActivity starts with isConnect true and the detail screen finishes.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isConnect", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingConnectsFailsAfterThreeSeconds() {
        NetDeatilActivity activity = open(bean("CafeWifi", "[ESS]"));
        activity.binding.connectButton.performClick();
        // No broadcast is sent, so only the timeout can end the attempt. After 2900 ms of looper
        // time nothing has started; by 3100 ms the failure result has, so the limit lies between
        // the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormResultActivity.class.getName(), result.getComponent().getClassName());
        // Because the default is true, this passes only if the activity wrote false explicitly.
        assertFalse(result.getBooleanExtra("isConnect", true));
    }

    @Test
    public void passwordDialogCancelClosesAndSureConnectsWithPassword() {
        // PSK in the capabilities shows on the encryption label and makes the connect button open
        // passwordDialog instead of connecting.
        NetDeatilActivity activity = open(bean("Home", "[WPA2-PSK-CCMP][ESS]"));
        assertEquals("加密方式：有", activity.binding.encryptText.getText().toString());
        activity.binding.connectButton.performClick();
        assertTrue(activity.passwordDialog.isShowing());
        // Cancel closes the dialog without setting isConnecting, so the next tap on connect opens
        // the dialog again.
        activity.cancelButton.performClick();
        assertFalse(activity.passwordDialog.isShowing());
        assertFalse(activity.isConnecting);

        activity.binding.connectButton.performClick();
        activity.passwordEdit.setText("secret123");
        // Sure closes the dialog and connects, using the typed text as preSharedKey, quoted like
        // the SSID.
        activity.sureButton.performClick();
        assertFalse(activity.passwordDialog.isShowing());
        assertTrue(activity.isConnecting);
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Home\"", added.SSID);
        assertEquals("\"secret123\"", added.preSharedKey);
        assertTrue(shadowOf(wifi).isNetworkEnabled(added.networkId));
    }

    @Test
    public void savedNetworkEnablesItsSavedConfig() {
        // Fine location is granted before the screen opens, so the saved-network path runs with
        // that permission held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // An unrelated network is added first so that "Office" does not get the first id; the
        // assertion below then proves the activity matched it by SSID.
        WifiConfiguration other = new WifiConfiguration();
        other.SSID = "\"Other\"";
        wifi.addNetwork(other);
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Office\"";
        int savedId = wifi.addNetwork(saved);
        MWiFiListBean bean = bean("Office", "[WPA2-PSK-CCMP][ESS]");
        // connectPre marks the bean as already saved, so connect should enable the saved
        // configuration.
        bean.setConnectPre(true);

        open(bean).binding.connectButton.performClick();
        // getLastEnabledNetwork pairs the enabled id with the disableOthers flag passed to
        // enableNetwork. Both the saved id and a true flag are required.
        assertEquals(savedId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertTrue(shadowOf(wifi).getLastEnabledNetwork().second);
    }

    /** The saved list is null while Wi-Fi is off. */
    @Implements(WifiManager.class)
    public static class WifiOffShadow extends ShadowWifiManager {
        /**
         * Every call returns null in any test that installs this shadow.
         */
        @Implementation
        protected List<WifiConfiguration> getConfiguredNetworks() {
            return null;
        }
    }

    @Test
    @Config(shadows = WifiOffShadow.class)
    public void savedNetworkWithWifiOffStillConnects() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MWiFiListBean bean = bean("Office", "[WPA2-PSK-CCMP][ESS]");
        bean.setConnectPre(true);
        NetDeatilActivity activity = open(bean);
        activity.binding.connectButton.performClick();
        // Even with no saved list at all, the saved bean still reaches the connecting state.
        assertTrue(activity.isConnecting);
    }

    @Test
    public void otherKeysStayAndBackWhileConnectingAsksFirst() {
        NetDeatilActivity activity = open(bean("CafeWifi", "[ESS]"));
        // A key other than back leaves the screen open.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.binding.connectButton.performClick();
        // Back during a connection shows a confirm dialog instead of closing. Its cacel button
        // dismisses the dialog and keeps the screen.
        activity.binding.toolbarLayout.backButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cacel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back opens a new dialog, fetched again through getLatestAlertDialog; exit
        // finishes the screen.
        activity.binding.toolbarLayout.backButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detectHintHidesWithin30MinutesAndDetectStoresTime() {
        // now is read before Detect is tapped, so the time stored later can be checked as not
        // older than the test start.
        long now = System.currentTimeMillis();
        NetDeatilActivity fresh = open(bean("Lab", "[ESS]"));
        assertEquals("WiFi名称：Lab", fresh.binding.nameText.getText().toString());
        // No time is stored under "Lab" yet, so the recent-detection hint shows.
        assertEquals(View.VISIBLE, fresh.binding.recentHint.getVisibility());
        // The last detection time is kept in MMKV, in milliseconds, under the SSID. A time 20
        // minutes old is inside the 30-minute window and hides the hint; 31 minutes is outside it
        // and shows the hint again.
        MMKV.defaultMMKV().encode("Lab", now - 20 * 60 * 1000L);
        assertEquals(View.GONE, open(bean("Lab", "[ESS]")).binding.recentHint.getVisibility());
        MMKV.defaultMMKV().encode("Lab", now - 31 * 60 * 1000L);
        NetDeatilActivity old = open(bean("Lab", "[ESS]"));
        assertEquals(View.VISIBLE, old.binding.recentHint.getVisibility());

        // Detect stores the current time under the SSID, opens NetDetectionActivity and finishes
        // this screen.
        old.binding.detectButton.performClick();
        assertTrue(MMKV.defaultMMKV().decodeLong("Lab", -1L) >= now);
        assertEquals(NetDetectionActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        assertTrue(old.isFinishing());
    }

    @Test
    public void connectAnimationPagePlaysThenCloses() throws Exception {
        // WifiConnectActivity needs no extras. Once its animation plays, 2 s of looper time is
        // enough for it to finish itself.
        WifiConnectActivity activity = Robolectric.buildActivity(WifiConnectActivity.class).setup().get();
        assertPlays(activity.binding.lottieView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }
}
