/*
 * Holds configuration data: on/off feature switches and an ad timing bean under config, and one
 * PlacementBean per ad slot under adkey. Config and Adkey are inner, non-static classes, so
 * building one directly needs an enclosing ConfigBean instance.
 */
package com.valmelor.android.wifimaster.bean;

import com.valmelor.android.ad_api.bean.AdHomeTimeBean;
import com.valmelor.android.ad_api.bean.PlacementBean;

public class ConfigBean {
    /**
     * audit is false until written; config and adkey start null, so readers check them before use.
     */
    public boolean audit = false;
    public Config config;
    public Adkey adkey;

    public class Config {
        public boolean mi_android_id;
        public boolean keepalive;
        public boolean keepalive_icon;
        public boolean wallpaper;
        public boolean huawei_ad;
        public boolean news;
        public boolean video;
        public boolean download;
        public boolean dialog;
        public AdHomeTimeBean ad_home;
        public boolean waterfall;
        public boolean reader;
    }

    public class Adkey {
        public PlacementBean ad_splash;
        public PlacementBean ad_home_page;
        public PlacementBean ad_lock;
        public PlacementBean ad_unlock_page;
        public PlacementBean ad_exit;
        public PlacementBean ad_vitro_native;
        public PlacementBean ad_vitro_video;
        public PlacementBean ad_back_page;
        public PlacementBean ad_end_native;
        public PlacementBean ad_clear_deep;
        public PlacementBean ad_main;
        public PlacementBean ad_scan_video;
    }
}
