/*
 * Handles the dialog's sure button. It takes the typed password, dismisses the dialog and starts
 * the activity's connecting step. It then builds a WifiConfiguration from the bean's scan result
 * and asks WifiConnector to connect with the quoted SSID.
 */
package app.wifi.main.ui.detail;

import android.net.wifi.WifiConfiguration;
import android.view.View;

import com.valmelor.android.wifimaster.bean.MWiFiListBean;
import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;

import app.wifi.main.ui.util.WifiConnector;
import d.u.AppUtils;

/** The password dialog's sure: closes it and connects to the bean's network with the typed password. */
public class SureClickListener implements View.OnClickListener {
    public final NetDeatilActivity activity;
    public final MWiFiListBean bean;

    public SureClickListener(NetDeatilActivity activity, MWiFiListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The password is read before the dialog is dismissed and passed on unchanged, so an empty
        // field sends an empty password.
        String password = activity.passwordEdit.getText().toString();
        activity.passwordDialog.dismiss();
        activity.startConnecting();
        WifiConfiguration config = WifiConnector.buildConfig(bean.getScanResult());
        WifiConnector.connect(AppUtils.quoted(bean.getScanResult().SSID), password, config);
    }
}
