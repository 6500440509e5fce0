package core.wifi.app.main.ui;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.valmelor.android.wifimaster.view.NetTestSpeedFragment;

/**
 * Shows a current speed (Mbps) on the gauge: the scale labels are evenly spaced 15 steps apart, so
 * the speed maps to 15 steps per label between the thresholds it lies between (at most 120). The
 * speed arc's secondary progress marks that position (SpeedTimerTask moves the arc up to it), and
 * the label of the highest threshold reached, speedIndex, is highlighted.
 */
public class SpeedValueObserver implements Observer<Float> {
    public NetTestSpeedFragment fragment;

    public SpeedValueObserver(NetTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Float speed) {
        if (speed == null) {
            return;
        }
        int[] thresholds = fragment.speedThresholds;
        int index = 0;
        for (int i = 0; i < thresholds.length; i++) {
            if (speed >= thresholds[i]) {
                index = i;
            }
        }
        fragment.speedIndex = index;
        int position = 15 * index;
        if (index < thresholds.length - 1) {
            position += (int) (15 * (speed - thresholds[index]) / (thresholds[index + 1] - thresholds[index]));
        }
        fragment.binding.speedArc.setSecondaryProgress(position);
        for (int i = 0; i < fragment.speedLabels.length; i++) {
            fragment.speedLabels[i].setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.parseColor("#757575"));
        }
    }
}
