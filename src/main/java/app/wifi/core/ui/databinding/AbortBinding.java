/*
 * Finds the version label once in this layout's root view and keeps it for the screen to fill. The
 * 0 passed to super means no observable fields are watched.
 */
package app.wifi.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_abort: the version label. */
public class AbortBinding extends ViewDataBinding {
    public final TextView versionText;

    protected AbortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        versionText = root.findViewById(R.id.versionText);
    }
}
