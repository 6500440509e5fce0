/*
 * Drives the network acceleration, cooling and quick-clean screens through their timed animations,
 * then checks the figures each one shows and the screen each one opens next. It also checks the
 * news panel that a shared flag adds to the acceleration result. Every test runs with the
 * choreographer paused, so animations advance only as idleFor steps the main looper in 16 ms
 * frames. awaitComposition holds the clock until a Lottie view has loaded, so the timings that
 * follow count from a loaded animation. Results are read through view bindings and each activity's
 * started intents, and the stored acceleration figure is read back from the default MMKV instance.
 */
package com.valmelor.android.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.wifimaster.mvvm.anim.CoolActivity;
import com.valmelor.android.wifimaster.mvvm.anim.RubishActivity;
import com.valmelor.android.wifimaster.mvvm.result.CleanResultActivity;
import com.valmelor.android.wifimaster.mvvm.result.CoolResultActivity;
import com.valmelor.android.wifimaster.view.NetAccelerateActivity;
import com.valmelor.android.wifimaster.view.NetAcceleratePostFragment;
import com.valmelor.android.wifimaster.view.NetAcceleratePreFragment;
import com.valmelor.android.wifimaster.view.NetDetectionActivity;
import com.valmelor.android.wifimaster.view.NewsSubFragment;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import d.u.AppUtils;

