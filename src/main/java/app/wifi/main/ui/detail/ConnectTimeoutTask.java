package app.wifi.main.ui.detail;

import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;
import com.valmelor.android.wifimaster.mvvm.result.NormResultActivity;

import core.wifi.app.main.util.NetworkUtils;

/** Runs 3 s after connect: opens the result, success only when the device is on the network by then. */
public class ConnectTimeoutTask implements Runnable {
    public final NetDeatilActivity activity;

    public ConnectTimeoutTask(NetDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        NormResultActivity.launchResult(activity,
                activity.detailBean.getScanResult().SSID.equals(NetworkUtils.getSsid(activity)));
    }
}
