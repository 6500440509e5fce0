package com.valmelor.android.wifimaster;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.databinding.DataBindingUtil;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import app.databinding.AppDataBinderMapper;
import app.event.SharedPrefsManager;
import app.oaid.OaidCallback;
import core.wifi.app.main.receiver.NetStatusReceiver;
import d.u.AppUtils;

public class TheApplication extends Application {
    public static TheApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppUtils.appContext = appContext;
        MMKV.initialize(this);
        DataBindingUtil.setMapper(new AppDataBinderMapper());
        // Posts the network type to the "/net_status" channel on every connectivity change.
        registerReceiver(new NetStatusReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // A user who agreed on an earlier launch: ask for the OAID at once (the agree tap asks on
        // the first launch).
        if (!SharedPrefsManager.getInstance().prefs.getBoolean("isfirstlancher", true)) {
            UMConfigure.getOaid(this, new OaidCallback());
        }
    }
}
