// Stand-in for the maker's ad SDK (com.valmelor.android.ad_api), which is not rebuilt: no ad ever shows.
package com.valmelor.android.ad_api.bean;

/** The home ad's timing in the remote config; nothing reads it here. */
public class AdHomeTimeBean {
}
