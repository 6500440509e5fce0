/*
 * Finds the debug screen's ViewPager2 once in the root view and exposes it as a field. The 0
 * passed to super shows that no observable fields are watched.
 */
package app.wifi.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_debug: the debug pager. */
public class ActivityDebugBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;

    protected ActivityDebugBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
