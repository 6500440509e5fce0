/*
 * Shows the result of a network detection run. launch passes a WifiInfo as an extra, and onCreate
 * reads it back and sets the header title. It keeps the SSID label in step with the "/net_status"
 * event channel and wires the speed-test button. It also loads the end-page native ad and scan
 * interstitial when their config entries are enabled, and preloads the back-page ad. The back key
 * loads that back interstitial when it is enabled, and otherwise finishes. onDestroy destroys the
 * native ad and detaches the listeners and callbacks kept in fields.
 */
package com.valmelor.android.wifimaster.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.livedata.EventBus;
import core.wifi.app.main.databinding.ActivityNetDetectionDetailBinding;
import core.wifi.app.main.model.wifi.WifiInfo;
import core.wifi.app.main.type.NetType;
import app.wifi.core.ui.base.BaseDetailActivity;
import core.wifi.app.main.util.NetworkUtils;
import core.wifi.app.main.viewmodel.HeaderViewModel;

public class NetDetectionDetailActivity extends BaseDetailActivity {

    public ActivityNetDetectionDetailBinding binding;
    public MATNative nativeAd;
    public MATInterstitial interstitialAd;
    public MATInterstitial backInterstitialAd;

    public static void launch(Context context, WifiInfo wifiInfo) {
        Intent intent = new Intent(context, NetDetectionDetailActivity.class);
        // onCreate reads this back with getSerializableExtra under the same "wifiinfo" key, so
        // both sides must keep that key.
        intent.putExtra("wifiinfo", wifiInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_net_detection_detail);
        HeaderViewModel headerViewModel = new HeaderViewModel();
        headerViewModel.title = "网络保护";
        binding.setHeader(headerViewModel);
        // Null when the activity is started without the extra; the status observer then returns
        // early on every change.
        final WifiInfo wifiInfo = (WifiInfo) getIntent().getSerializableExtra("wifiinfo");
        // Tied to this activity's lifecycle, so updates stop when it is destroyed.
        EventBus.Holder.INSTANCE.getChannel("/net_status").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Integer netStatus = (Integer) o;
                if (netStatus == null) {
                    return;
                }
                if (wifiInfo == null) {
                    return;
                }
                // Mobile sets a fixed label, Wi-Fi asks NetworkUtils for the current SSID and no
                // network sets an "unknown" label. Any other code leaves the SSID as it was but
                // still rebinds below.
                if (netStatus.intValue() == NetType.MOBILE.code) {
                    wifiInfo.ssid = "移动网络";
                    wifiInfo.notifyPropertyChanged(24);
                } else if (netStatus.intValue() == NetType.WIFI.code) {
                    wifiInfo.setSsid(NetworkUtils.getSsid(NetDetectionDetailActivity.this.getApplicationContext()));
                } else if (netStatus.intValue() == NetType.NO_NET.code) {
                    wifiInfo.ssid = "未知网络";
                    wifiInfo.notifyPropertyChanged(24);
                }
                // Rebinding after each change makes the layout pick up the updated WifiInfo.
                binding.setWifiInfo(wifiInfo);
            }
        });
        binding.speedTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetDetectionDetailActivity.this, NetSpeedActivity.class));
                // Finishing here means leaving the speed page does not return to this result page.
                finish();
            }
        });
        AppUtils.onEvent("netdetector_finish_show");
        // Each ad loads only when its config entry is enabled; otherwise its field stays null,
        // which onDestroy checks.
        if (AdConfigManager.getInstance().getConfig("ad_end_native").enable) {
            nativeAd = AdLoader.loadNative(this, binding.adContainer, AdConfigManager.getInstance().getConfig("ad_end_native").placementId, "ad_diagnosis_end");
        }
        if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
            interstitialAd = AdLoader.loadInterstitial(this, AdConfigManager.getInstance().getConfig("ad_scan_video").placementId, endAdListener, "ad_diagnosis_scan", endAdCallback);
        }
        // Preloads the slot that onKeyDown loads on back, under the same "ad_diagnosis_end_back"
        // tag.
        AdLoader.preload(getApplication(), "ad_back_page", "ad_diagnosis_end_back");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only ads that were actually loaded are released.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.removeListener(endAdListener);
            interstitialAd.removeCallback(endAdCallback);
        }
        if (backInterstitialAd != null) {
            backInterstitialAd.removeListener(backAdListener);
            backInterstitialAd.removeCallback(backAdCallback);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppUtils.onEvent("netdetector_icon_back_click");
        // Other keys go to super. When the back ad is enabled, back is consumed and the activity
        // is not finished here. Otherwise it finishes, and a null event is also consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (AdConfigManager.getInstance().getConfig("ad_back_page").enable) {
            // Each back press with the ad enabled loads a new interstitial into this field, and
            // the press is consumed without finishing.
            backInterstitialAd = AdLoader.loadInterstitial(this, AdConfigManager.getInstance().getConfig("ad_back_page").placementId, backAdListener, "ad_diagnosis_end_back", backAdCallback);
            return true;
        } else {
            finish();
        }
        if (event == null) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Kept in fields so onDestroy can remove the same instances it passed to AdLoader.
     */
    public AdListener endAdListener = new AdListener() {};
    public ApiBase endAdCallback = new ApiBase() {};
    public AdListener backAdListener = new AdListener() {};
    public ApiBase backAdCallback = new ApiBase() {};
}
