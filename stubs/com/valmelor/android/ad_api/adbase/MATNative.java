// Stand-in for the maker's ad SDK (com.valmelor.android.ad_api), which is not rebuilt: no ad ever shows.
package com.valmelor.android.ad_api.adbase;

/** A native ad; it shows nothing. */
public class MATNative {
    public void destroy() {
    }
}
