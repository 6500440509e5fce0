package app.ad;

import com.valmelor.android.ad_api.adbase.MRewardAd;
import com.valmelor.android.ad_api.bean.PlacementBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad placements of the remote config. No config server is reached here, so every placement
 * answers disabled with an empty placementId and each screen takes its no-ad branch.
 */
public class AdConfigManager {
    public static AdConfigManager instance = new AdConfigManager();
    /** One reward ad per placement id, reused across taps. */
    public final Map<String, MRewardAd> rewardAds = new HashMap<>();

    public static AdConfigManager getInstance() {
        return instance;
    }

    public PlacementBean getConfig(String key) {
        return new PlacementBean();
    }
}
