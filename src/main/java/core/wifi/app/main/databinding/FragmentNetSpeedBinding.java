/*
 * Looks up the gauge's two progress arcs, nine scale labels and four texts. setViewModel follows
 * the four LiveData fields of SpeedViewModel and runs executeBindings, which writes only the four
 * texts. The arcs and scale labels are never set here, so whatever moves the gauge works on these
 * fields directly.
 */
package core.wifi.app.main.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import java.util.Locale;

import core.wifi.app.main.viewmodel.SpeedViewModel;

/** Binding of fragment_net_speed: the gauge (two arcs, nine scale labels) and the test's texts. */
public class FragmentNetSpeedBinding extends ViewDataBinding {
    public final ProgressBar backgroundArc;
    public final ProgressBar speedArc;
    /**
     * Scale labels are named by the number in their id; this binding never changes their text.
     */
    public final TextView scale0;
    public final TextView scale20;
    public final TextView scale30;
    public final TextView scale50;
    public final TextView scale60;
    public final TextView scale70;
    public final TextView scale90;
    public final TextView scale100;
    public final TextView scale120;
    public final TextView speedText;
    public final TextView pingText;
    public final TextView downloadText;
    public final TextView uploadText;
    public SpeedViewModel viewModel;

    protected FragmentNetSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backgroundArc = root.findViewById(R.id.backgroundArc);
        speedArc = root.findViewById(R.id.speedArc);
        scale0 = root.findViewById(R.id.scale0);
        scale20 = root.findViewById(R.id.scale20);
        scale30 = root.findViewById(R.id.scale30);
        scale50 = root.findViewById(R.id.scale50);
        scale60 = root.findViewById(R.id.scale60);
        scale70 = root.findViewById(R.id.scale70);
        scale90 = root.findViewById(R.id.scale90);
        scale100 = root.findViewById(R.id.scale100);
        scale120 = root.findViewById(R.id.scale120);
        speedText = root.findViewById(R.id.speedText);
        pingText = root.findViewById(R.id.pingText);
        downloadText = root.findViewById(R.id.downloadText);
        uploadText = root.findViewById(R.id.uploadText);
    }

    public void setViewModel(SpeedViewModel viewModel) {
        this.viewModel = viewModel;
        // All four LiveData fields are passed to follow, the same three text fields the detail
        // binding follows plus the speed.
        follow(viewModel.currentSpeed);
        follow(viewModel.pingText);
        follow(viewModel.downloadText);
        follow(viewModel.uploadText);
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (viewModel != null) {
            Float speed = viewModel.currentSpeed.getValue();
            // Locale.US keeps a dot as the decimal mark; 12.5f shows as "12.50 Mbps" and a null
            // speed shows "0.00 Mbps".
            speedText.setText(String.format(Locale.US, "%.2f Mbps", speed == null ? 0f : speed));
            // A null LiveData value makes the TextView show empty text.
            pingText.setText(viewModel.pingText.getValue());
            downloadText.setText(viewModel.downloadText.getValue());
            uploadText.setText(viewModel.uploadText.getValue());
        }
    }
}
