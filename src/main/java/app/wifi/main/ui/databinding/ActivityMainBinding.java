/*
 * Builds the main screen's binding from four included layouts. Each included root is found by id
 * and wrapped in its own binding class, so the screen reaches every entry through header, grid,
 * wifiList and setting.
 */
package app.wifi.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import app.databinding.impl.FragmentSettingBindingImpl;
import app.databinding.impl.HomeGridViewBindingImpl;
import app.databinding.impl.HomeHeaderViewBindingImpl;
import app.databinding.impl.HomeWifilistViewBindingImpl;

/** Binding of activity_main: the main screen made of its four included parts. */
public class ActivityMainBinding extends ViewDataBinding {
    public final HomeHeaderViewBinding header;
    public final HomeGridViewBinding grid;
    public final HomeWifilistViewBinding wifiList;
    public final FragmentSettingBinding setting;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The fields are typed by the base bindings, while the Impl subclasses are what get
        // created. Each shares this binding's DataBindingComponent.
        header = new HomeHeaderViewBindingImpl(bindingComponent, root.findViewById(R.id.header));
        grid = new HomeGridViewBindingImpl(bindingComponent, root.findViewById(R.id.grid));
        wifiList = new HomeWifilistViewBindingImpl(bindingComponent, root.findViewById(R.id.wifiList));
        setting = new FragmentSettingBindingImpl(bindingComponent, root.findViewById(R.id.setting));
    }
}
