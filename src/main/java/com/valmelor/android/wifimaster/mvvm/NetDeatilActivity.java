/*
 * Shows one scanned Wi-Fi network from the detail extra and lets the user connect to it or open a
 * network check. The connect button takes one of three paths; the two direct ones call
 * startConnecting, which flips to the animation page, observes the connect state and posts a
 * 3-second timeout on the shared main handler. While isConnecting is true, back opens an exit
 * confirmation instead of finishing. The detect button stores the check time in MMKV under the
 * SSID, which onCreate reads to hide the check hint for 30 minutes.
 */
package com.valmelor.android.wifimaster.mvvm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.wifimaster.TheApplication;
import com.valmelor.android.wifimaster.bean.MWiFiListBean;
import com.valmelor.android.wifimaster.view.NetDetectionActivity;
import com.valmelor.android.wifimasterpro.R;
import com.tencent.mmkv.MMKV;

import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.wifi.core.ui.base.BaseDetailActivity;
import app.wifi.main.ui.databinding.ActivityNetDeatilBinding;
import app.wifi.main.ui.detail.CancelClickListener;
import app.wifi.main.ui.detail.ConnectStateObserver;
import app.wifi.main.ui.detail.ConnectTimeoutTask;
import app.wifi.main.ui.detail.SureClickListener;
import app.wifi.main.ui.detail.receiver.WifiStateReceiver;
import app.wifi.main.ui.detail.viewmodel.WifiDetailViewModel;
import app.ui.dialog.DialogHolder;
import app.ui.dialog.NetDetailBackListener;
import app.ui.dialog.NetDetailDismissListener;
import app.wifi.main.ui.util.WifiConnector;

import d.u.AppUtils;

import java.util.List;

public class NetDeatilActivity extends BaseDetailActivity {
    public ActivityNetDeatilBinding binding;
    /**
     * Rebuilt from the detail extra; null when the extra is absent, which is why each use checks
     * it.
     */
    public MWiFiListBean detailBean;
    /**
     * A new dialog is built each time the password path runs; onDestroy dismisses only the latest
     * one.
     */
    public AlertDialog passwordDialog;//密码框
    public WifiStateReceiver wifiStateReceiver;
    public EditText passwordEdit;
    public AppCompatTextView cancelButton, sureButton;
    /**
     * This handler is static, so onDestroy removes the tasks posted to it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set true in startConnecting once the switcher flips; the toolbar back button and onKeyDown
     * read it to choose between finishing and confirming.
     */
    public boolean isConnecting = false;
    public String tag = "NetDeatilActivity";
    /**
     * Created on the first back press while connecting and reused; its callback and dialog are
     * replaced on every such press.
     */
    public DialogHolder exitDialogHelper;

    public WifiDetailViewModel wifiDetailViewModel;
    /**
     * When non-null, onDestroy detaches adListener and adCallback from it.
     */
    public MATInterstitial interstitialAd;

    public boolean pendingFlag = false;
    public AdListener adListener = new AdListener() {
    };

