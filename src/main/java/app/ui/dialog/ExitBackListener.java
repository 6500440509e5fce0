/*
 * With an exit listener set on the owning DialogHelper, logs the back-click event, exits the app
 * through MainActivity.exitApp with the listener's activity, then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.valmelor.android.wifimaster.MainActivity;

import d.u.AppUtils;

public class ExitBackListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogHelper owner;
    public ExitBackListener(DialogHelper owner,Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (owner.exitListener != null) {
            // The exit listener must be a MainActivity.ExitDialogCallback, or this cast throws.
            MainActivity.ExitDialogCallback lis = (MainActivity.ExitDialogCallback)owner.exitListener;
            AppUtils.onEvent("exit_app_pop_back_click");
            MainActivity.exitApp(lis.mainActivity);
            DialogHelper.dismissDialog(owner,dialog);
        }

    }
}
