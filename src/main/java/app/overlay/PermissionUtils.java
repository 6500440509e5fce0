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
    /**
     * Reports whether the app may draw over other apps, with one path per API level. Below 23 it
     * uses reflection, from 23 to 25 Settings.canDrawOverlays, and from 26 AppOpsManager directly.
     * On the reflective path any exception means not granted.
     */
    public static boolean hasOverlayPermission(Context context) {

        boolean result = true;
        if (Build.VERSION.SDK_INT < 23) {
            // Before API 23 the app op is checked through AppOpsManager.checkOp via reflection
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Field declaredField = clazz.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(clazz);
                // Without a String service name the op cannot be queried, so the answer is false.
                if (!(obj instanceof String)) {
                    return false;
                }
                String str2 = (String) obj;
                Object systemService = clazz.getMethod("getSystemService", String.class).invoke(context, str2);
                Class<?> cls = Class.forName("android.app.AppOpsManager");
                Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                declaredField2.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                int result2 = (Integer) checkOp.invoke(systemService, Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), context.getPackageName());
                // Only an exact MODE_ALLOWED match counts as granted; any other mode gives false.
                if (result2 != declaredField2.getInt(cls)) {
                    result = false;
                }
                return result;
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            if (appOpsManager == null) return false;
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

    /**
     * A null context does nothing. From 23 it opens this package's overlay settings screen, and if
     * that launch throws it opens the app details screen instead. Below 23 it opens the details
     * screen directly. An exception from that second launch is not caught.
     */
    public static void requestOverlayPermission(Context context) {
        if (context == null) {
            return;
        }
        Intent intent2;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                intent2 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent2);
                return;
            } catch (Exception e) {
                intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            }
        } else {
            intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        context.startActivity(intent2);
    }


    public static boolean hasUsageStatsPermission(Context context) {
        // Queries all usage from time 0 until now. An empty list counts as no access, so a device
        // with no recorded usage also gives false.
        long currentTimeMillis = System.currentTimeMillis();
        List<UsageStats> usageStatsList = ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0L, currentTimeMillis);
        return usageStatsList != null && !usageStatsList.isEmpty();
    }


    /**
     * Returns "" when the id is null or empty, or when reading it throws, as happens without
     * phone-state permission. The static deviceId holds the last result and is left unchanged when
     * an exception occurs.
     */
    public static String readDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            String result = TextUtils.isEmpty(deviceId) ? "" : deviceId;
            deviceId = result;
            return result;

        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    public static String deviceId;
}
