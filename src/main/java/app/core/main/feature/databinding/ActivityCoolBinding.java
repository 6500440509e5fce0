/*
 * Holds the cooling page's animation view, which the constructor finds by id once from the
 * inflated root and keeps as a final field.
 */
package app.core.main.feature.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_cool: the cooling animation. */
public class ActivityCoolBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;

    protected ActivityCoolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This is null when the root has no view with this id, because findViewById returns null
        // rather than throwing.
        lottieView = root.findViewById(R.id.lottieView);
    }
}
