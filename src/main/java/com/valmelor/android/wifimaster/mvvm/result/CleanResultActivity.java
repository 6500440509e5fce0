/*
 * Supplies the texts, icon and actions of the cleaning result page to BaseResultActivity through
 * overridden getters, and the next action leads on to CoolActivity. The cleaned amount is a random
 * size kept in MMKV, so a visit without isFirst repeats it. onCreate loads a native ad and an
 * interstitial, and onDestroy detaches them.
 */
package com.valmelor.android.wifimaster.mvvm.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimaster.mvvm.anim.CoolActivity;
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
 * 清理结果页
 */

public class CleanResultActivity extends BaseResultActivity {
    /**
     * Both stay null when their config is disabled, which onDestroy checks for.
     */
    public MATNative endNative;
    public MATInterstitial scanInterstitial;
    @Override
    public String getNextButtonText() {
        return "立即降温";
    }

    @Override
    public int getNextIconRes() {
        return R.drawable.ic_jiangwen;
    }

    @Override
    public String getNextDescription() {
        return "降低CPU温度";
    }

    @Override
    public String getNextTitle() {
        return "手机降温";
    }

    @Override
    public String getResultText() {
        AppUtils.onEvent("clean_finish_show");
        // These defaults give 1.5G, which is what the very first visit shows, since that branch
        // only clears the first-visit flag.
        String randomNum = "1.5";
        boolean isBig = true;
        try {
            if (isFirst) {
                //第一次进来
                if (MMKV.defaultMMKV().decodeBool("result:clean:isFirst", true)) {
                    MMKV.defaultMMKV().encode("result:clean:isFirst", false);
                } else {
                    // result lies in 100..1499. Below 1000 it shows as MB, so 640 gives 640MB. For
                    // 1000..1499, integer division by 1000 gives 1, which shows as 1G.
                    int result = 100 + new Random().nextInt(1400);
                    if (result < 1000) {
                        isBig = false;
                        randomNum = result + "";
                    } else {
                        randomNum = (result / 1000) + "";
                    }
                }
            } else {
                // A repeat visit shows the stored value; if none is stored, it falls back to 1
                // with isBig still true, so 1G.
                randomNum = MMKV.defaultMMKV().decodeString("result:clean", "");
                boolean storedIsBig = MMKV.defaultMMKV().decodeBool("result:clean:isBig", false);
                if (TextUtils.isEmpty(randomNum)) {
                    randomNum = "1";
                } else {
                    isBig = storedIsBig;
                }
            }

            // Written back on every path, so the next non-first visit repeats what was just shown.
            MMKV.defaultMMKV().encode("result:clean", "" + randomNum);
            MMKV.defaultMMKV().encode("result:clean:isBig", isBig);
        } catch (Exception e) {

        }

        // The number sits in a coloured font tag, and the G or MB unit follows outside it.
        return "已清理<font color=\"#03E1F4\">" + randomNum + "</font>" + (isBig ? "G" : "MB");
    }

    @Override
    public String getResultTitle() {
        return "清理完成";
    }

    @Override
    public String getPageTitle() {
        // Assigns the inherited pageType each time the title is requested.
        pageType = "Clean";
        return "快速清理";
    }

    @Override
    public void onBackClick() {
        // Sends the back button through onKeyDown with a null event, the same path as the hardware
        // key.
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public void onNextClick() {
        // A failed launch is only printed; the click is still reported and the page still
        // finishes.
        try {
            CoolActivity.launch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.onEvent("clean_nav_temperature_click");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdConfigManager.getInstance().getConfig("ad_end_native").enable) {
            endNative = AdLoader.loadNative(this, binding.adContainer, AdConfigManager.getInstance().getConfig("ad_end_native").placementId, "ad_clear_end");
        }

        if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
            scanInterstitial = AdLoader.loadInterstitial(this, AdConfigManager.getInstance()
                            .getConfig("ad_scan_video").placementId, scanListener,
                    "ad_clear_scan", scanAdListener);
        }

        AdLoader.preload(this.getApplication(), "ad_back_page", "ad_clear_end_back");
    }

    /**
     * Field initializers run before onCreate, so both listeners are non-null when handed to
     * loadInterstitial. onDestroy must remove these same instances.
     */
    public AdListener scanListener = new AdListener() {
    };

    public ApiBase scanAdListener = new ApiBase() {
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
    }
}
