/*
 * Looks up the views of the post-acceleration page once from the inflated root and keeps them as
 * fields for the page's code to fill. inflate creates the layout without a parent, so its root is
 * not attached until the caller adds it.
 */
package app.shared.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/**
 * Binding of fragment_net_accelerate_post: the result layout (figure, detection button, ad slot)
 * above main_container, where the news panel goes.
 */
public class FragmentNetAcceleratePostBinding extends ViewDataBinding {
    public final View resultLayout;
    public final TextView resultText;
    public final View detectionButton;
    public final FrameLayout adContainer;

    protected FragmentNetAcceleratePostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        resultLayout = root.findViewById(R.id.resultLayout);
        // resultText is the figure shown inside the result layout. adContainer is a FrameLayout,
        // so an ad view can be added into it as a child.
        resultText = root.findViewById(R.id.resultText);
        detectionButton = root.findViewById(R.id.detectionButton);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static FragmentNetAcceleratePostBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_net_accelerate_post, null, false);
    }
}
