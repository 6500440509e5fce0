/*
 * Runs the speed screen under Robolectric against an in-process HTTP server on a loopback port,
 * whose address setUp writes to the shared prefs under speed_test_server before any activity
 * starts. The download handler blocks on the shared latch, so a test can press back while the run
 * is busy; tearDown counts the latch down so no handler stays blocked. Tests poll the view model's
 * testState with waitFor, idling the main looper so values posted from background threads arrive.
 * The cases cover a full run that stores "ping:down:up", opening straight on a stored result, and
 * failure on a lost network or a dead server.
 */
package com.valmelor.android.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;
import com.valmelor.android.wifimaster.mvvm.anim.RubishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.event.SharedPrefsManager;
import app.livedata.EventBus;
import core.wifi.app.main.type.NetType;
import core.wifi.app.main.viewmodel.SpeedViewModel;
import d.u.AppUtils;

/** Job 7: the speed test against a local server, its stored result and its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One latch is shared by the download handler and the tests; once counted down it stays open,
     * so every later download goes through at once.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private ActivityController<NetSpeedActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The singleton, bus observers and news flag are static and can outlive a test, so they
        // are reset before each one.
        SharedPrefsManager.instance = null;
        EventBus.Holder.INSTANCE.observers.clear();
        AppUtils.getNewsFlag().setValue(false);
        // Port 0 lets the system pick a free port, which is read back later; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The download waits for the test to release it, so the test can act while it runs. It sends
        // 64 KiB every 40 ms (about 13 Mbps) and takes uploads 64 KiB every 10 ms (under 52 Mbps).
        server.createContext("/__down", exchange -> {
            try {
                // The wait ends after 10 seconds even if no test releases it, so a handler cannot
                // hang forever.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // A query ending in "=0" gets no body (length -1); any other gets 1 MiB, which is 16
            // chunks of 64 KiB at 40 ms each, about 640 ms.
            int size = exchange.getRequestURI().getQuery().endsWith("=0") ? 0 : 1 << 20;
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int sent = 0; sent < size; sent += 65536) {
                    pause(40);
                    out.write(new byte[65536]);
                }
            }
        });
        server.createContext("/__up", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // readNBytes returns 0 only once the body is used up, which ends the loop; each
                // read that got data waits 10 ms.
                while (in.readNBytes(new byte[65536], 0, 65536) > 0) {
                    pause(10);
                }
            }
            // The reply goes out only after the whole upload has been read, so the client's upload
            // time covers all of it.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // commit writes at once, so the activity started next already reads this address.
        SharedPrefsManager.getInstance().editor.putString("speed_test_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Ends the activity's lifecycle before the server stops.
            controller.pause().stop().destroy();
        }
        // Frees any handler still waiting; counting down a latch already at zero does nothing, so
        // a second tearDown is harmless.
        release.countDown();
        server.stop(0);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * pre goes in as the isNeedShowPre extra: true opens the test page, false the stored-result
     * page; setup() runs create, start and resume, and idle runs what they posted.
     */
    private NetSpeedActivity start(boolean pre) {
        controller = Robolectric.buildActivity(NetSpeedActivity.class, new Intent(app, NetSpeedActivity.class).putExtra("isNeedShowPre", pre)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Polls at most 500 times 20 ms, about 10 seconds; the null check avoids unboxing a null. If
     * the state never comes, the assert fails, or throws when the value is still null.
     */
    private static void waitFor(SpeedViewModel viewModel, int state) throws InterruptedException {
        for (int i = 0; i < 500 && (viewModel.testState.getValue() == null || viewModel.testState.getValue() != state); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(state, (int) viewModel.testState.getValue());
    }

    @Test
    public void speedTestMeasuresStoresAndShowsResult() throws Exception {
        NetSpeedActivity activity = start(true);
        NetTestSpeedFragment test = (NetTestSpeedFragment) activity.getCurrentFragment();
        List<Float> gauge = new ArrayList<>();
        test.viewModel.currentSpeed.observeForever(gauge::add);
        // The download is still held on the latch, so the run is busy and back is swallowed with a
        // toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("正在工作中，请勿退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        release.countDown();
        waitFor(test.viewModel, SpeedViewModel.STATE_FINISHED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.binding.speedArc.getSecondaryProgress() > 0);
        String stored = SharedPrefsManager.getInstance().prefs.getString("netTestSpeed", "");
        // The stored form is ping, download and upload joined by colons, for example
        // "12ms:50.00Mbps:20.00Mbps".
        assertTrue(stored, stored.matches("\\d+ms:\\d+\\.\\d\\dMbps:\\d+\\.\\d\\dMbps"));
        // The gauge never runs ahead of what the server took: its last figure is the upload result.
        String upload = stored.split(":")[2];
        for (float speed : gauge) {
            // The 0.005 margin allows for the two-decimal rounding of the stored figure, for
            // example a reading of 20.004 stored as 20.00.
            assertTrue(speed + " > " + upload, speed <= Float.parseFloat(upload.replace("Mbps", "")) + 0.005f);
        }
        assertEquals(upload, test.binding.speedText.getText().toString().replace(" ", ""));
        // When the run ends, the current fragment is the result page.
        NetTestSpeedDeatilFragment detail = (NetTestSpeedDeatilFragment) activity.getCurrentFragment();
        assertEquals(stored.split(":")[1], detail.binding.downloadText.getText().toString());

        detail.binding.cleanButton.performClick();
        assertEquals(RubishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPreShowsTheStoredResult() {
        SharedPrefsManager.getInstance().editor.putString("netTestSpeed", "12ms:50.00Mbps:20.00Mbps").commit();
        NetSpeedActivity activity = start(false);
        NetTestSpeedDeatilFragment detail = (NetTestSpeedDeatilFragment) activity.getCurrentFragment();
        assertEquals("12ms", detail.binding.pingText.getText().toString());
        assertEquals("50.00Mbps", detail.binding.downloadText.getText().toString());
        assertEquals("20.00Mbps", detail.binding.uploadText.getText().toString());
        // Back on the result page closes the screen; another key does not.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostNetworkOrStoppedServerFailsWithToast() throws Exception {
        NetSpeedActivity activity = start(true);
        // A NO_NET code on the /net_status channel fails the run at once with a toast and closes
        // the screen.
        EventBus.Holder.INSTANCE.getChannel("/net_status").setValue(NetType.NO_NET.code);
        assertEquals("网络异常，测速失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Called here so the first activity is destroyed and the latch freed before the second
        // half; the @After call runs again later for the second activity.
        tearDown();

        // The server is bound only to get a port, then stopped, so the app is pointed at a port
        // with no server behind it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        SharedPrefsManager.getInstance().editor.putString("speed_test_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        server.stop(0);
        // Observers left by the first activity and its toast are cleared, so the later checks see
        // only what the second run does.
        EventBus.Holder.INSTANCE.observers.clear();
        ShadowToast.reset();
        activity = start(true);
        waitFor(((NetTestSpeedFragment) activity.getCurrentFragment()).viewModel, SpeedViewModel.STATE_FAILED);
        assertEquals("网络异常，测速失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A failed run stores no result.
        assertEquals("", SharedPrefsManager.getInstance().prefs.getString("netTestSpeed", ""));
    }
}
