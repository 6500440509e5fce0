/*
 * Looks up the result layout, three result texts, the clean button and the ad container.
 * setViewModel follows the same three text LiveData fields of SpeedViewModel that
 * FragmentNetSpeedBinding follows and runs executeBindings, which copies them into the texts. The
 * result layout, button and ad container are never set here.
 */
package core.wifi.app.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import core.wifi.app.main.viewmodel.SpeedViewModel;

/** Binding of fragment_net_speedtest_detail: the ping, download and upload results. */
public class FragmentNetSpeedtestDetailBinding extends ViewDataBinding {
    public final View resultLayout;
    public final TextView pingText;
    public final TextView downloadText;
    public final TextView uploadText;
    public final Button cleanButton;
    public final FrameLayout adContainer;
    public SpeedViewModel viewModel;

    protected FragmentNetSpeedtestDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        resultLayout = root.findViewById(R.id.resultLayout);
        pingText = root.findViewById(R.id.pingText);
        downloadText = root.findViewById(R.id.downloadText);
        uploadText = root.findViewById(R.id.uploadText);
        cleanButton = root.findViewById(R.id.cleanButton);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public void setViewModel(SpeedViewModel viewModel) {
        this.viewModel = viewModel;
        follow(viewModel.pingText);
        follow(viewModel.downloadText);
        follow(viewModel.uploadText);
        // Copies the current values at once, so results already posted show without waiting for a
        // change.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (viewModel != null) {
            // Null values show as empty text; the view model's current values are copied as they
            // are.
            pingText.setText(viewModel.pingText.getValue());
            downloadText.setText(viewModel.downloadText.getValue());
            uploadText.setText(viewModel.uploadText.getValue());
        }
    }
}
