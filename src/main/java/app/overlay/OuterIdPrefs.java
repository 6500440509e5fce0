/*
 * Holds a SharedPreferences handle for the "outerId_pref" file plus one editor created from it,
 * behind a lazily created shared instance.
 */
package app.overlay;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class OuterIdPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * The application argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static OuterIdPrefs getInstance(Application application) {
        if (instance == null) {
            synchronized (OuterIdPrefs.class) {
                if (instance == null) {
                    instance = new OuterIdPrefs(application);
                }

            }
        }
        return instance;
    }

    public OuterIdPrefs(Application application) {
        prefs = application.getSharedPreferences("outerId_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static OuterIdPrefs instance;
}
