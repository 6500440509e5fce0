package app.event;

import android.content.Context;
import android.content.SharedPreferences;

import d.u.AppUtils;

public class SharedPrefsManager {
    public static volatile SharedPrefsManager instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Opens the same "outerId_pref" file as OuterIdPrefs, so both see the same keys.
     * AppUtils.appContext must be non-null before the first getInstance call.
     */
    public SharedPrefsManager() {
        prefs = AppUtils.appContext.getSharedPreferences("outerId_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SharedPrefsManager getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsManager.class) {
                if (instance == null) {
                    instance = new SharedPrefsManager();
                }

            }
        }
        return instance;
    }
}
