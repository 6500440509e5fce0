/*
 * Handles the exit dialog's cancel button: when the owning DialogHelper has an exit listener, it
 * logs the cancel event and only closes the dialog, leaving the app running.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import d.u.AppUtils;

public class ExitCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogHelper owner;
    public ExitCancelListener(DialogHelper owner,Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.exitListener != null) {
            AppUtils.onEvent("exit_app_pop_cancel_click");
            DialogHelper.dismissDialog(owner,dialog);
        }
    }
}
