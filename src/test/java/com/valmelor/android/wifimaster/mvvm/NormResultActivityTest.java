/*
 * Checks NormResultActivity, the page shown after a connect attempt. launch() calls launchResult
 * from a NetDeatilActivity and confirms that the caller finishes. It then builds the result page
 * from the intent the caller started, so the page reads the extras that launchResult actually
 * wrote. The success case takes the network name from the Wi-Fi connection info, and its
 * accelerate button moves on to NetAccelerateActivity. The failure case has no connection and
 * shows the unknown-network label.
 */
package com.valmelor.android.wifimaster.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valmelor.android.wifimaster.mvvm.result.NormResultActivity;
import com.valmelor.android.wifimaster.view.NetAccelerateActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** Job 4: NormResultActivity.launchResult and the two result states. */
@RunWith(RobolectricTestRunner.class)
public class NormResultActivityTest {
    private static NormResultActivity launch(boolean isConnect) {
        // Opened without a "detail" extra, only to act as the activity that launches the result.
        Activity caller = Robolectric.buildActivity(NetDeatilActivity.class).setup().get();
        NormResultActivity.launchResult(caller, isConnect);
        assertTrue(caller.isFinishing());
        // Takes the intent that launchResult started and opens the result page with it.
        return Robolectric.buildActivity(NormResultActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void successShowsNetworkAndAccelerateOpensAcceleration() {
        // The connection info is set before launch, so the page sees CafeWifi when it fills
        // tvNetworkName.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CafeWifi");
        shadowOf(wifi).setConnectionInfo(info);
        NormResultActivity page = launch(true);
        assertEquals("WiFi连接", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        assertEquals("连接成功", page.binding.tvStatus.getText().toString());
        assertEquals("CafeWifi", page.binding.tvNetworkName.getText().toString());

        // The accelerate button opens NetAccelerateActivity and finishes the result page.
        page.binding.btnAccelerate.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NetAccelerateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void failureWithoutNetworkShowsUnknownAndOnlyBackFinishes() {
        NormResultActivity page = launch(false);
        assertEquals("连接失败", page.binding.tvStatus.getText().toString());
        assertEquals("未知网络", page.binding.tvNetworkName.getText().toString());
        // The menu key is ignored; only back finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