/** Jobs 8, 9, 10, 16: acceleration, cooling, quick clean and the news panel. */
@RunWith(RobolectricTestRunner.class)
public class AccelerateCoolCleanTest {
    /**
     * Application of the current test, used to build intents and to reach the shadowed
     * connectivity and Wi-Fi services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void framesOnlyAsTimePasses() {
        // Otherwise an idle main looper runs every animation to its end at once.
        ShadowChoreographer.setPaused(true);
        // Starts every test with the news flag false. The news test shows that true adds a news
        // panel and false hides the result layout, so a leftover true would change what each
        // result screen shows.
        AppUtils.getNewsFlag().setValue(false);
    }

    /** Frame by frame: each step past a frame draws it and lifts the traversal barrier. */
    private static void idleFor(long ms) {
        // Steps in whole 16 ms frames, rounding up. For example, idleFor(1000) runs 63 steps, 1008
        // ms in all, while idleFor(0) runs none.
        for (long i = 0; i < ms; i += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Fails the test if the Lottie view has no composition after 500 tries.
     */
    private static void awaitComposition(LottieAnimationView view) throws InterruptedException {
        // Each try sleeps 10 ms of real time so a background load can progress, then runs one
        // frame so its result can reach the view. Five hundred tries give about 5 s before the
        // assert fails.
        for (int i = 0; i < 500 && view.getComposition() == null; i++) {
            Thread.sleep(10);
            idleFor(16);
        }
        assertTrue(view.getComposition() != null);
    }

    /**
     * Starts the acceleration screen with the isNeedShowPre extra and runs one 16 ms frame before
     * returning it. The tests pass true to get the loading page and false to go straight to the
     * result page.
     */
    private NetAccelerateActivity accelerate(boolean isNeedShowPre) {
        Intent intent = new Intent(app, NetAccelerateActivity.class).putExtra("isNeedShowPre", isNeedShowPre);
        NetAccelerateActivity activity = Robolectric.buildActivity(NetAccelerateActivity.class, intent).setup().get();
        idleFor(16);
        return activity;
    }

    /**
     * Sends a back key-down while an animation is running and expects the busy toast, with the
     * activity left open.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("正在工作中，请勿退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void accelerationLoadsThenShowsStoredFigureAndOpensDetection() throws Exception {
        // Reports a connected Wi-Fi network named HomeNet, so the loading page shows that name
        // rather than the mobile-network label the next test expects.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        NetAccelerateActivity activity = accelerate(true);
        NetAcceleratePreFragment pre = (NetAcceleratePreFragment) activity.getCurrentFragment();
        assertEquals("HomeNet", text(pre.binding.networkNameText));
        awaitComposition(pre.binding.lottieView);
        // After 3.5 s of frames the loading page is still current and all three step icons show
        // the finished drawable. One more second brings in the result page.
        idleFor(3500);
        assertSame(pre, activity.getCurrentFragment());
        for (ImageView icon : new ImageView[]{pre.binding.prepareIcon, pre.binding.connectIcon, pre.binding.accelerateIcon}) {
            assertEquals(R.drawable.img_detection_loading_finish, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        idleFor(1000);
        NetAcceleratePostFragment post = (NetAcceleratePostFragment) activity.getCurrentFragment();
        // The shown figure must lie in 30..49 and equal the int stored in MMKV under
        // result:netacc, read with -1 as the default for a missing key.
        int figure = Integer.parseInt(text(post.binding.resultText));
        assertTrue(figure >= 30 && figure <= 49);
        assertEquals(figure, MMKV.defaultMMKV().decodeInt("result:netacc", -1));

        // Done recently: a run without the loading page shows the stored figure; back closes it.
        NetAccelerateActivity again = accelerate(false);
        assertEquals(String.valueOf(figure), text(((NetAcceleratePostFragment) again.getCurrentFragment()).binding.resultText));
        // A volume key leaves this result-only screen open; the back button then finishes it.
        again.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(again.isFinishing());
        again.binding.backButton.performClick();
        assertTrue(again.isFinishing());

        // The first run's result page still opens detection and finishes its own activity.
        post.binding.detectionButton.performClick();
        assertEquals(NetDetectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingPageOffWifiShowsMobileNetworkAndBackStays() {
        // With no Wi-Fi connection set up, the loading page shows the mobile-network label, and
        // the back button is refused with the busy toast.
        NetAccelerateActivity activity = accelerate(true);
        assertEquals("移动网络", text(((NetAcceleratePreFragment) activity.getCurrentFragment()).binding.networkNameText));
        activity.binding.backButton.performClick();
        assertEquals("正在工作中，请勿退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newsFlagAddsPanelOnceThenFalseHidesResult() {
        NetAccelerateActivity activity = accelerate(false);
        NetAcceleratePostFragment post = (NetAcceleratePostFragment) activity.getCurrentFragment();
        assertEquals(View.VISIBLE, post.binding.resultLayout.getVisibility());
        // Setting the flag true twice must still add only one news panel, and the result layout
        // stays visible until the flag goes false.
        AppUtils.getNewsFlag().setValue(true);
        AppUtils.getNewsFlag().setValue(true);
        idleFor(16);
        int panels = 0;
        // Counts NewsSubFragment instances and checks that each one's view sits directly inside
        // main_container.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsSubFragment) {
                panels++;
                assertEquals(R.id.main_container, ((View) fragment.getView().getParent()).getId());
            }
        }
        assertEquals(1, panels);
        assertEquals(View.VISIBLE, post.binding.resultLayout.getVisibility());
        AppUtils.getNewsFlag().setValue(false);
        assertEquals(View.GONE, post.binding.resultLayout.getVisibility());
    }

    @Test
    public void coolingShowsLoweredDegreesAndNextOpensAcceleration() throws Exception {
        CoolActivity cool = Robolectric.buildActivity(CoolActivity.class).setup().get();
        assertEquals("手机降温", text(cool.findViewById(R.id.titleText)));
        // Back is refused while cooling runs.
        pressBack(cool);
        awaitComposition(cool.findViewById(R.id.lottieView));
        // About 1.5 s after the composition loads, the cooling screen finishes and starts the
        // result screen with its intent.
        idleFor(1500);
        assertTrue(cool.isFinishing());
        Intent result = shadowOf(cool).getNextStartedActivity();
        assertEquals(CoolResultActivity.class.getName(), result.getComponent().getClassName());

        // The first result built from that intent shows a drop of 5 degrees. A second build from
        // the same intent shows 2, 3 or 4, and a build with no intent repeats the previous text.
        CoolResultActivity first = Robolectric.buildActivity(CoolResultActivity.class, result).setup().get();
        assertEquals("降低5℃", text(first.binding.resultText));
        assertEquals("温度已降低", text(first.binding.resultTitle));
        CoolResultActivity later = Robolectric.buildActivity(CoolResultActivity.class, result).setup().get();
        assertTrue(text(later.binding.resultText).matches("降低[234]℃"));
        CoolResultActivity replay = Robolectric.buildActivity(CoolResultActivity.class).setup().get();
        assertEquals(text(later.binding.resultText), text(replay.binding.resultText));
        replay.binding.titleBar.backButton.performClick();
        assertTrue(replay.isFinishing());

        // Next leads on to acceleration and finishes the result screen.
        later.binding.nextButton.performClick();
        assertEquals(NetAccelerateActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void quickCleanShowsStatusThenCleanedSizeAndNextOpensCooling() throws Exception {
        RubishActivity rubish = Robolectric.buildActivity(RubishActivity.class).setup().get();
        assertEquals("快速清理", text(rubish.findViewById(R.id.titleText)));
        pressBack(rubish);
        awaitComposition(rubish.binding.lottieView);
        // idleFor(700) runs 44 frames (704 ms), so the progress text already reads done while the
        // screen stays open. Another 800 ms (about 1.5 s in all) finishes it and starts the clean
        // result.
        idleFor(700);
        assertEquals("清理完成", text(rubish.binding.tvProgress));
        assertFalse(rubish.isFinishing());
        idleFor(800);
        assertTrue(rubish.isFinishing());
        Intent result = shadowOf(rubish).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());

        // The first result reads 1.5G cleaned. Later ones read three digits of MB or 1G, and a
        // build with no intent repeats the last figure.
        CleanResultActivity first = Robolectric.buildActivity(CleanResultActivity.class, result).setup().get();
        assertEquals("已清理1.5G", text(first.binding.resultText));
        CleanResultActivity later = Robolectric.buildActivity(CleanResultActivity.class, result).setup().get();
        assertTrue(text(later.binding.resultText).matches("已清理(\\d{3}MB|1G)"));
        CleanResultActivity replay = Robolectric.buildActivity(CleanResultActivity.class).setup().get();
        assertEquals(text(later.binding.resultText), text(replay.binding.resultText));

        // Next opens cooling, so the chain runs from clean to cooling and from cooling to
        // acceleration.
        later.binding.nextButton.performClick();
        assertEquals(CoolActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
