/*
 * Static helpers for special Android access: checking and requesting the overlay (draw over other
 * apps) permission, checking usage-stats access, and reading the telephony device id. The overlay
 * check chooses among three paths by SDK level. The request only opens a system settings screen,
 * so hasOverlayPermission must be called again afterwards to learn the outcome. The only shared
 * state is the static deviceId, which readDeviceId overwrites.
 */
package app.overlay;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class PermissionUtils {
    public static boolean hasOverlayPermission(Context context) {

        boolean result = true;
        // Below API 23 the check uses reflection, at 26 and up it uses the op string, and 23 to 25
        // fall to Settings.canDrawOverlays; API 24, for example, takes the last branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 the app op is checked through AppOpsManager.checkOp via reflection
            try {
                Class<?> contextClass = Class.forName("android.content.Context");
                Field serviceNameField = contextClass.getDeclaredField("APP_OPS_SERVICE");
                serviceNameField.setAccessible(true);
                // For a static field the object passed to Field.get is ignored, so passing the
                // Class works like passing null.
                Object serviceNameValue = serviceNameField.get(contextClass);
                if (!(serviceNameValue instanceof String)) {
                    return false;
                }
                String serviceName = (String) serviceNameValue;
                Object systemService = contextClass.getMethod("getSystemService", String.class).invoke(context, serviceName);
                Class<?> appOpsClass = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);
                Method checkOp = appOpsClass.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                // An exception thrown inside checkOp arrives wrapped in InvocationTargetException
                // and ends in the catch, which returns false.
                int mode = (Integer) checkOp.invoke(systemService, 24, Binder.getCallingUid(), context.getPackageName());
                if (mode != modeAllowedField.getInt(appOpsClass)) {
                    result = false;
                }
                return result;
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            if (appOpsManager == null) return false;
            // Any mode other than MODE_ALLOWED counts as not granted.
            switch (appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName())) {
                case AppOpsManager.MODE_ALLOWED:
                    break;
                default:
                    result = false;
            }
            return result;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    public static void requestOverlayPermission(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // Reached when starting the overlay settings screen throws. The app details screen
                // is then started outside any try, so a failure there propagates.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            }
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        context.startActivity(intent);
    }


    public static boolean hasUsageStatsPermission(Context context) {
        // Queries the whole span from time 0 to now and reads a null or empty list as no access.
        List<UsageStats> usageStatsList = ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0L, System.currentTimeMillis());
        return usageStatsList != null && !usageStatsList.isEmpty();
    }


    public static String readDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The raw value is stored first; if the call throws, deviceId keeps whatever an
            // earlier call left in it.
            deviceId = telephonyManager.getDeviceId();
            String result = TextUtils.isEmpty(deviceId) ? "" : deviceId;
            // Null or empty becomes "", so after any call that does not throw, both the field and
            // the return value are non-null.
            deviceId = result;
            return result;

        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    public static String deviceId;
}
