/*
 * Looks up each view once by id in the constructor and holds two variables, viewModel and
 * wifiInfo. Each setter stores its value, passes the value or its LiveData to follow, and calls
 * executeBindings. executeBindings copies the network fields and three status strings into text
 * views. The twelve loading and done icons, the animation and the progress text are only looked up
 * here, so the screen using this binding must drive them.
 */
package core.wifi.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

import core.wifi.app.main.model.wifi.WifiInfo;
import core.wifi.app.main.viewmodel.DetectionViewModel;

/** Binding of activity_net_detection: the animation, the network's fields and the six checks. */
public class ActivityNetDetectionBinding extends ViewDataBinding {
    public final View backButton;
    public final LottieAnimationView lottieView;
    public final TextView progressText;
    public final TextView statusText;
    public final TextView ipText;
    public final TextView macText;
    public final TextView netmaskText;
    public final TextView ssidText;
    /**
     * Shows a check's state from the view model's fifthItemLoading, updated in executeBindings.
     */
    public final TextView fifthItemText;
    public final TextView sixthItemText;
    /**
     * Loading and done icons come in pairs numbered 1 to 6, one pair per check; this binding never
     * changes their visibility.
     */
    public final ImageView loadingIcon1;
    public final ImageView loadingIcon2;
    public final ImageView loadingIcon3;
    public final ImageView loadingIcon4;
    public final ImageView loadingIcon5;
    public final ImageView loadingIcon6;
    public final ImageView doneIcon1;
    public final ImageView doneIcon2;
    public final ImageView doneIcon3;
    public final ImageView doneIcon4;
    public final ImageView doneIcon5;
    public final ImageView doneIcon6;
    /**
     * Null until setViewModel runs; executeBindings skips the status texts while it is null.
     */
    public DetectionViewModel viewModel;
    /**
     * Null until setWifiInfo runs; the four network texts stay as laid out until then.
     */
    public WifiInfo wifiInfo;

    protected ActivityNetDetectionBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the count of locally followed fields.
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        lottieView = root.findViewById(R.id.lottieView);
        progressText = root.findViewById(R.id.progressText);
        statusText = root.findViewById(R.id.statusText);
        ipText = root.findViewById(R.id.ipText);
        macText = root.findViewById(R.id.macText);
        netmaskText = root.findViewById(R.id.netmaskText);
        ssidText = root.findViewById(R.id.ssidText);
        fifthItemText = root.findViewById(R.id.fifthItemText);
        sixthItemText = root.findViewById(R.id.sixthItemText);
        loadingIcon1 = root.findViewById(R.id.loadingIcon1);
        loadingIcon2 = root.findViewById(R.id.loadingIcon2);
        loadingIcon3 = root.findViewById(R.id.loadingIcon3);
        loadingIcon4 = root.findViewById(R.id.loadingIcon4);
        loadingIcon5 = root.findViewById(R.id.loadingIcon5);
        loadingIcon6 = root.findViewById(R.id.loadingIcon6);
        doneIcon1 = root.findViewById(R.id.doneIcon1);
        doneIcon2 = root.findViewById(R.id.doneIcon2);
        doneIcon3 = root.findViewById(R.id.doneIcon3);
        doneIcon4 = root.findViewById(R.id.doneIcon4);
        doneIcon5 = root.findViewById(R.id.doneIcon5);
        doneIcon6 = root.findViewById(R.id.doneIcon6);
    }

    public static ActivityNetDetectionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must set the root view itself, for
        // example as the content view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_net_detection, null, false);
    }

    public void setViewModel(DetectionViewModel viewModel) {
        this.viewModel = viewModel;
        // The view model is dereferenced here, so passing null throws before anything is stored.
        follow(viewModel.scanning);
        follow(viewModel.fifthItemLoading);
        follow(viewModel.sixthItemLoading);
        executeBindings();
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
        // Follows the WifiInfo object itself rather than single fields.
        follow(wifiInfo);
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (wifiInfo != null) {
            ipText.setText(wifiInfo.ip);
            macText.setText(wifiInfo.mac);
            netmaskText.setText(wifiInfo.netmask);
            ssidText.setText(wifiInfo.ssid);
        }
        if (viewModel != null) {
            // Only an explicit false shows the finished text; null, before any value is posted, or
            // true shows the in-progress text.
            statusText.setText(Boolean.FALSE.equals(viewModel.scanning.getValue()) ? "检测完成" : "正在检测网络…");
            // Same rule per check: fifthItemLoading must be false for 安全, and null still shows
            // 检测中.
            fifthItemText.setText(Boolean.FALSE.equals(viewModel.fifthItemLoading.getValue()) ? "安全" : "检测中");
            sixthItemText.setText(Boolean.FALSE.equals(viewModel.sixthItemLoading.getValue()) ? "安全" : "检测中");
        }
    }
}
