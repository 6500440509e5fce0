/*
 * Holds the accelerate screen's back icon, looked up once from the inflated root. inflate builds
 * the screen's layout through DataBindingUtil with no parent, so the caller attaches the root
 * itself.
 */
package app.shared.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_net_accelerate: the back icon above the NavHostFragment main_fragment. */
public class ActivityNetAccelerateBinding extends ViewDataBinding {
    public final View backButton;

    protected ActivityNetAccelerateBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding that there are no observable fields to watch.
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
    }

    public static ActivityNetAccelerateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_net_accelerate, null, false);
    }
}
