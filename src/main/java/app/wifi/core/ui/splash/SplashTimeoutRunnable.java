package app.wifi.core.ui.splash;

import com.valmelor.android.wifimaster.splash.WelcomActivity;

/** Posted by WelcomActivity.showSplashAd when no splash ad is shown: goes on to the main screen. */
public class SplashTimeoutRunnable implements Runnable {
    public final WelcomActivity activity;

    public SplashTimeoutRunnable(WelcomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WelcomActivity.goToMain(activity);
    }
}
