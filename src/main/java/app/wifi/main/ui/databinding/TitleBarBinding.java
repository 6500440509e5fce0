/*
 * Finds a title bar's title text and back icon once in the included root. ActivityNetDeatilBinding
 * builds this binding through TitleBarBindingImpl as toolbarLayout.
 */
package app.wifi.main.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of title_bar: the page title and its back icon. */
public class TitleBarBinding extends ViewDataBinding {
    public final TextView titleText;
    public final View backButton;

    protected TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.titleText);
        // The back icon is a plain View, so any view type can carry the click.
        backButton = root.findViewById(R.id.backButton);
    }
}
