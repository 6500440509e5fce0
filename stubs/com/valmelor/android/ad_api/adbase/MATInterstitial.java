// Stand-in for the maker's ad SDK (com.valmelor.android.ad_api), which is not rebuilt: no ad ever shows.
package com.valmelor.android.ad_api.adbase;

/** An interstitial ad; it shows nothing, so there is no listener to remove. */
public class MATInterstitial {
    public void removeListener(Object listener) {
    }

    public void removeCallback(Object callback) {
    }
}
