/*
 * Supplies the texts, icon and next action of the cooling result page to BaseResultActivity, and
 * the next action opens NetAccelerateActivity. The temperature drop is a small random whole number
 * stored in MMKV for later visits. Ad setup and teardown mirror CleanResultActivity, using the
 * ad_cool_* tags.
 */
package com.valmelor.android.wifimaster.mvvm.result;

import android.os.Bundle;
import android.view.KeyEvent;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimaster.view.NetAccelerateActivity;
import com.valmelor.android.wifimasterpro.R;
import com.tencent.mmkv.MMKV;

import d.u.AppUtils;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.core.main.feature.page.result.BaseResultActivity;

import java.util.Random;

/**
 * 降温结果页
 */

public class CoolResultActivity extends BaseResultActivity {

    public MATNative endNative;
    public MATInterstitial scanInterstitial;



    @Override
    public String getNextButtonText() {
        return "优化加速";
    }

    @Override
    public int getNextIconRes() {
        return R.drawable.battery_jiasu;
    }

    @Override
    public String getNextDescription() {
        return "一键优化加速";
    }

    @Override
    public String getNextTitle() {
        return "当前网络可加速";
    }

    @Override
    public String getResultText() {
        AppUtils.onEvent("temperature_finish_show");


        // 5 is both the first-ever value and the default when nothing is stored.
        int randomNum = 5;
        try {
            if (isFirst) {
                if (MMKV.defaultMMKV().decodeBool("result:coolresult:isFirst", true)) {
                    MMKV.defaultMMKV().encode("result:coolresult:isFirst", false);
                } else {
                    // nextInt(3) yields 0..2, so later isFirst visits show 2, 3 or 4 degrees.
                    randomNum = 2 + new Random().nextInt(3);
                }

                // Unlike the cleaning page, the value is written only on isFirst visits; a repeat
                // visit just reads it back.
                MMKV.defaultMMKV().encode("result:coolresult", randomNum);
            } else {
                randomNum = MMKV.defaultMMKV().decodeInt("result:coolresult", 5);
            }
        } catch (Exception e) {

        }

        return "降低<font color=\"#03E1F4\">" + randomNum + "</font>℃";
    }

    @Override
    public String getResultTitle() {
        return "温度已降低";
    }

    @Override
    public String getPageTitle() {
        pageType = "Cool";
        return "手机降温";
    }

    @Override
    public void onBackClick() {
        // The back button goes through onKeyDown with a null event, as with the hardware key.
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public void onNextClick() {
        // A failed start of NetAccelerateActivity is only printed; the click event and finish
        // still happen.
        try {
            NetAccelerateActivity.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.onEvent("temperature_nav_quick_click");

        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdConfigManager.getInstance().getConfig("ad_end_native").enable) {
            endNative = AdLoader.loadNative(this, binding.adContainer, AdConfigManager.getInstance().getConfig("ad_end_native").placementId, "ad_cool_end");
        }

        if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
            scanInterstitial = AdLoader.loadInterstitial(this, AdConfigManager.getInstance()
                    .getConfig("ad_scan_video").placementId, scanListener,
                    "ad_cool_scan", scanAdListener);
        }
        AdLoader.preload(this.getApplication(), "ad_back_page", "ad_cool_end_back");
    }

    /**
     * Created in field initializers before onCreate uses them, and kept so onDestroy can remove
     * exactly these instances.
     */
    public AdListener scanListener = new AdListener() {
    };

    public ApiBase scanAdListener = new ApiBase() {
    };
    @Override
    public void onDestroy() {
        // The native ad is destroyed and the interstitial's listener and callback are detached;
        // either may be null if its config was disabled.
        super.onDestroy();
        if (endNative != null) {
            endNative.destroy();
        }
        if (scanInterstitial != null) {
            scanInterstitial.removeListener(scanListener);
            scanInterstitial.removeCallback(scanAdListener);
        }


    }
}
