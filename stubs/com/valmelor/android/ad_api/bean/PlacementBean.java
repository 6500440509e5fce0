// Stand-in for the maker's ad SDK (com.valmelor.android.ad_api), which is not rebuilt: no ad ever shows.
package com.valmelor.android.ad_api.bean;

/** One ad placement of the remote config: whether it is on, and its id. */
public class PlacementBean {
    public boolean enable;
    public String placementId = "";
}
