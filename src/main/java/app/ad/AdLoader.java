package app.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;

import app.base.api.ApiBase;

/**
 * Loads the placements through the ad SDK. The screens call it only for enabled placements;
 * preload is called for every one.
 */
public class AdLoader {
    public static void preload(Context context, String placementKey, String scene) {
        if (AdConfigManager.getInstance().getConfig(placementKey).enable) {
            Log.d("AdLoader", "preload " + placementKey + " for " + scene);
        }
    }

    public static MATNative loadNative(Activity activity, ViewGroup container, String placementId, String scene) {
        return new MATNative();
    }

    public static MATInterstitial loadInterstitial(Activity activity, String placementId, AdListener listener, String scene, ApiBase callback) {
        return new MATInterstitial();
    }

    public static void showSplash(Activity activity, ViewGroup container, String placementId, ApiBase callback) {
    }
}
