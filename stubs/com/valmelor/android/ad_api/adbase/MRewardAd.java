// Stand-in for the maker's ad SDK (com.valmelor.android.ad_api), which is not rebuilt: no ad ever shows.
package com.valmelor.android.ad_api.adbase;

/** A rewarded video ad; show() plays nothing and rewards nothing. */
public class MRewardAd {
    public void show() {
    }
}
