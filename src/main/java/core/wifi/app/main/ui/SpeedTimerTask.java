package core.wifi.app.main.ui;

import android.widget.ProgressBar;

import com.valmelor.android.wifimaster.view.NetTestSpeedFragment;

import java.util.TimerTask;

/**
 * One gauge step: posts to the fragment's handler a move of the speed arc halfway towards the
 * position SpeedValueObserver marked (its secondary progress), so the arc glides.
 */
public class SpeedTimerTask extends TimerTask {
    public NetTestSpeedFragment fragment;

    public SpeedTimerTask(NetTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressBar arc = fragment.binding.speedArc;
                int gap = arc.getSecondaryProgress() - arc.getProgress();
                int step = gap / 2;
                arc.setProgress(arc.getProgress() + (step != 0 ? step : gap));
            }
        });
    }
}
