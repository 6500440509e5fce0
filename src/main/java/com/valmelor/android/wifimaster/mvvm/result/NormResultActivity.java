/*
 * Shows the outcome of a WiFi connection attempt. launchResult passes the result as the isConnect
 * extra, and initView reads it together with the current SSID, then styles the status icon, text
 * and margins for success or failure. The accelerate button leads to NetAccelerateActivity. A
 * native ad and a scan interstitial load in initView, a back interstitial loads only on a back
 * press with that ad enabled, and onDestroy releases whichever of them exist.
 */
package com.valmelor.android.wifimaster.mvvm.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimaster.view.NetAccelerateActivity;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.core.main.feature.databinding.ActivityNormResultBinding;
import app.core.main.feature.page.base.BasePageActivity;
import core.wifi.app.main.util.NetworkUtils;

/**
 * 网络监测完成页面
 */
public class NormResultActivity extends BasePageActivity {

    /**
     * Does nothing for a null or non-Activity context; otherwise it starts this page and finishes
     * the caller.
     */
    public static void launchResult(Context context, boolean isConnect) {
        if (context != null && context instanceof Activity) {
            Intent intent = new Intent(context, NormResultActivity.class);
            intent.putExtra("isConnect", isConnect);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    public ActivityNormResultBinding binding;
    /**
     * Defaults to false, so a missing intent or extra shows the failure state.
     */
    public boolean isConnected = false;
    public String networkName;
    public MATNative endNative;
    public MATInterstitial scanInterstitial;
    /**
     * Set only in onKeyDown; it stays null if back was never pressed or the back ad is disabled.
     */
    public MATInterstitial backInterstitial;

    @Override
    public String getTitleText() {
        return "WiFi连接";
    }


    @Override
    public void jumpToResult(boolean isFirst) {
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_norm_result);
        Intent intent = getIntent();
        if (intent != null) {
            isConnected = intent.getBooleanExtra("isConnect", false);
        }
        try {
            // Any exception from the lookup is swallowed, and a null or empty SSID then shows the
            // unknown-network text.
            networkName = NetworkUtils.getSsid(this);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(networkName)) {
            networkName = "未知网络";
        }
        LinearLayout.LayoutParams layoutParams;
        // The two states differ in icon, text, colour and top margins: 6 and 0 when connected, 14
        // and 16 when failed, each passed through AppUtils.dpToPx.
        if (isConnected) {
            binding.ivStatus.setImageResource(R.drawable.net_safe_icon);
            binding.tvStatus.setText("连接成功");
            binding.tvStatus.setTextColor(Color.parseColor("#03E1F4"));
            binding.tvNetworkName.setText(networkName);
            // The cast requires tvStatus and ivStatus to sit in a LinearLayout, and the new margin
            // only applies once setLayoutParams is called with the changed params.
            layoutParams = (LinearLayout.LayoutParams) binding.tvStatus.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = AppUtils.dpToPx(this, 6.0F);
                binding.tvStatus.setLayoutParams(layoutParams);
            }
            layoutParams = (LinearLayout.LayoutParams) binding.ivStatus.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = AppUtils.dpToPx(this, 0.0F);
                binding.ivStatus.setLayoutParams(layoutParams);
            }
        } else {
            binding.ivStatus.setImageResource(R.drawable.result_icon_fail);
            binding.tvStatus.setText("连接失败");
            binding.tvStatus.setTextColor(Color.parseColor("#FF5D5D"));
            binding.tvNetworkName.setText(networkName);
            layoutParams = (LinearLayout.LayoutParams) binding.tvStatus.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = AppUtils.dpToPx(this, 14.0F);
                binding.tvStatus.setLayoutParams(layoutParams);
            }
            layoutParams = (LinearLayout.LayoutParams) binding.ivStatus.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = AppUtils.dpToPx(this, 16.0F);
                binding.ivStatus.setLayoutParams(layoutParams);
            }
        }


        binding.btnAccelerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the accelerate page, reports the click, and finishes so this page is not
                // left beneath it.
                NetAccelerateActivity.start(NormResultActivity.this);
                AppUtils.onEvent("wifi_nav_quick_click");
                finish();
            }
        });
        // The tags ad_connect_end and ad_connect_scan identify this page to AdLoader, as the
        // ad_cool_* and ad_clear_* tags do on the other result pages.
        if (AdConfigManager.getInstance().getConfig("ad_end_native").enable) {
            endNative = AdLoader.loadNative(this, binding.adContainer,
                    AdConfigManager.getInstance().getConfig("ad_end_native").placementId, "ad_connect_end");
        }

        if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
            scanInterstitial = AdLoader.loadInterstitial(this, AdConfigManager.getInstance()
                            .getConfig("ad_scan_video").placementId, scanListener,
                    "ad_connect_scan", scanAdListener);
        }
        // Preloads the ad_back_page slot under ad_connect_end_back, the same tag onKeyDown passes
        // when loading the back interstitial.
        AdLoader.preload(this, "ad_back_page", "ad_connect_end_back");
    }

    /**
     * These four listeners come from field initializers, so they exist before initView runs.
     * onDestroy must remove the very instances that were passed to loadInterstitial.
     */
    public AdListener scanListener = new AdListener() {
    };

    public ApiBase scanAdListener = new ApiBase() {
    };

    public AdListener backListener = new AdListener() {
    };

    public ApiBase backAdListener = new ApiBase() {
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (endNative != null) {
            endNative.destroy();
        }

        if (scanInterstitial != null) {
            scanInterstitial.removeListener(scanListener);
            scanInterstitial.removeCallback(scanAdListener);
        }

        // backInterstitial is only set after a back press with the back ad enabled, hence the null
        // check.
        if (backInterstitial != null) {

            backInterstitial.removeListener(backListener);
            backInterstitial.removeCallback(backAdListener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is reported as a back click and handled here; other keys go to super.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        AppUtils.onEvent("wifi_back_click");

        AppUtils.log("NormResult", "back");
        // With the back ad enabled, back only loads the interstitial and returns true without
        // calling finish here; otherwise it finishes.
        if (AdConfigManager.getInstance().getConfig("ad_back_page").enable) {
            backInterstitial = AdLoader.loadInterstitial(this, AdConfigManager.getInstance()
                            .getConfig("ad_back_page").placementId, backListener,
                    "ad_connect_end_back", backAdListener);
            return true;
        }
        finish();
        // A null event, as a programmatic call may pass, returns true after finishing without
        // reaching super.
        if (event == null) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
