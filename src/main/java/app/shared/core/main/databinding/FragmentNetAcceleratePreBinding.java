/*
 * Keeps the loading page's animation, network-name label and three step icons, each found once in
 * the inflated root, so the page's code can drive them through these fields. inflate creates the
 * layout with no parent and does not attach it.
 */
package app.shared.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

/** Binding of fragment_net_accelerate_pre: the loading animation, network name and three step icons. */
public class FragmentNetAcceleratePreBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final TextView networkNameText;
    public final ImageView prepareIcon;
    public final ImageView connectIcon;
    public final ImageView accelerateIcon;

    protected FragmentNetAcceleratePreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        lottieView = root.findViewById(R.id.lottieView);
        networkNameText = root.findViewById(R.id.networkNameText);
        // The three icons stand for the prepare, connect and accelerate steps, in field order.
        // Each is looked up by its own id, and findViewById returns null if the layout lacks that
        // id.
        prepareIcon = root.findViewById(R.id.prepareIcon);
        connectIcon = root.findViewById(R.id.connectIcon);
        accelerateIcon = root.findViewById(R.id.accelerateIcon);
    }

    public static FragmentNetAcceleratePreBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_net_accelerate_pre, null, false);
    }
}
