/*
 * Holds an AlertDialog and its callback; dismiss() closes the dialog only when it exists and is
 * showing.
 */
package app.ui.dialog;

import android.app.AlertDialog;

public class DialogHolder {
    public AlertDialog dialog;
    public NetDetailCallback callback;
    public interface NetDetailCallback {
    }
    public void dismiss(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
