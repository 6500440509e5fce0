package d.u;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared helper: analytics events, logs, toasts, permission answers, page marks and the
 * app-wide LiveData.
 */
public class AppUtils {
    public static final String TAG = "WifiMaster";
    /** How long after its work finished a page counts as done recently: 5 minutes. */
    public static final long RECENT_MILLIS = 5 * 60 * 1000L;
    /** The application context, set by TheApplication at start. */
    public static Context appContext;
    public static final MutableLiveData<Boolean> newsFlag = new MutableLiveData<>();
    public static final MutableLiveData<NetworkInfo.DetailedState> wifiConnectState = new MutableLiveData<>();

    /** Reports an analytics event; the analytics SDK here is a stand-in, so it goes to the log. */
    public static void onEvent(String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String msg) {
        toast(appContext, msg);
    }

    /** True when the permission is NOT granted. */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** True when any of the permissions is not granted. */
    public static boolean lacksAnyPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app's notifications are enabled. */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks for storage and location with request code 9 when either is missing and answers false;
     * answers true when both are granted.
     */
    public static boolean checkOrRequestStorageAndLocation(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}) {
            if (lacksPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 9);
        return false;
    }

    /** dp to px, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The SSID in double quotes, as WifiConfiguration wants it. */
    public static String quoted(String ssid) {
        return "\"" + ssid + "\"";
    }

    /** Records that a page's work finished now. */
    public static void markPageDone(String page) {
        MMKV.defaultMMKV().encode("page_done:" + page, System.currentTimeMillis());
    }

    /** Whether a page's work finished within RECENT_MILLIS. */
    public static boolean isPageDoneRecently(String page) {
        long done = MMKV.defaultMMKV().decodeLong("page_done:" + page, -1L);
        return done >= 0 && System.currentTimeMillis() - done < RECENT_MILLIS;
    }

    /** The app-wide news flag. */
    public static MutableLiveData<Boolean> getNewsFlag() {
        return newsFlag;
    }

    /** The app-wide WiFi connection state. */
    public static MutableLiveData<NetworkInfo.DetailedState> getWifiConnectState() {
        return wifiConnectState;
    }
}
