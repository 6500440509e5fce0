/*
 * Exposes one Handler bound to the main Looper, created when the class loads.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
