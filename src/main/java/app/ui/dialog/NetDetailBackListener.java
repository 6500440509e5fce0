/*
 * Handles the back button of the network detail dialog held by a DialogHolder. With a callback
 * set, it loads an interstitial ad when the ad_scan_video config is enabled, or otherwise finishes
 * the NetDeatilActivity at once.
 */
package app.ui.dialog;

import android.os.Handler;
import android.view.View;

import app.ad.AdConfigManager;
import app.ad.AdLoader;
import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;

public class NetDetailBackListener implements View.OnClickListener {
    public final DialogHolder holder;
    public NetDetailBackListener(DialogHolder owner){
        this.holder = owner;
    }
    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            NetDeatilActivity.BackDialogCallback lis = (NetDeatilActivity.BackDialogCallback)holder.callback;
            if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
                lis.activity.interstitialAd = AdLoader.loadInterstitial(
                        lis.activity,
                        AdConfigManager.getInstance().getConfig("ad_scan_video").placementId,
                        lis.activity.adListener, "ad_connect_back",
                        lis.activity.adCallback);
                // removeCallbacksAndMessages(null) drops every pending callback and message on the
                // shared main handler; the activity is not finished on this path.
                Handler mainHandler = NetDeatilActivity.mainHandler;
                if (mainHandler != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                }
            } else {
                lis.activity.finish();
            }
        }
    }
}
