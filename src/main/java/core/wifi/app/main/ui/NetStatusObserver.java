/*
 * Takes raw status codes and fails the speed test only on NO_NET's code (-1); any other code, or
 * null, leaves the test running.
 */
package core.wifi.app.main.ui;

import androidx.lifecycle.Observer;

import com.valmelor.android.wifimaster.view.NetTestSpeedFragment;

import core.wifi.app.main.type.NetType;
import core.wifi.app.main.viewmodel.SpeedViewModel;

/**
 * While the test fragment is shown, losing the network (NO_NET) fails the test.
 */
public class NetStatusObserver implements Observer<Object> {
    public NetTestSpeedFragment fragment;

    public NetStatusObserver(NetTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object status) {
        // The cast assumes every non-null value posted here is an Integer.
        if (status != null && (Integer) status == NetType.NO_NET.code) {
            // setValue must run on the main thread, and it notifies testState's observers at once.
            fragment.viewModel.testState.setValue(SpeedViewModel.STATE_FAILED);
        }
    }
}
