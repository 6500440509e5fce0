/*
 * Runs an animated network-detection screen and then hands off to the detail page. initView binds
 * the layout, gets a DetectionViewModel scoped to this activity and preloads two ad slots that
 * NetDetectionDetailActivity later loads. It then reads "isNeedShowPre" from the bundle. When the
 * flag is set, showPre does three things: it schedules a DetectionTimerTask every 450 ms, fills a
 * shared WifiInfo from NetworkUtils, and plays a Lottie animation whose progress drives the
 * percentage text and whose end opens the detail page. When the flag is clear, it jumps to the
 * detail page at once. The handler maps message codes to the six checklist rows and to a tick
 * check, and onDestroy cancels the timer and task.
 */
package com.valmelor.android.wifimaster.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdLoader;
import core.wifi.app.main.databinding.ActivityNetDetectionBinding;
import core.wifi.app.main.model.wifi.WifiInfo;
import core.wifi.app.main.ui.BaseActivity;
import core.wifi.app.main.ui.DetectionTimerTask;
import core.wifi.app.main.util.NetworkUtils;
import core.wifi.app.main.viewmodel.DetectionViewModel;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class NetDetectionActivity extends BaseActivity {

    public ActivityNetDetectionBinding binding;
    public DetectionViewModel viewModel;
    /**
     * Limit for the tick check in handler: a tick message whose arg1 is at least this value ends
     * scanning.
     */
    public int maxTicks = 6;
    public int tickCount = 0;
    /**
     * Bound to the layout in initView, filled in showPre and handed to NetDetectionDetailActivity
     * when this screen closes.
     */
    public WifiInfo wifiInfo;

    @Override
    public void initView(Bundle bundle) {
        binding = ActivityNetDetectionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(DetectionViewModel.class);
        wifiInfo = new WifiInfo();
        // The lifecycle owner set just below lets LiveData in the view model refresh the bound
        // views.
        binding.setViewModel(viewModel);
        binding.setWifiInfo(wifiInfo);
        binding.setLifecycleOwner(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls onKeyDown with a null event, which that method always consumes with a
                // toast, so the on-screen back button never closes this screen.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
        // These slot and tag pairs match the native and interstitial loads in
        // NetDetectionDetailActivity.onCreate, so those ads can come from the preload.
        AdLoader.preload(getApplication(), "ad_scan_video", "ad_diagnosis_scan");
        AdLoader.preload(getApplication(), "ad_end_native", "ad_diagnosis_end");
        // True plays the detection animation; false skips straight to the detail page.
        boolean isNeedShowPre = bundle.getBoolean("isNeedShowPre");
        showPre(isNeedShowPre);
    }

    private void showPre(boolean isNeedShowPre) {
        if (isNeedShowPre) {
            // An existing timer is reused; only the task is new on each call.
            if (timer == null) {
                timer = new Timer();
            }
            detectionTask = new DetectionTimerTask(NetDetectionActivity.this);
            // Delay 0 runs the task at once, then every 450 ms until onDestroy cancels it.
            timer.schedule(detectionTask, 0, 450);
            // A failure in any lookup below is caught, so the animation still starts and fields
            // set before the failure keep their values.
            try {
                String mac = NetworkUtils.getMacAddress(NetDetectionActivity.this);
                String localInetAddress = NetworkUtils.getLocalInetAddress(NetDetectionActivity.this);
                AppUtils.log("wifi-> mac  " + mac);
                AppUtils.log("wifi-> localInetAddress  " + localInetAddress);
                wifiInfo.ip = localInetAddress;
                // Each direct field write is followed by a change notification so the bound text
                // views refresh.
                wifiInfo.notifyPropertyChanged(3);
                wifiInfo.mac = mac;
                wifiInfo.notifyPropertyChanged(6);
                wifiInfo.netmask = NetworkUtils.getNetmask(NetDetectionActivity.this);
                wifiInfo.notifyPropertyChanged(11);
                wifiInfo.setSsid(NetworkUtils.getSsid(NetDetectionActivity.this));
                AppUtils.log("MWifiInfo - > " + wifiInfo.toString());
                // Also published through the view model's LiveData for observers of that model.
                viewModel.wifiInfo.setValue(wifiInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final LottieAnimationView animationView = binding.lottieView;
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Navigation happens only on normal end; onAnimationCancel does nothing, so a
                    // cancelled animation leaves the user on this screen.
                    NetDetectionActivity.openDetailPage(NetDetectionActivity.this);
                    AppUtils.markPageDone("netdetection");
                }

                @Override
                public void onAnimationCancel(Animator animation) { }
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            animationView.setImageAssetsFolder("detection/images");
            animationView.setAnimation("detection/data.json");
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // The fraction runs from 0 to 1, and the "0%" pattern multiplies it by 100
                        // and drops decimals, so 0.456 shows as "46%".
                        float progress = animation.getAnimatedFraction();
                        DecimalFormat percentFormat = new DecimalFormat("0%");
                        binding.progressText.setText(percentFormat.format(progress));
                    } catch (Exception ignored) { }
                }
            });
            // Listeners are attached before playback so the first update and the end event are
            // both caught.
            animationView.playAnimation();
            AppUtils.onEvent("netdetector_loading_show");
        } else {
            AppUtils.log("ActivityNetDetectionBinding jump");
            // The isFinishing check stops a second launch if the screen is already closing.
            if (!isFinishing()) {
                NetDetectionDetailActivity.launch(NetDetectionActivity.this, wifiInfo);
                finish();
            }
        }
    }

    /**
     * Static so the animation listener can call it with the activity. finish() after launch makes
     * the detail page replace this one in the back stack.
     */
    public static void openDetailPage(NetDetectionActivity activity) {
        AppUtils.log("ActivityNetDetectionBinding jump");
        if (!activity.isFinishing()) {
            NetDetectionDetailActivity.launch(activity, activity.wifiInfo);
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.log("timer = onDestroy");
        // Both the timer and the task are cancelled so no further ticks run against the destroyed
        // views.
        if (timer != null) {
            timer.cancel();
        }
        if (detectionTask != null) {
            detectionTask.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppUtils.onEvent("netdetector_icon_back_click");
        // Hardware back and the null event from the back button are both consumed with the toast.
        // Only other keys with a real event reach super, and the click event is logged for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK || null == event) {
            AppUtils.toast("正在工作中，请勿退出");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public Timer timer = null;
    public TimerTask detectionTask;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Integer.MAX_VALUE:
                    // tick counter; the value before the increment is compared
                    if (msg.arg1++ >= maxTicks) {
                        viewModel.scanning.setValue(false);
                    }
                    break;
                case 0:
                    // One Animation instance is shared by all six icons, so they spin in step.
                    Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_ratate);
                    binding.loadingIcon1.startAnimation(rotate);
                    binding.loadingIcon2.startAnimation(rotate);
                    binding.loadingIcon3.startAnimation(rotate);
                    binding.loadingIcon4.startAnimation(rotate);
                    binding.loadingIcon5.startAnimation(rotate);
                    binding.loadingIcon6.startAnimation(rotate);
                    break;
                case 1:
                    // Codes 1 to 6 each stop one row's spinner, hide it and show that row's done
                    // icon.
                    if (binding.loadingIcon1.getAnimation() != null) {
                        binding.loadingIcon1.clearAnimation();
                    }
                    binding.loadingIcon1.setVisibility(View.INVISIBLE);
                    binding.doneIcon1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (binding.loadingIcon2.getAnimation() != null) {
                        binding.loadingIcon2.clearAnimation();
                    }
                    binding.loadingIcon2.setVisibility(View.INVISIBLE);
                    binding.doneIcon2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (binding.loadingIcon3.getAnimation() != null) {
                        binding.loadingIcon3.clearAnimation();
                    }
                    binding.loadingIcon3.setVisibility(View.INVISIBLE);
                    binding.doneIcon3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    if (binding.loadingIcon4.getAnimation() != null) {
                        binding.loadingIcon4.clearAnimation();
                    }
                    binding.loadingIcon4.setVisibility(View.INVISIBLE);
                    binding.doneIcon4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // Rows 5 and 6 also clear their loading flags in the view model before
                    // swapping icons.
                    viewModel.fifthItemLoading.setValue(false);
                    if (binding.loadingIcon5.getAnimation() != null) {
                        binding.loadingIcon5.clearAnimation();
                    }
                    binding.loadingIcon5.setVisibility(View.INVISIBLE);
                    binding.doneIcon5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    viewModel.sixthItemLoading.setValue(false);
                    if (binding.loadingIcon6.getAnimation() != null) {
                        binding.loadingIcon6.clearAnimation();
                    }
                    binding.loadingIcon6.setVisibility(View.INVISIBLE);
                    binding.doneIcon6.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public String getPageName() {
        // Same key that markPageDone receives when the animation ends.
        return "netdetection";
    }
}
