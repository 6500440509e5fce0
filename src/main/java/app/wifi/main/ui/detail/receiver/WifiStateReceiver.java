/*
 * Feeds two WiFi broadcasts into one shared LiveData. WiFi switching off posts DISCONNECTED, and
 * each network state change posts its detailed state to observers of
 * AppUtils.getWifiConnectState().
 */
package app.wifi.main.ui.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import d.u.AppUtils;

/**
 * Turns WiFi state and network state broadcasts into the connection state held by
 * AppUtils.getWifiConnectState().
 */
public class WifiStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Other WiFi states, such as enabling or enabled, post nothing.
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                    == WifiManager.WIFI_STATE_DISABLED) {
                AppUtils.getWifiConnectState().setValue(NetworkInfo.DetailedState.DISCONNECTED);
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // setValue needs the main thread, which is where onReceive runs by default.
                AppUtils.getWifiConnectState().setValue(info.getDetailedState());
            }
        }
    }
}
