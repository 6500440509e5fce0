/*
 * Robolectric tests that call helper classes against shadowed system services, checking what each
 * helper returns or starts. They cover permission checks and requests, named event channels, a
 * LiveData that withholds old values, two preference singletons backed by one file, dialog setup,
 * a list item decoration, and a Parcel round trip of the WiFi list bean. The EventBus and
 * preference singletons are static, so the preference test clears them before and after itself.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.android.wifimaster.bean.MWiFiListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;

import app.event.SharedPrefsManager;
import app.livedata.EventBus;
import app.livedata.StickyEventManager;
import app.overlay.OuterIdPrefs;
import app.overlay.PermissionUtils;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.TopSpacingDecoration;

/** The first commit's helper classes, called as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own fully set-up activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    @Test
    public void permissionUtils() {
        // Under this runner the overlay check starts true; setting the op to MODE_IGNORED for this
        // app's uid and package turns it false.
        assertTrue(PermissionUtils.hasOverlayPermission(app));
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(PermissionUtils.hasOverlayPermission(app));
        PermissionUtils.requestOverlayPermission(activity);
        // The request must start the system overlay-permission screen for this package, carried as
        // a package: URI.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());

        // With no usage stats recorded the check answers false. After one entry is added, even one
        // for another package "x", it answers true.
        assertFalse(PermissionUtils.hasUsageStatsPermission(app));
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("x").setFirstTimeStamp(1).setLastTimeStamp(2).build());
        assertTrue(PermissionUtils.hasUsageStatsPermission(app));

        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId("860000000000001");
        phone.setReadPhoneStatePermission(false);
        // Without READ_PHONE_STATE the helper answers an empty string instead of throwing; with
        // it, the id set on the shadow.
        assertEquals("", PermissionUtils.readDeviceId(app));
        phone.setReadPhoneStatePermission(true);
        assertEquals("860000000000001", PermissionUtils.readDeviceId(app));
    }

    @Test
    public void eventChannelsAndStickyLiveData() {
        EventBus bus = EventBus.Holder.INSTANCE;
        // Channels are cached by name: the same name gives the same object, and a different name
        // gives another.
        assertSame(bus.getChannel("/net_status"), bus.getChannel("/net_status"));
        assertNotSame(bus.getChannel("/net_status"), bus.getChannel("/news"));

        StickyEventManager.StickyLiveData<Object> data = new StickyEventManager.StickyLiveData<>();
        data.setValue("old");
        List<Object> received = new ArrayList<>();
        // as a screen does in onCreate: the owner is not started yet
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).create();
        data.observe(screen.get(), value -> received.add(value));
        // Plain LiveData would deliver "old" when the owner starts; this variant gives an observer
        // only values set after it subscribed.
        screen.start().resume();
        assertTrue(received.isEmpty());
        data.setValue("new");
        assertEquals(List.of("new"), received);
        // an owner that is already started gets no old value either
        List<Object> late = new ArrayList<>();
        // Subscribing on an owner that is already resumed likewise skips the current value "new".
        data.observe(activity, value -> late.add(value));
        assertTrue(late.isEmpty());
        data.setValue("newer");
        assertEquals(List.of("newer"), late);
    }

    @Test
    public void bothPreferenceHoldersShareOneFile() {
        // Cached instances from other tests could point at another file, so both are cleared first
        // and again afterwards.
        SharedPrefsManager.instance = null;
        OuterIdPrefs.instance = null;
        // commit writes synchronously, so the other holder can read the key at once through its
        // own fresh instance.
        OuterIdPrefs.getInstance(app).editor.putString("outerId", "abc").commit();
        assertEquals("abc", SharedPrefsManager.getInstance().prefs.getString("outerId", null));
        SharedPrefsManager.instance = null;
        OuterIdPrefs.instance = null;
    }

    @Test
    public void dialogHelper() {
        Dialog dialog = new DialogHelper().createDialog(activity, new TextView(activity), true);
        // Dismissing a dialog that was never shown, with a null first argument, must not fail.
        DialogHelper.dismissDialog(null, dialog);
        dialog.show();
        // The shown window is 90% of the screen width, truncated by the int cast; a 480 px screen
        // gives 432.
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.9), dialog.getWindow().getAttributes().width);
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        DialogHelper.dismissDialog(null, dialog);
        assertFalse(dialog.isShowing());
        // The boolean argument decides whether a touch outside cancels the dialog.
        assertFalse(shadowOf(new DialogHelper().createDialog(activity, new TextView(activity), false)).isCancelableOnTouchOutside());
    }

    @Test
    public void topSpacingOnFirstItemOnly() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(activity)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // The list is measured and laid out at 300 by 300 so both children exist when getChildAt
        // is called.
        int exactly = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 300, 300);
        TopSpacingDecoration decoration = new TopSpacingDecoration(16);
        Rect first = new Rect();
        Rect second = new Rect();
        RecyclerView.State state = new RecyclerView.State();
        decoration.getItemOffsets(first, list.getChildAt(0), list, state);
        decoration.getItemOffsets(second, list.getChildAt(1), list, state);
        // Every item gets 16 on the left, right and bottom, but only position 0 gets a top offset,
        // so neighbouring items are 16 apart rather than 32.
        assertEquals(new Rect(16, 16, 16, 16), first);
        assertEquals(new Rect(16, 0, 16, 16), second);
    }

    @Test
    public void wifiBeanParcelRoundTrip() {
        MWiFiListBean bean = new MWiFiListBean();
        bean.isConnectPre = true;
        bean.isCurrentWifi = true;
        // The arguments are SSID, BSSID, capabilities, level -50 dBm and frequency 2412 MHz.
        bean.scanResult = ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -50, 2412);
        bean.sortLevel = 3;
        bean.wifiLevel = 2;
        bean.isNeedPassword = true;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        // The parcel is rewound to the start so readParcelable reads back what was just written,
        // going through the bean's CREATOR.
        parcel.setDataPosition(0);
        MWiFiListBean copy = parcel.readParcelable(MWiFiListBean.class.getClassLoader());
        assertEquals(bean.toString(), copy.toString());
        // isNeedPassword is also checked on its own, not only through the toString comparison.
        assertTrue(copy.isNeedPassword);
    }
}
