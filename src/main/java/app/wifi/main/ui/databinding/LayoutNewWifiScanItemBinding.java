/*
 * Shows one scanned network in a list row. setBean stores the bean and at once runs
 * executeBindings, which writes the name, a signal-and-security line and the connection state into
 * the three labels.
 */
package app.wifi.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimaster.bean.MWiFiListBean;
import com.valmelor.android.wifimasterpro.R;

/** Binding of layout_new_wifi_scan_item: one scanned network (name, signal, lock, state). */
public class LayoutNewWifiScanItemBinding extends ViewDataBinding {
    public final TextView ssidText;
    public final TextView infoText;
    public final TextView stateText;
    public MWiFiListBean bean;

    protected LayoutNewWifiScanItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ssidText = root.findViewById(R.id.ssidText);
        infoText = root.findViewById(R.id.infoText);
        stateText = root.findViewById(R.id.stateText);
    }

    public static LayoutNewWifiScanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_new_wifi_scan_item, parent, attachToParent);
    }

    public void setBean(MWiFiListBean bean) {
        this.bean = bean;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // With no bean or no scan result, the labels keep what they held before, such as a
        // recycled row's old text.
        if (bean == null || bean.scanResult == null) {
            return;
        }
        ssidText.setText(bean.scanResult.SSID);
        // wifiLevel 0 gives 强, 1 gives 中, and any other value gives 弱. The line reads, for
        // example, "信号强 · 加密".
        infoText.setText("信号" + (bean.wifiLevel == 0 ? "强" : bean.wifiLevel == 1 ? "中" : "弱")
                + " · " + (bean.isNeedPassword ? "加密" : "开放"));
        // A current network shows 已连接 even when it is also saved. A network that is neither
        // current nor saved gets an empty label.
        stateText.setText(bean.isCurrentWifi ? "已连接" : bean.isConnectPre ? "已保存" : "");
    }
}
