/*
 * Finds the privacy screen's two switches, its title and its back icon once in the root view and
 * exposes them as fields. setState keeps the state object and runs no binding.
 */
package app.wifi.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimaster.weight.SwitchButton;
import com.valmelor.android.wifimasterpro.R;

import app.wifi.core.ui.model.PrivacyState;

/** Binding of activity_privacy: the notification and location switches and the title bar. */
public class PrivacyBinding extends ViewDataBinding {
    public final SwitchButton notificationSwitch;
    public final SwitchButton locationSwitch;
    public final TextView titleText;
    public final View backIcon;
    public PrivacyState state;

    protected PrivacyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The switches are the app's own SwitchButton views. Each is looked up by id, and
        // findViewById gives null if the layout lacks that id.
        notificationSwitch = root.findViewById(R.id.notificationSwitch);
        locationSwitch = root.findViewById(R.id.locationSwitch);
        titleText = root.findViewById(R.id.titleText);
        backIcon = root.findViewById(R.id.backIcon);
    }

    /** The state shows nothing, so it is only stored. */
    public void setState(PrivacyState state) {
        this.state = state;
    }
}
