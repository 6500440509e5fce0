/*
 * Finds the network detail screen's views once in the root view. These are the title bar as its
 * own binding, the name, signal and encryption labels, the connect and detect buttons, and the
 * switcher and animation shown while connecting.
 */
package app.wifi.main.ui.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

import app.databinding.impl.TitleBarBindingImpl;

/** Binding of activity_net_deatil: the network's details, its buttons and the connect animation. */
public class ActivityNetDeatilBinding extends ViewDataBinding {
    public final TitleBarBinding toolbarLayout;
    public final TextView recentHint;
    public final TextView nameText;
    public final TextView signalText;
    public final TextView encryptText;
    public final TextView connectButton;
    public final TextView detectButton;
    public final ViewSwitcher viewSwitcher;
    public final LottieAnimationView animationView;

    protected ActivityNetDeatilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The included title bar is wrapped in TitleBarBindingImpl, so its title text and back
        // button are reached through toolbarLayout.
        toolbarLayout = new TitleBarBindingImpl(bindingComponent, root.findViewById(R.id.toolbarLayout));
        recentHint = root.findViewById(R.id.recentHint);
        nameText = root.findViewById(R.id.nameText);
        signalText = root.findViewById(R.id.signalText);
        encryptText = root.findViewById(R.id.encryptText);
        connectButton = root.findViewById(R.id.connectButton);
        detectButton = root.findViewById(R.id.detectButton);
        // A ViewSwitcher shows one of its two children at a time, which lets the screen flip
        // between them.
        viewSwitcher = root.findViewById(R.id.viewSwitcher);
        animationView = root.findViewById(R.id.animationView);
    }
}
