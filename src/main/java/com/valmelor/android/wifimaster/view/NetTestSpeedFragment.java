/*
 * Drives the live speed-test gauge. setupView takes the activity-scoped SpeedViewModel, so results
 * reach the result fragment. It sizes both arcs on a 165-step scale, maps the nine scale labels
 * and registers the speed, network-status and test-state observers, each built with this fragment.
 * Then it marks the state as testing and starts a SpeedRunnable on a new thread. toggleTimer
 * starts or stops a SpeedTimerTask every 100 ms.
 */
package com.valmelor.android.wifimaster.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.livedata.EventBus;
import core.wifi.app.main.databinding.FragmentNetSpeedBinding;
import core.wifi.app.main.ui.BaseFragment;
import core.wifi.app.main.ui.NetStatusObserver;
import core.wifi.app.main.ui.SpeedStateObserver;
import core.wifi.app.main.ui.SpeedTimerTask;
import core.wifi.app.main.ui.SpeedValueObserver;
import core.wifi.app.main.viewmodel.SpeedRunnable;
import core.wifi.app.main.viewmodel.SpeedViewModel;

import java.util.Timer;

public class NetTestSpeedFragment extends BaseFragment {

    public Timer timer;
    public SpeedViewModel viewModel;
    public FragmentNetSpeedBinding binding;

    /**
     * Index-aligned with speedThresholds: label i shows threshold i, so index 3 is scale50 for 50.
     */
    public TextView[] speedLabels = new TextView[9];
    public int[] speedThresholds = new int[]{0, 20, 30, 50, 60, 70, 90, 100, 120};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_speed, container, false);
        AppUtils.onEvent("net_test_loading_show");
        return binding.getRoot();
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        viewModel = new ViewModelProvider(activity).get(SpeedViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Both arcs use max 165; the background arc is fixed at 120 and the speed arc starts
        // empty.
        binding.backgroundArc.setMax(165);
        binding.backgroundArc.setProgress(120);
        binding.speedArc.setMax(165);
        binding.speedArc.setProgress(0);
        speedLabels[0] = binding.scale0;
        speedLabels[1] = binding.scale20;
        speedLabels[2] = binding.scale30;
        speedLabels[3] = binding.scale50;
        speedLabels[4] = binding.scale60;
        speedLabels[5] = binding.scale70;
        speedLabels[6] = binding.scale90;
        speedLabels[7] = binding.scale100;
        speedLabels[8] = binding.scale120;

        viewModel.currentSpeed.observe(this, new SpeedValueObserver(this));
        EventBus.Holder.INSTANCE.getChannel("/net_status").observe(this, new NetStatusObserver(this));
        // Observers are registered before postValue so the testing state reaches them on the main
        // thread.
        viewModel.testState.observe(this, new SpeedStateObserver(this));
        viewModel.testState.postValue(SpeedViewModel.STATE_TESTING);
        // The measurement runs off the main thread and reports through the view model.
        new Thread(new SpeedRunnable(viewModel)).start();
    }

    /**
     * Created with the fragment, so it posts to that thread's looper.
     */
    public Handler handler = new Handler();
    public int speedIndex;

    /**
     * Static and given the fragment, so helper classes can call it. "on" builds a new Timer firing
     * every 100 ms from now, because a cancelled java.util.Timer cannot schedule again. "off"
     * cancels the current timer if there is one.
     */
    public static void toggleTimer(NetTestSpeedFragment netTestSpeedFragment, boolean on) {
        if (on) {
            netTestSpeedFragment.timer = new Timer();
            SpeedTimerTask speedTimerTask = new SpeedTimerTask(netTestSpeedFragment);
            netTestSpeedFragment.timer.schedule(speedTimerTask, 0, 100);
        } else {
            if (netTestSpeedFragment.timer != null) {
                netTestSpeedFragment.timer.cancel();
            }
        }
    }

}
