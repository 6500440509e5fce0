/*
 * Dismisses the detail activity's password dialog when cancel is tapped. Nothing is connected and
 * the typed text is not read.
 */
package app.wifi.main.ui.detail;

import android.view.View;

import com.valmelor.android.wifimaster.mvvm.NetDeatilActivity;

/** The password dialog's cancel: closes the dialog. */
public class CancelClickListener implements View.OnClickListener {
    public final NetDeatilActivity activity;

    public CancelClickListener(NetDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordDialog.dismiss();
    }
}
