/*
 * Hosts the network-acceleration flow. initContent inflates the layout and picks the pre (loading)
 * or post (result) navigation graph from the isNeedShowPre value. It also preloads the scan
 * interstitial and end native placements that the fragments later load. Back handling depends on
 * the current fragment: the loading page refuses to exit, and the result page loads the back-page
 * interstitial or finishes. The interstitial, its listener and its callback are kept as fields so
 * onDestroy can detach them.
 */
package com.valmelor.android.wifimaster.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.wifimasterpro.R;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.shared.core.main.base.BaseActivity;
import app.shared.core.main.databinding.ActivityNetAccelerateBinding;

import d.u.AppUtils;

public class NetAccelerateActivity extends BaseActivity {

    public ActivityNetAccelerateBinding binding;

    @Override
    public void initContent(Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(this);
        binding = ActivityNetAccelerateBinding.inflate(inflater);
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen button goes through onKeyDown with a null event, so it follows the
                // same rules as the hardware back key.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
        if (bundle.getBoolean("isNeedShowPre")) {
            Navigation.findNavController(this, R.id.main_fragment).setGraph(R.navigation.netaccelerate_navigation_pre, null);
        } else {
            Navigation.findNavController(this, R.id.main_fragment).setGraph(R.navigation.netaccelerate_navigation_post, null);
        }
        AdLoader.preload(getApplication(), "ad_scan_video", "ad_accelerate_scan");
        AdLoader.preload(getApplication(), "ad_end_native", "ad_accelerate_end");
    }

    /**
     * Starts the activity with an intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NetAccelerateActivity.class);
        context.startActivity(intent);
    }


    public NetAccelerateActivity() {
        new Handler();
    }

    /**
     * 插屏相关
     */
    public MATInterstitial interstitialAd;

    public AdListener interstitialListener = new AdListener() {

    };

    public ApiBase interstitialCallback = new ApiBase() {

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // interstitialAd is set only when back was pressed on the result page with ad_back_page
        // enabled; otherwise there is nothing to detach.
        if (interstitialAd != null) {
            interstitialAd.removeListener(interstitialListener);
            interstitialAd.removeCallback(interstitialCallback);
        }
    }


    @Override
    public String getPageName() {
        return "accelerate";
    }

    /**
     * 没有进入结果页面时，不会关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logged for every key passed in, not only back.
        AppUtils.onEvent("quick_icon_back_click");
        Fragment fragment = getCurrentFragment();
        // On the result page, back leaves the activity open while the back-page ad is shown; it
        // finishes here only when that ad is off. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null && fragment instanceof NetAcceleratePostFragment) {
            if (AdConfigManager.getInstance().getConfig("ad_back_page").enable) {
                interstitialAd = AdLoader.loadInterstitial(NetAccelerateActivity.this,
                        AdConfigManager.getInstance().getConfig("ad_back_page").placementId, interstitialListener, "ad_accelerate_end_back", interstitialCallback);
            } else {
                finish();
            }
            return true;
        }

        // Back on any other fragment, or when there is no current fragment, only shows a
        // do-not-exit toast and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.toast("正在工作中，请勿退出");
            return true;
        }
        // Reached only for non-back keys; a null event is consumed here instead of being passed to
        // super.
        if (event == null) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
