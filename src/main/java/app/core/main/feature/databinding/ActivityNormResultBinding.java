/*
 * Finds the connect result page's status icon, status texts, accelerate button and ad container
 * once from the inflated root, and exposes them as final fields for the screen to fill.
 */
package app.core.main.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_norm_result: the connect result's icon, texts, accelerate button and ad slot. */
public class ActivityNormResultBinding extends ViewDataBinding {
    public final ImageView ivStatus;
    public final TextView tvStatus;
    public final TextView tvNetworkName;
    public final TextView btnAccelerate;
    public final FrameLayout adContainer;

    /**
     * Passes zero as the count of observed fields, so no observable property drives a rebind here;
     * callers set these views directly.
     */
    protected ActivityNormResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivStatus = root.findViewById(R.id.ivStatus);
        tvStatus = root.findViewById(R.id.tvStatus);
        tvNetworkName = root.findViewById(R.id.tvNetworkName);
        btnAccelerate = root.findViewById(R.id.btnAccelerate);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
