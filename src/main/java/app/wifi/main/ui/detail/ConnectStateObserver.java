/*
 * Watches connection states and opens the success result only when three things hold: the state is
 * CONNECTED, the activity is not finishing, and the current SSID equals the detail screen's
 * network SSID.
 */
package app.wifi.main.ui.detail;

import android.net.NetworkInfo;

import androidx.lifecycle.Observer;

import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;
import com.valmelor.android.wifimaster.mvvm.result.NormResultActivity;

import core.wifi.app.main.util.NetworkUtils;

/** Opens the success result once the device is connected to the detail screen's network. */
public class ConnectStateObserver implements Observer<NetworkInfo.DetailedState> {
    public final NetDeatilActivity activity;

    public ConnectStateObserver(NetDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(NetworkInfo.DetailedState state) {
        // A CONNECTED state for another network is ignored, because the SSIDs differ.
        if (state == NetworkInfo.DetailedState.CONNECTED && !activity.isFinishing()
                && activity.detailBean.getScanResult().SSID.equals(NetworkUtils.getSsid(activity))) {
            NormResultActivity.launchResult(activity, true);
        }
    }
}
