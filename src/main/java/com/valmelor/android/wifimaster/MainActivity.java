/*
 * Binds activity_main once in onCreate, points every header, grid and settings button at its
 * screen, and shows nearby networks through an anonymous adapter that reads wifiList. Each
 * onResume rebuilds wifiList in place from WifiManager's scan results and then notifies the
 * adapter. A tapped row opens NetDeatilActivity with its MWiFiListBean as the "detail" extra. Back
 * builds an exit dialog whose buttons go to ExitBackListener and ExitCancelListener, and
 * ExitDialogCallback gives those listeners this activity.
 */
package com.valmelor.android.wifimaster;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.android.wifimaster.bean.MWiFiListBean;
import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;
import com.valmelor.android.wifimaster.mvvm.anim.CoolActivity;
import com.valmelor.android.wifimaster.mvvm.anim.RubishActivity;
import com.valmelor.android.wifimaster.setting.AbortActivity;
import com.valmelor.android.wifimaster.setting.PolicyActivity;
import com.valmelor.android.wifimaster.setting.PrivacyActivity;
import com.valmelor.android.wifimaster.view.DeepCleaningActivity;
import com.valmelor.android.wifimaster.view.NetAccelerateActivity;
import com.valmelor.android.wifimaster.view.NetDetectionActivity;
import com.valmelor.android.wifimaster.view.NetSpeedActivity;
import com.valmelor.android.wifimasterpro.R;

