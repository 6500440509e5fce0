/*
 * Exposes the cleaning page's animation view and progress text, both found by id once in the
 * constructor.
 */
package app.core.main.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

/** Binding of activity_rubish: the cleaning animation and its status text. */
public class ActivityRubishBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final TextView tvProgress;

    protected ActivityRubishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        lottieView = root.findViewById(R.id.lottieView);
        // The progress text is a plain field with no bound variable behind it, so its text has to
        // be set directly by the screen.
        tvProgress = root.findViewById(R.id.tvProgress);
    }
}
