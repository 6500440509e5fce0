package core.wifi.app.main.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Reads the current WiFi connection: its name, the device's MAC, its local IP address and netmask.
 */
public class NetworkUtils {
    private static WifiInfo connectionInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** The connected WiFi's name without quotes, or null when there is none. */
    public static String getSsid(Context context) {
        WifiInfo info = connectionInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        return ssid.replace("\"", "");
    }

    /** The MAC address of the WiFi interface, as aa:bb:cc:dd:ee:ff. */
    public static String getMacAddress(Context context) throws Exception {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = networkInterface.getHardwareAddress();
            if ("wlan0".equals(networkInterface.getName()) && address != null) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        }
        WifiInfo info = connectionInfo(context);
        return info == null ? null : info.getMacAddress();
    }

    /** The device's IPv4 address on the WiFi network, or on any non-loopback interface. */
    public static String getLocalInetAddress(Context context) throws Exception {
        WifiInfo info = connectionInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip != 0) {
            return dotted(ip);
        }
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return null;
    }

    /** The connected WiFi's netmask from its DHCP info, as a dotted address, or null when there is none. */
    public static String getNetmask(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        return dhcpInfo == null ? null : dotted(dhcpInfo.netmask);
    }

    /** An IPv4 address held in an int with its first byte lowest, as a.b.c.d. */
    private static String dotted(int address) {
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "." + ((address >> 24) & 0xFF);
    }
}
