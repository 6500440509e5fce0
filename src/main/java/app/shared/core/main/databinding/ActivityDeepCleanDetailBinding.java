/*
 * Finds the deep clean detail page's views once from the inflated root: the result panel with its
 * summary and clean button, the progress panel with its animation, the cleaned panel and the file
 * list, plus a nested title bar binding. The one bound TitleBean feeds the title text each time it
 * is set.
 */
package app.shared.core.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

import app.databinding.impl.TitleBarBindingImpl;
import app.shared.core.main.model.TitleBean;
import app.wifi.main.ui.databinding.TitleBarBinding;

/** Binding of activity_deep_clean_detail: the found files, the clean progress and the result. */
public class ActivityDeepCleanDetailBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final View resultView;
    public final TextView summaryText;
    public final Button cleanButton;
    public final View progressView;
    public final LottieAnimationView animationView;
    public final View cleanView;
    public final TextView cleanedText;
    public final RecyclerView resultList;
    public TitleBean titleBean;

    protected ActivityDeepCleanDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This is built in the constructor, before any setTitleBean call can reach
        // executeBindings, which writes through this nested binding's titleText.
        titleBar = new TitleBarBindingImpl(bindingComponent, root.findViewById(R.id.titleBar));
        resultView = root.findViewById(R.id.resultView);
        summaryText = root.findViewById(R.id.summaryText);
        cleanButton = root.findViewById(R.id.cleanButton);
        progressView = root.findViewById(R.id.progressView);
        animationView = root.findViewById(R.id.animationView);
        cleanView = root.findViewById(R.id.cleanView);
        cleanedText = root.findViewById(R.id.cleanedText);
        resultList = root.findViewById(R.id.resultList);
    }

    /**
     * Rebinds synchronously, so the title changes on the calling thread, which must be the main
     * thread because it touches a view.
     */
    public void setTitleBean(TitleBean titleBean) {
        this.titleBean = titleBean;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // With a null bean the title text is cleared.
        titleBar.titleText.setText(titleBean != null ? titleBean.title : null);
    }
}
