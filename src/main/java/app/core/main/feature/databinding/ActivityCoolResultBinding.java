/*
 * Finds the views of the cooling and quick-clean result page once from the inflated root, so
 * BaseResultActivity can fill the titles, the HTML result text and the next-feature card through
 * plain fields. The included title bar gets a nested binding of its own.
 */
package app.core.main.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import app.databinding.impl.TitleBarBindingImpl;
import app.wifi.main.ui.databinding.TitleBarBinding;

/** Binding of activity_cool_result: title bar, result title and text, the next card and the ad slot. */
public class ActivityCoolResultBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final TextView resultTitle;
    public final TextView resultText;
    public final ImageView nextIcon;
    public final TextView nextTitle;
    public final TextView nextDescription;
    public final TextView nextButton;
    public final FrameLayout adContainer;

    protected ActivityCoolResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Wraps the view with the titleBar id in a TitleBarBindingImpl that shares this binding's
        // component. BaseResultActivity reaches titleText and backButton through it, so this view
        // must exist in the layout.
        titleBar = new TitleBarBindingImpl(bindingComponent, root.findViewById(R.id.titleBar));
        resultTitle = root.findViewById(R.id.resultTitle);
        resultText = root.findViewById(R.id.resultText);
        nextIcon = root.findViewById(R.id.nextIcon);
        nextTitle = root.findViewById(R.id.nextTitle);
        nextDescription = root.findViewById(R.id.nextDescription);
        nextButton = root.findViewById(R.id.nextButton);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
