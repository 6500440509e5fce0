package core.wifi.app.main.model.wifi;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * The detected network: IP, MAC, netmask and name. Its properties are numbered 3 (ip), 6 (mac),
 * 11 (netmask) and 24 (ssid) in change notifications.
 */
public class WifiInfo extends BaseObservable implements Serializable {
    public String ip;
    public String mac;
    public String netmask;
    public String ssid;

    public void setSsid(String ssid) {
        this.ssid = ssid;
        notifyPropertyChanged(24);
    }

    @Override
    public String toString() {
        return "WifiInfo{ip=" + ip + ", mac=" + mac + ", netmask=" + netmask + ", ssid=" + ssid + "}";
    }
}