import app.ui.dialog.DialogHelper;
import app.ui.dialog.ExitBackListener;
import app.ui.dialog.ExitCancelListener;
import app.ui.dialog.TopSpacingDecoration;
import app.wifi.main.ui.databinding.ActivityMainBinding;
import app.wifi.main.ui.databinding.LayoutNewWifiScanItemBinding;
import core.wifi.app.main.util.NetworkUtils;
import d.u.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the feature entries, the nearby WiFi networks and the settings entries. Back asks
 * before leaving the app.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate before anything else reads it; the nested wifiList include holds the
     * RecyclerView and the header, grid and setting includes hold the buttons.
     */
    public ActivityMainBinding binding;
    /**
     * Shared with the adapter, which reads it on every bind and count; loadWifiList clears and
     * refills this same list, so the adapter never needs a new reference.
     */
    public List<MWiFiListBean> wifiList = new ArrayList<>();

    /**
     * Reads wifiList directly, so a change to the list shows only after a notify call such as the
     * one at the end of loadWifiList.
     */
    public RecyclerView.Adapter<WifiHolder> adapter = new RecyclerView.Adapter<WifiHolder>() {
        @Override
        public WifiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, so RecyclerView can add the row
            // itself.
            return new WifiHolder(LayoutNewWifiScanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(WifiHolder holder, int position) {
            // Held in a final local so the click lambda opens the bean bound at this moment, even
            // if the holder is reused later.
            final MWiFiListBean bean = wifiList.get(position);
            holder.binding.setBean(bean);
            // Passes the whole bean, so the detail screen gets the scan result and the flags
            // computed in loadWifiList without scanning again.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, NetDeatilActivity.class).putExtra("detail", bean)));
        }

        @Override
        public int getItemCount() {
            return wifiList.size();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first because every line below reads views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Adds 8 dp of spacing above each row; the list stays empty until onResume calls
        // loadWifiList.
        binding.wifiList.recyclerView.addItemDecoration(new TopSpacingDecoration(AppUtils.dpToPx(this, 8)));
        binding.wifiList.recyclerView.setAdapter(adapter);
        // The three network features skip their loading page when their work finished recently.
        binding.header.speedButton.setOnClickListener(v -> startActivity(new Intent(this, NetSpeedActivity.class).putExtra("isNeedShowPre", !AppUtils.isPageDoneRecently("nettestspeedd"))));
        // Each feature checks its own key, so the speed test, acceleration and detection pages
        // decide on their loading page independently.
        binding.header.accelerateButton.setOnClickListener(v -> startActivity(new Intent(this, NetAccelerateActivity.class).putExtra("isNeedShowPre", !AppUtils.isPageDoneRecently("accelerate"))));
        binding.header.detectionButton.setOnClickListener(v -> startActivity(new Intent(this, NetDetectionActivity.class).putExtra("isNeedShowPre", !AppUtils.isPageDoneRecently("netdetection"))));
        binding.grid.coolButton.setOnClickListener(v -> CoolActivity.launch(this));
        binding.grid.cleanButton.setOnClickListener(v -> startActivity(new Intent(this, RubishActivity.class)));
        binding.grid.deepCleanButton.setOnClickListener(v -> startActivity(new Intent(this, DeepCleaningActivity.class)));
        binding.grid.protectButton.setOnClickListener(v -> PolicyActivity.startWifiProtection(this));
        binding.setting.aboutButton.setOnClickListener(v -> AbortActivity.start(this));
        binding.setting.privacySettingButton.setOnClickListener(v -> PrivacyActivity.start(this));
        binding.setting.privacyPolicyButton.setOnClickListener(v -> PolicyActivity.startPrivacyPolicy(this));
        binding.setting.userAgreementButton.setOnClickListener(v -> PolicyActivity.startUserAgreement(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every return to the screen, so a network joined on another screen shows as
        // current without a manual refresh.
        loadWifiList();
    }

    /** Fills the list from the latest scan results. */
    public void loadWifiList() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String currentSsid = NetworkUtils.getSsid(this);
        // Saved networks are only queried with fine-location permission, as on the detail screen.
        List<WifiConfiguration> configuredNetworks = AppUtils.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ? null : wifiManager.getConfiguredNetworks();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        // Clearing before the loop means a null scan result still leaves an empty list, which
        // notifyDataSetChanged then shows.
        wifiList.clear();
        for (int i = 0; scanResults != null && i < scanResults.size(); i++) {
            MWiFiListBean bean = new MWiFiListBean();
            bean.scanResult = scanResults.get(i);
            // Compares the raw scan SSID with NetworkUtils' result; a null currentSsid makes
            // equals return false, so no row is marked.
            bean.isCurrentWifi = bean.scanResult.SSID.equals(currentSsid);
            for (int j = 0; configuredNetworks != null && j < configuredNetworks.size(); j++) {
                // Saved SSIDs are wrapped in double quotes.
                String savedSsid = configuredNetworks.get(j).SSID;
                // Strips every double quote before comparing: a saved SSID of "\"Home\"" becomes
                // Home and matches a scan SSID of Home. The loop does not stop at a match; a later
                // match just sets the flag again.
                if (!TextUtils.isEmpty(savedSsid) && savedSsid.replace("\"", "").equals(bean.scanResult.SSID)) {
                    bean.isConnectPre = true;
                }
            }
            // calculateSignalLevel gives 2 for the strongest of three levels; the bean counts 0 as strong.
            bean.wifiLevel = 2 - WifiManager.calculateSignalLevel(bean.scanResult.level, 3);
            String capabilities = bean.scanResult.capabilities;
            // Any one of the four markers marks the network as needing a password:
            // "[WPA2-PSK-CCMP][ESS]" contains PSK and gives true, while "[ESS]" gives false.
            bean.isNeedPassword = capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE");
            wifiList.add(bean);
        }
        // The list was rebuilt as a whole, so there are no per-item changes to report.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Inflated without a parent because the dialog helper hosts it.
        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog_layout, null);
        DialogHelper dialogHelper = new DialogHelper();
        // Set before createDialog so the exit path can reach this activity through the callback.
        dialogHelper.exitListener = new ExitDialogCallback(this);
        Dialog dialog = dialogHelper.createDialog(this, view, true);
        view.findViewById(R.id.exit).setOnClickListener(new ExitBackListener(dialogHelper, dialog));
        view.findViewById(R.id.cacel).setOnClickListener(new ExitCancelListener(dialogHelper, dialog));
        dialog.show();
    }

    /** Leaves the app from the exit dialog. */
    public static void exitApp(MainActivity mainActivity) {
        // Finishes only this activity, the one held by the dialog's callback.
        mainActivity.finish();
    }

    /** The exit dialog's callback: ExitBackListener reaches this screen through it. */
    public static class ExitDialogCallback implements DialogHelper.ExitCallback {
        public final MainActivity mainActivity;

        public ExitDialogCallback(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can set the bean without looking up views.
     */
    public static class WifiHolder extends RecyclerView.ViewHolder {
        public final LayoutNewWifiScanItemBinding binding;

        public WifiHolder(LayoutNewWifiScanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
