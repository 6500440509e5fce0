/*
 * Finds the home header's speed test, acceleration and detection entries once in the included
 * root, as plain Views. ActivityMainBinding builds this binding through HomeGridViewBindingImpl's
 * sibling HomeHeaderViewBindingImpl and exposes it as header.
 */
package app.wifi.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of home_header_view: the speed test, acceleration and detection entries. */
public class HomeHeaderViewBinding extends ViewDataBinding {
    public final View speedButton;
    public final View accelerateButton;
    public final View detectionButton;

    protected HomeHeaderViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches only within the included header's root.
        speedButton = root.findViewById(R.id.speedButton);
        accelerateButton = root.findViewById(R.id.accelerateButton);
        detectionButton = root.findViewById(R.id.detectionButton);
    }
}
