/*
 * Hosts the speed test as a navigation graph. initView picks the "pre" or "post" graph from the
 * "isNeedShowPre" bundle flag and preloads the scan and end ads that NetTestSpeedDeatilFragment
 * loads. Back handling depends on the visible fragment. On the result fragment, back loads the
 * back-page interstitial when enabled, or finishes. On any other fragment, back is blocked with a
 * toast.
 */
package com.valmelor.android.wifimaster.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import core.wifi.app.main.databinding.ActivityNetSpeedBinding;
import core.wifi.app.main.ui.BaseActivity;

public class NetSpeedActivity extends BaseActivity {

    public static final String TAG = NetSpeedActivity.class.getSimpleName();
    public MATInterstitial interstitialAd;
    public ActivityNetSpeedBinding binding;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppUtils.onEvent("net_test_icon_back_click");
        // The fragment currently shown, as reported by getCurrentFragment.
        Fragment fragment = getCurrentFragment();
        if (keyCode == KeyEvent.KEYCODE_BACK && null != fragment && fragment instanceof NetTestSpeedDeatilFragment) {
            if (AdConfigManager.getInstance().getConfig("ad_back_page").enable) {
                // Uses the "ad_velocity_end_back" tag that the result fragment preloads.
                interstitialAd = AdLoader.loadInterstitial(this, AdConfigManager.getInstance().getConfig("ad_back_page").placementId, endAdListener, "ad_velocity_end_back", backAdCallback);
                return true;
            } else {
                finish();
            }
            // Back on the result page is consumed whether it finished or showed the ad.
            return true;
        }
        // While the test fragment is showing, back is refused so the running test is not left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.toast("正在工作中，请勿退出");
            return true;
        }
        // Only non-back keys get this far; a null event is consumed rather than passed to super.
        if (event == null) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle bundle) {
        binding = ActivityNetSpeedBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the same back handling as the hardware key.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
        boolean isNeedShowPre = bundle.getBoolean("isNeedShowPre");
        // True starts on the graph with the test screen; false uses the other graph.
        if (isNeedShowPre) {
            Navigation.findNavController(this, R.id.main_fragment).setGraph(R.navigation.testspeed_navigation_pre, null);
        } else {
            Navigation.findNavController(this, R.id.main_fragment).setGraph(R.navigation.testspeed_navigation_post, null);
        }
        // Tags match the loads in NetTestSpeedDeatilFragment.setupView.
        AdLoader.preload(getApplication(), "ad_scan_video", "ad_velocity_scan");
        AdLoader.preload(getApplication(), "ad_end_native", "ad_velocity_end");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the same listener and callback instances passed when the back interstitial was
        // loaded.
        if (interstitialAd != null) {
            interstitialAd.removeListener(endAdListener);
            interstitialAd.removeCallback(backAdCallback);
        }
    }


    public AdListener endAdListener = new AdListener() {};
    public ApiBase backAdCallback = new ApiBase() {};

    @Override
    public String getPageName() {
        return "nettestspeedd";
    }

}