    public ApiBase adCallback = new ApiBase() {
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_net_deatil);
        detailBean = getIntent().getParcelableExtra("detail");
        wifiDetailViewModel = new ViewModelProvider(this).get(WifiDetailViewModel.class);
        binding.toolbarLayout.titleText.setText("网络详情");
        // While connecting, this calls onKeyDown with a null event; the back key code still takes
        // the confirmation branch, so the null never reaches super.
        binding.toolbarLayout.backButton.setOnClickListener(view -> {
            if (isConnecting) {
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            } else {
                finish();
            }
        });
        // Without a bean and scan result, the labels and connect button keep whatever the layout
        // sets.
        if (detailBean != null && detailBean.getScanResult() != null) {
            // 除非该网络在30分钟内检测过，否则显示检测提示
            String recentSsid = detailBean.getScanResult().SSID;
            boolean showDetectHint = true;
            // An empty SSID skips the lookup, so the hint is always shown for it.
            if (!TextUtils.isEmpty(recentSsid)) {
                long lastDetectTime = MMKV.defaultMMKV().decodeLong(recentSsid, -1L);
                // Example: a check 10 minutes ago gives 600000 ms, below 1800000, so the hint
                // hides; at 31 minutes it shows again, and a missing key (-1) always shows it.
                if (lastDetectTime >= 0L && System.currentTimeMillis() - lastDetectTime < 1800000L) {
                    showDetectHint = false;
                }
            }
            binding.recentHint.setVisibility(showDetectHint ? View.VISIBLE : View.GONE);
            binding.nameText.setText("WiFi名称：" + detailBean.getScanResult().SSID);
            // Any level other than 0, 1 or 2, such as 3 or -1, also shows the strong label.
            binding.signalText.setText("信号强度：" + (detailBean.getWifiLevel() == 0 ? "强" :
                    detailBean.getWifiLevel() == 1 ? "中" : detailBean.getWifiLevel() == 2 ? "弱" : "强"));
            binding.encryptText.setText("加密方式：" + (detailBean.isNeedPassword() ? "有" : "无"));
            binding.connectButton.setVisibility(detailBean.isCurrentWifi() ? View.GONE : View.VISIBLE);
        }
        binding.connectButton.setOnClickListener(view -> {
            // Order matters: a previously connected network takes the saved-config path even if it
            // needs a password; the password flag is checked only otherwise.
            if (detailBean != null) {
                //该wifi是否已被连接过 直接连接
                if (detailBean.isConnectPre()) {
                    // Runs before the permission check, so the animation and timeout start even if
                    // no saved network gets enabled below.
                    startConnecting();
                    // Scan results carry the bare SSID while saved configurations quote it, so the
                    // match below strips quotes: a saved "Home" becomes Home and matches.
                    String ssid=detailBean.getScanResult().SSID;
                    WifiManager mWifiManager = (WifiManager) TheApplication.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    int result = ContextCompat.checkSelfPermission(TheApplication.instance.getApplicationContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    // Without the fine location grant the saved-network lookup is skipped
                    // entirely.
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        WifiConfiguration existingConfig = null;
                        List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();

                        // The list is null while Wi-Fi is off, and then nothing matches.
                        for (int i = 0; configuredNetworks != null && i < configuredNetworks.size(); i++) {
                            WifiConfiguration config = configuredNetworks.get(i);

                            if (!TextUtils.isEmpty(config.SSID)
                                    && config.SSID.replace("\"", "").equals(ssid)) {
                                existingConfig = config;
                                break;
                            }
                        }
                        if (existingConfig != null) {
                            AppUtils.log("connectToWifiNoPass -> networkId = " + existingConfig.networkId);
                            // The connection attempt happens inside this log call, with true
                            // asking the platform to disable other networks, so removing the log
                            // line removes the connect.
                            AppUtils.log("connectToWifiNoPass -> enableNetwork = " + mWifiManager.enableNetwork(existingConfig.networkId, true));
                        }
                    }
                } else if (!detailBean.isNeedPassword()) {//不需要密码直接连接
                    startConnecting();
                    WifiConfiguration config = WifiConnector.buildConfig(detailBean.getScanResult());
                    // Open network: the config comes from the scan result, and the SSID is wrapped
                    // in quotes with an empty password.
                    WifiConnector.connect(AppUtils.quoted(detailBean.getScanResult().SSID), "", config);
                } else {
                    //需要密码，弹出输入框
                    View passwordView = LayoutInflater.from(this).inflate(R.layout.layout_wifi_password, null);
                    passwordEdit = passwordView.findViewById(R.id.mWifiPassEt);
                    cancelButton = passwordView.findViewById(R.id.cancelButton);
                    sureButton = passwordView.findViewById(R.id.sureButton);
                    cancelButton.setOnClickListener(new CancelClickListener(this));
                    sureButton.setOnClickListener(new SureClickListener(this, detailBean));
                    passwordDialog = new AlertDialog.Builder(this)
                            .setView(passwordView)
                            .create();
                    if (!passwordDialog.isShowing() && !isFinishing()) {
                        passwordDialog.show();
                        Window win = passwordDialog.getWindow();
                        int screenWidth = TheApplication.instance.getResources().getDisplayMetrics().widthPixels;
                        WindowManager.LayoutParams params = passwordDialog.getWindow().getAttributes();
                        // Width is the screen width minus 60 dp, rounded: 1080 px at density 3
                        // gives 1080 - 180 = 900 px, and the height keeps its current value; it is
                        // set after show().
                        win.setLayout(screenWidth - (int) (60 * getResources().getDisplayMetrics().density + 0.5f), params.height);
                    }
                }
            }
        });
        binding.detectButton.setOnClickListener(view -> {
            if (detailBean != null && detailBean.getScanResult() != null)
                MMKV.defaultMMKV().encode(detailBean.getScanResult().SSID, System.currentTimeMillis());
            startActivity(new Intent(NetDeatilActivity.this, NetDetectionActivity.class));
            finish();
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        wifiStateReceiver = new WifiStateReceiver();
        registerReceiver(wifiStateReceiver, intentFilter);

        // Preloads two ad slots, each paired with a scene name, while the detail is shown.
        AdLoader.preload(getApplication(), "ad_scan_video", "ad_connect_scan");
        AdLoader.preload(getApplication(), "ad_end_native", "ad_connect_end");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When not connecting, back finishes the screen and is consumed.
        if (!isConnecting && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Reached only while connecting, since the idle back case has already returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitDialogHelper == null) exitDialogHelper = new DialogHolder();
            AppUtils.onEvent("wifi_back_click");
            AppUtils.log("NetDetail", "leftBack");
            // Each press replaces the callback and builds a new dialog, so the holder always
            // refers to the latest pair.
            exitDialogHelper.callback = new BackDialogCallback(this);
            // 退出确认弹窗
            if (!isFinishing()) {
                View exitView = LayoutInflater.from(this).inflate(R.layout.exit_dialog_layout, null);
                exitView.findViewById(R.id.exit).setOnClickListener(new NetDetailBackListener(exitDialogHelper));
                exitView.findViewById(R.id.cacel).setOnClickListener(new NetDetailDismissListener(exitDialogHelper));
                exitDialogHelper.dialog = new AlertDialog.Builder(this).setView(exitView).create();
                if (!exitDialogHelper.dialog.isShowing()) {
                    // Failures while showing or sizing are only printed; the press stays consumed.
                    try {
                        exitDialogHelper.dialog.show();
                        Window window = exitDialogHelper.dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.gravity = Gravity.CENTER;
                            // 70% of the screen width, so 1080 px gives 756 px, centered on a
                            // transparent background.
                            attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
                            exitDialogHelper.dialog.getWindow().setAttributes(attributes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        } else if (event == null) {
            // A null event for any other key is consumed without reaching super.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void startConnecting() {  //开始连接
        // 开始播放动画
        if (binding.viewSwitcher.getNextView() instanceof ConstraintLayout) {
            binding.viewSwitcher.showNext();
            if (!isConnecting) {
                binding.animationView.setAnimation("connect/data.json");
                binding.animationView.setImageAssetsFolder("connect/images");
                binding.animationView.playAnimation();
                isConnecting = true;// 标志位
            }
        }
        // Each call adds another observer and posts another 3000 ms timeout task, whether or not
        // the view flipped.
        AppUtils.getWifiConnectState().observe(this, new ConnectStateObserver(this));
        mainHandler.postDelayed(new ConnectTimeoutTask(this), 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        // 确保在活动销毁时停止播放动画
        if (binding.animationView != null) {
            binding.animationView.cancelAnimation();
        }
        if (wifiStateReceiver != null) {
            unregisterReceiver(wifiStateReceiver);
        }
        if (exitDialogHelper != null) {
            exitDialogHelper.dismiss();
        }
        // The 3-second timeout tasks hold this activity, so they go with it.
        mainHandler.removeCallbacksAndMessages(null);

        if (interstitialAd != null) {
            interstitialAd.removeListener(adListener);
            interstitialAd.removeCallback(adCallback);
        }
    }

    /** The exit dialog's callback: NetDetailBackListener reads the activity from it. */
    public static class BackDialogCallback implements DialogHolder.NetDetailCallback {
        /**
         * Holds the activity for as long as the DialogHolder keeps this callback.
         */
        public final NetDeatilActivity activity;

        public BackDialogCallback(NetDeatilActivity activity) {
            this.activity = activity;
        }
    }
}
