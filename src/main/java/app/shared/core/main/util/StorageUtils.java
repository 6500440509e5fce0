package app.shared.core.main.util;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/** Size of the device's storage (the data partition). */
public class StorageUtils {
    public static long getTotalSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** 1536 gives "1.50KB" with the unit, "1.50" without; units step by 1024 from B to GB. */
    public static String formatSize(long size, boolean withUnit) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.ROOT, "%.2f", value);
        return withUnit ? text + units[unit] : text;
    }
}
