/*
 * Finds the RecyclerView of nearby networks once in the included list layout. ActivityMainBinding
 * builds this binding through HomeWifilistViewBindingImpl and exposes it as wifiList.
 */
package app.wifi.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.android.wifimasterpro.R;

/** Binding of home_wifilist_view: the list of nearby networks. */
public class HomeWifilistViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected HomeWifilistViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
