/*
 * Same pattern as the detection binding: views found by id in the constructor, two stored
 * variables, and executeBindings copying them into texts. Only wifiInfo is passed to follow;
 * header is just stored, so a later change to header.title appears only when executeBindings runs
 * again. The speed test button and ad container are looked up for the screen to use and are never
 * touched here.
 */
package core.wifi.app.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import core.wifi.app.main.model.wifi.WifiInfo;
import core.wifi.app.main.viewmodel.HeaderViewModel;

/** Binding of activity_net_detection_detail: the header title and the detected network. */
public class ActivityNetDetectionDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView ssidText;
    public final TextView ipText;
    public final TextView macText;
    public final TextView netmaskText;
    public final Button speedTestButton;
    public final FrameLayout adContainer;
    public HeaderViewModel header;
    public WifiInfo wifiInfo;

    protected ActivityNetDetectionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.titleText);
        ssidText = root.findViewById(R.id.ssidText);
        ipText = root.findViewById(R.id.ipText);
        macText = root.findViewById(R.id.macText);
        netmaskText = root.findViewById(R.id.netmaskText);
        speedTestButton = root.findViewById(R.id.speedTestButton);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public void setHeader(HeaderViewModel header) {
        this.header = header;
        // Unlike setWifiInfo, no follow call, so only this call and later binding passes apply the
        // title.
        executeBindings();
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
        follow(wifiInfo);
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Each variable is applied only once it has been set; the other block's views keep their
        // layout text.
        if (header != null) {
            titleText.setText(header.title);
        }
        if (wifiInfo != null) {
            ssidText.setText(wifiInfo.ssid);
            ipText.setText(wifiInfo.ip);
            macText.setText(wifiInfo.mac);
            netmaskText.setText(wifiInfo.netmask);
        }
    }
}
