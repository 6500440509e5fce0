/*
 * Covers the network check. NetDetectionActivity works through its checks, fills in IP, MAC,
 * netmask and SSID, plays an animation, then opens NetDetectionDetailActivity with a WifiInfo
 * extra. Without the "isNeedShowPre" extra it opens the detail page at once. setUp fakes a Wi-Fi
 * connection (SSID, IP and DHCP netmask) in the shadowed WifiManager and empties the EventBus
 * observer list. The detail page is then checked as connectivity broadcasts change what it shows,
 * and its speed-test button is tapped.
 */
package com.valmelor.android.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

import app.livedata.EventBus;
import core.wifi.app.main.model.wifi.WifiInfo;
import core.wifi.app.main.util.NetworkUtils;

/** Job 6: detection ticks its checks, then the detail page follows the network status. */
@RunWith(RobolectricTestRunner.class)
public class NetDetectionTest {
    /**
     * The application whose shadowed system services setUp configures.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Observers left by activities from earlier tests are removed, so only this test's screens
        // receive posts.
        EventBus.Holder.INSTANCE.observers.clear();
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 23}));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcpInfo = new DhcpInfo();
        // Read byte by byte from the low end, 0x00F0FFFF gives FF, FF, F0, 00, which is 255, 255,
        // 240, 0.
        dhcpInfo.netmask = 0x00F0FFFF; // 255.255.240.0, first byte lowest
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
    }

    @Test
    public void detectionTicksChecksFillsFieldsThenOpensDetail() throws Exception {
        // Frames run only in idleFor; otherwise idle() keeps running the endless spinner frames.
        ShadowChoreographer.setPaused(true);
        // Passing one frame delay to idleFor advances the clock by exactly one frame.
        Duration frame = ShadowChoreographer.getFrameDelay();
        Intent intent = new Intent(app, NetDetectionActivity.class).putExtra("isNeedShowPre", true);
        ActivityController<NetDetectionActivity> controller = Robolectric.buildActivity(NetDetectionActivity.class, intent).setup();
        NetDetectionActivity activity = controller.get();
        // The checks tick on a Timer thread every 450 ms; each loop also lets one frame run.
        for (int i = 0; i < 200 && activity.viewModel.scanning.getValue(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(frame);
        }
        assertEquals(false, activity.viewModel.scanning.getValue());
        // After the checks the sixth done icon shows and the first loading icon is hidden.
        assertEquals(View.VISIBLE, activity.binding.doneIcon6.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.loadingIcon1.getVisibility());
        assertEquals("安全", activity.binding.sixthItemText.getText().toString());
        assertEquals("192.168.1.23", activity.binding.ipText.getText().toString());
        // The MAC label shows NetworkUtils.getMacAddress through String.valueOf, so a null MAC
        // would read "null".
        assertEquals(String.valueOf(NetworkUtils.getMacAddress(app)), activity.binding.macText.getText().toString());
        assertEquals("255.255.240.0", activity.binding.netmaskText.getText().toString());
        assertEquals("HomeNet", activity.binding.ssidText.getText().toString());

        // Then waits for the Lottie composition, at most 200 × 10 ms.
        for (int i = 0; i < 200 && activity.binding.lottieView.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(frame);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String progress = activity.binding.progressText.getText().toString();
        // After 500 ms the text must be one or two digits with no leading zero plus a percent
        // sign, from 1% to 99%, so the animation has started but not ended. The failure message
        // shows the actual text.
        assertTrue(progress, progress.matches("[1-9]\\d?%"));
        assertTrue(!activity.isFinishing());
        // A further 4 s of looper time lets the animation end. The detail page then opens with a
        // WifiInfo carrying the SSID and netmask read above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetDetectionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HomeNet", ((WifiInfo) next.getSerializableExtra("wifiinfo")).ssid);
        assertEquals("255.255.240.0", ((WifiInfo) next.getSerializableExtra("wifiinfo")).netmask);
        assertTrue(activity.isFinishing());
        // Destroys the activity at the end of the test.
        controller.destroy();
    }

    @Test
    public void withoutPreTheDetailOpensAtOnce() {
        // With no extras, isNeedShowPre is absent and the detail page starts during setup.
        NetDetectionActivity activity = Robolectric.buildActivity(NetDetectionActivity.class).setup().get();
        assertEquals(NetDetectionDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailFollowsNetStatusAndOpensSpeedTest() {
        // The extra's SSID "Old" is replaced once a broadcast arrives. For Wi-Fi the page shows
        // HomeNet, from the connection info set in setUp.
        WifiInfo wifiInfo = new WifiInfo();
        wifiInfo.ssid = "Old";
        Intent intent = new Intent(app, NetDetectionDetailActivity.class).putExtra("wifiinfo", wifiInfo);
        NetDetectionDetailActivity activity = Robolectric.buildActivity(NetDetectionDetailActivity.class, intent).setup().get();
        assertEquals("网络保护", activity.binding.titleText.getText().toString());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The app's receiver turns each connectivity change into a "/net_status" post.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("移动网络", activity.binding.ssidText.getText().toString());

        // With no active network the page shows the unknown-network label.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未知网络", activity.binding.ssidText.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeNet", activity.binding.ssidText.getText().toString());

        // A key other than back keeps the page open; the speed-test button opens NetSpeedActivity
        // and finishes the page.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.binding.speedTestButton.performClick();
        assertEquals(NetSpeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
