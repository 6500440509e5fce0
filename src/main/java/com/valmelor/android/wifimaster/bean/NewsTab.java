/*
 * Pairs a news tab title with its channel id. Although it extends BaseObservable, the setters only
 * assign the fields and raise no change notification.
 */
package com.valmelor.android.wifimaster.bean;

import androidx.databinding.BaseObservable;

public class NewsTab extends BaseObservable {

    public NewsTab(String tabTitle, int tabChannelId) {
        this.tabTitle = tabTitle;
        this.tabChannelId = tabChannelId;
    }

    public String tabTitle;
    public int tabChannelId;


    public int getTabChannelId() {
        return tabChannelId;
    }

    public void setTabChannelId(int tabChannelId) {
        this.tabChannelId = tabChannelId;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String toString() {
        // Renders the int channel id inside single quotes, the same way as the title.
        return "NewsTab{" +
                "tabTitle='" + tabTitle + '\'' +
                ", tabChannelId='" + tabChannelId + '\'' +
                '}';
    }
}
