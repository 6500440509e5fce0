/*
 * Exposes just the back icon of activity_net_speed; the speed test pages live in the nav host
 * fragment and bind themselves.
 */
package core.wifi.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_net_speed: the back icon over the NavHostFragment main_fragment. */
public class ActivityNetSpeedBinding extends ViewDataBinding {
    public final View backButton;

    protected ActivityNetSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
    }

    public static ActivityNetSpeedBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_net_speed, null, false);
    }
}
