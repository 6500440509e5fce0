/*
 * Finds the home grid's four entry views once in the included layout's root. ActivityMainBinding
 * creates this binding through HomeGridViewBindingImpl and exposes it as grid.
 */
package app.wifi.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of home_grid_view: the cooling, clean, deep clean and anti-freeload entries. */
public class HomeGridViewBinding extends ViewDataBinding {
    public final View coolButton;
    public final View cleanButton;
    public final View deepCleanButton;
    public final View protectButton;

    protected HomeGridViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // These are typed as plain Views, so only View methods such as click listeners are
        // reachable without a cast.
        coolButton = root.findViewById(R.id.coolButton);
        cleanButton = root.findViewById(R.id.cleanButton);
        deepCleanButton = root.findViewById(R.id.deepCleanButton);
        protectButton = root.findViewById(R.id.protectButton);
    }
}
