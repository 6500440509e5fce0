/*
 * Holds the deep-clean and exit callbacks that the dialog click listeners test and cast, builds
 * untitled dialogs sized to the screen, and dismisses them.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valmelor.android.wifimasterpro.R;

public class DialogHelper {
    public DeepCleanCallback deepCleanListener;
    public ExitCallback exitListener;
    public FrameLayout container;
    public Dialog createDialog(Context context, View layout, boolean isCancelable) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // isCancelable only controls taps outside the dialog.
        dialog.setCanceledOnTouchOutside(isCancelable);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 90% of screen width truncated to int: a 1080-pixel display gives 972 pixels.
        // lp.y then offsets the window 10 pixels from the vertical center.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        lp.y = -10;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Does nothing when the dialog is null or not showing, so repeated calls are harmless.
     */
    static public void dismissDialog(DialogHelper owner, Dialog dialog){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DeepCleanCallback {
    }

    public interface ExitCallback {
    }
}
