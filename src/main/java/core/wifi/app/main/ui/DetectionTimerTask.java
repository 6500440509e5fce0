package core.wifi.app.main.ui;

import android.os.Message;

import com.valmelor.android.wifimaster.view.NetDetectionActivity;

import java.util.TimerTask;

/**
 * One detection tick: the first tick sends 0 (start the spinners), the next six send 1 to 6 (one
 * check done each); every tick also sends Integer.MAX_VALUE with the tick count in arg1.
 */
public class DetectionTimerTask extends TimerTask {
    public NetDetectionActivity activity;
    public int tickCount = 0;

    public DetectionTimerTask(NetDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (tickCount <= 6) {
            activity.handler.sendEmptyMessage(tickCount);
        }
        Message message = activity.handler.obtainMessage(Integer.MAX_VALUE);
        message.arg1 = tickCount;
        activity.handler.sendMessage(message);
        tickCount++;
    }
}
