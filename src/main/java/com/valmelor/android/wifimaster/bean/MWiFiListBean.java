/*
 * Wraps one Wi-Fi scan result with the flags a list and a detail screen need: whether it was
 * connected before, whether it is the current network, a sort rank, a signal bucket and whether it
 * needs a password. It is Parcelable so it can travel as an Intent extra, and writeToParcel and
 * the Parcel constructor form a pair that must keep the same field order.
 */
package com.valmelor.android.wifimaster.bean;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.base.model.bean.BaseBean;

public class MWiFiListBean extends BaseBean implements Parcelable {
    public boolean isConnectPre;
    public boolean isCurrentWifi;
    public ScanResult scanResult;
    /**
     * Beans made with the no-argument constructor start with rank 1; the Parcel constructor
     * replaces it with the written value.
     */
    public int sortLevel = 1;
    public int wifiLevel;//0-强，1-中，2-弱
    public boolean isNeedPassword;//是否需要密码

    public MWiFiListBean(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a byte counts as true when it
     * is nonzero.
     */
    public MWiFiListBean(Parcel in) {
        isConnectPre = in.readByte() != 0;
        isCurrentWifi = in.readByte() != 0;
        scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        sortLevel = in.readInt();
        wifiLevel = in.readInt();
        isNeedPassword = in.readByte() != 0;
    }

    public boolean isNeedPassword() {
        return isNeedPassword;
    }

    public void setNeedPassword(boolean needPassword) {
        isNeedPassword = needPassword;
    }

    public int getWifiLevel() {
        return wifiLevel;
    }

    public void setWifiLevel(int wifiLevel) {
        this.wifiLevel = wifiLevel;
    }

    public int getSortLevel() {
        return sortLevel;
    }

    public void setSortLevel(int sortLevel) {
        this.sortLevel = sortLevel;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public boolean isCurrentWifi() {
        return isCurrentWifi;
    }

    public void setCurrentWifi(boolean currentWifi) {
        isCurrentWifi = currentWifi;
    }

    public boolean isConnectPre() {
        return isConnectPre;
    }

    public void setConnectPre(boolean connectPre) {
        isConnectPre = connectPre;
    }

    @Override
    public String toString() {
        // Reads scanResult.SSID directly, so it needs a non-null scanResult.
        return "MWiFiListBean{" +
                "isConnectPre=" + isConnectPre +
                ", isCurrentWifi=" + isCurrentWifi +
                ", scanResult=" + scanResult.SSID +
                ", sortLevel=" + sortLevel +
                ", wifiLevel=" + wifiLevel +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; scanResult is written as a
        // nested Parcelable.
        dest.writeByte((byte) (isConnectPre ? 1 : 0));
        dest.writeByte((byte) (isCurrentWifi ? 1 : 0));
        dest.writeParcelable(scanResult, flags);
        dest.writeInt(sortLevel);
        dest.writeInt(wifiLevel);
        dest.writeByte((byte) (isNeedPassword ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild beans, for example when an activity reads one back with
     * getParcelableExtra.
     */
    public static final Creator<MWiFiListBean> CREATOR = new Creator<MWiFiListBean>() {
        @Override
        public MWiFiListBean createFromParcel(Parcel in) {
            return new MWiFiListBean(in);
        }

        @Override
        public MWiFiListBean[] newArray(int size) {
            return new MWiFiListBean[size];
        }
    };
}
