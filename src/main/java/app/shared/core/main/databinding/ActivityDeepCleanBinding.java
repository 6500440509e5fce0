/*
 * Finds the deep clean page's views by id once from the inflated root, including a nested title
 * bar binding, and keeps one bound variable, a TitleBean. Setting that bean writes its title into
 * the title bar's text right away. The storage texts and the five type buttons are plain fields
 * that the screen fills itself.
 */
package app.shared.core.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

import app.databinding.impl.TitleBarBindingImpl;
import app.shared.core.main.model.TitleBean;
import app.wifi.main.ui.databinding.TitleBarBinding;

/** Binding of activity_deep_clean: storage figures and the five type buttons. */
public class ActivityDeepCleanBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final LottieAnimationView lottieView;
    public final TextView sizeText;
    public final TextView storageStatusText;
    public final TextView usedSizeText;
    public final TextView totalSizeText;
    public final Button bigFileButton;
    public final Button apkButton;
    public final Button imageButton;
    public final Button videoButton;
    public final Button musicButton;
    public TitleBean titleBean;

    protected ActivityDeepCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The title bar binding must exist before executeBindings runs, because that method writes
        // to its titleText.
        titleBar = new TitleBarBindingImpl(bindingComponent, root.findViewById(R.id.titleBar));
        lottieView = root.findViewById(R.id.lottieView);
        sizeText = root.findViewById(R.id.sizeText);
        storageStatusText = root.findViewById(R.id.storageStatusText);
        usedSizeText = root.findViewById(R.id.usedSizeText);
        totalSizeText = root.findViewById(R.id.totalSizeText);
        bigFileButton = root.findViewById(R.id.bigFileButton);
        apkButton = root.findViewById(R.id.apkButton);
        imageButton = root.findViewById(R.id.imageButton);
        videoButton = root.findViewById(R.id.videoButton);
        musicButton = root.findViewById(R.id.musicButton);
    }

    /**
     * Stores the bean and rebinds at once instead of scheduling the rebind. The bean may be null.
     */
    public void setTitleBean(TitleBean titleBean) {
        this.titleBean = titleBean;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // A null bean clears the title, since setText(null) shows empty text rather than failing.
        titleBar.titleText.setText(titleBean != null ? titleBean.title : null);
    }
}
