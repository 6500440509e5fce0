/*
 * Maps each testState value to one UI outcome. A null state, as seen before any test starts, and
 * any value other than the three constants do nothing.
 */
package core.wifi.app.main.ui;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.valmelor.android.wifimaster.view.NetTestSpeedFragment;
import com.valmelor.android.wifimasterpro.R;

import app.event.SharedPrefsManager;
import core.wifi.app.main.viewmodel.SpeedViewModel;
import d.u.AppUtils;

/**
 * Follows the test: testing runs the gauge timer; finished stops it, stores "netTestSpeed" as
 * "ping:download:upload", marks the page done and shows the result fragment; failed stops it,
 * toasts and closes the screen.
 */
public class SpeedStateObserver implements Observer<Integer> {
    public NetTestSpeedFragment fragment;

    public SpeedStateObserver(NetTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer state) {
        if (state == null) {
            return;
        }
        if (state == SpeedViewModel.STATE_TESTING) {
            NetTestSpeedFragment.toggleTimer(fragment, true);
        } else if (state == SpeedViewModel.STATE_FINISHED) {
            // The timer is stopped first, so the gauge stops moving while the results are stored.
            NetTestSpeedFragment.toggleTimer(fragment, false);
            SpeedViewModel viewModel = fragment.viewModel;
            SharedPrefsManager prefs = SharedPrefsManager.getInstance();
            // SpeedRunnable posts the three texts before STATE_FINISHED, so they are normally set;
            // a missing one would be written as "null", e.g. "12ms:null:3.40Mbps".
            prefs.editor.putString("netTestSpeed", viewModel.pingText.getValue() + ":" + viewModel.downloadText.getValue() + ":" + viewModel.uploadText.getValue());
            // apply saves to disk in the background, but the new value can be read from memory
            // right away.
            prefs.editor.apply();
            // This assumes the host is a BaseActivity; its page name keys the timestamp that
            // isPageDoneRecently compares against five minutes.
            AppUtils.markPageDone(((BaseActivity) fragment.getActivity()).getPageName());
            NavHostFragment.findNavController(fragment).navigate(R.id.action_speed_to_detail);
        } else if (state == SpeedViewModel.STATE_FAILED) {
            NetTestSpeedFragment.toggleTimer(fragment, false);
            // The toast says the network failed and the speed test did not complete.
            AppUtils.toast("网络异常，测速失败");
            // This closes the whole host screen, not only the fragment.
            fragment.getActivity().finish();
        }
    }
}
