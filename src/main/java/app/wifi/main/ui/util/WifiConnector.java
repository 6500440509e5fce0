package app.wifi.main.ui.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.valmelor.android.wifimaster.TheApplication;

import d.u.AppUtils;

/** Builds a WifiConfiguration for a scanned network and connects to it through WifiManager. */
public class WifiConnector {
    /** Networks whose capabilities name a pre-shared key use WPA-PSK; the others are open. */
    public static WifiConfiguration buildConfig(ScanResult scanResult) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = AppUtils.quoted(scanResult.SSID);
        if (scanResult.capabilities != null && scanResult.capabilities.contains("PSK")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** Adds the configuration (updates it when it is a saved one) with the password, then enables it. */
    public static void connect(String ssid, String password, WifiConfiguration config) {
        config.SSID = ssid;
        if (!TextUtils.isEmpty(password)) {
            config.preSharedKey = AppUtils.quoted(password);
        }
        WifiManager wifiManager = (WifiManager) TheApplication.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int networkId = config.networkId == -1 ? wifiManager.addNetwork(config) : wifiManager.updateNetwork(config);
        wifiManager.enableNetwork(networkId, true);
    }
}
