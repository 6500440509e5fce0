/*
 * Loads the policy page. setViewModel stores the view model, passes its url holder to follow, then
 * runs executeBindings, which hands the current url to the WebView.
 */
package app.wifi.core.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import app.wifi.core.ui.model.PolicyViewModel;

/** Binding of activity_policy: the WebView loads the view model's url. */
public class PolicyBinding extends ViewDataBinding {
    public final WebView webView;
    public final TextView titleText;
    public PolicyViewModel viewModel;

    protected PolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(R.id.webView);
        titleText = root.findViewById(R.id.titleText);
    }

    public void setViewModel(PolicyViewModel viewModel) {
        this.viewModel = viewModel;
        // A null view model is still stored, and executeBindings then loads nothing, so any page
        // already shown stays.
        if (viewModel != null) {
            follow(viewModel.url);
        }
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Each link of the chain is checked, so a missing holder or an unset url loads nothing.
        if (viewModel != null && viewModel.url != null && viewModel.url.getValue() != null) {
            webView.loadUrl(viewModel.url.getValue());
        }
    }
}
