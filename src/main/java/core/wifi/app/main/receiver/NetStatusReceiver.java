/*
 * Reads the active network on each broadcast and reduces it to a single NetType code on a shared
 * event channel. Those are the codes NetStatusObserver compares against NO_NET's.
 */
package core.wifi.app.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.livedata.EventBus;
import core.wifi.app.main.type.NetType;

/**
 * On every connectivity change, posts the current NetType code to the "/net_status" channel.
 */
public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        NetType type;
        // No active network at all and one that exists but is not connected both become NO_NET
        // (-1).
        if (info == null || !info.isConnected()) {
            type = NetType.NO_NET;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = NetType.WIFI;
        } else {
            // Any other connected type that is not WiFi, ethernet included, is reported as MOBILE
            // (0).
            type = NetType.MOBILE;
        }
        EventBus.Holder.INSTANCE.getChannel("/net_status").setValue(type.code);
    }
}
