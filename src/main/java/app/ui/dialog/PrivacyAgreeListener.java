/*
 * Handles acceptance of the privacy dialog: with a callback set, it initializes UMConfigure and
 * requests the OAID, closes the activity's policy dialog, records that the first launch is over,
 * continues the activity's permission flow and logs the event.
 */
package app.ui.dialog;

import android.view.View;

import com.valmelor.android.wifimaster.TheApplication;
import com.valmelor.android.wifimaster.splash.WelcomActivity;
import com.umeng.commonsdk.UMConfigure;

import app.event.SharedPrefsManager;
import app.oaid.OaidCallback;
import d.u.AppUtils;

public class PrivacyAgreeListener implements View.OnClickListener {
    public final PrivacyDialogFragment owner;
    public PrivacyAgreeListener(PrivacyDialogFragment dialogFragment){
        this.owner = dialogFragment;
    }
    @Override
    public void onClick(View v) {
        PrivacyDialogFragment.PrivacyCallback callback = owner.callback;
        if(callback != null) {
            // The callback must be a WelcomActivity.PrivacyDialogCallback, or this cast throws.
            WelcomActivity.PrivacyDialogCallback listener = (WelcomActivity.PrivacyDialogCallback) callback;
            UMConfigure.init(TheApplication.appContext, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.getOaid(TheApplication.appContext, new OaidCallback());
            listener.activity.policyDialog.dismiss();
            SharedPrefsManager prefs = SharedPrefsManager.getInstance();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads already see false.
            prefs.editor.putBoolean("isfirstlancher", false);
            prefs.editor.apply();
            listener.activity.refjuststartPermission();
            AppUtils.onEvent("user_agreement_pop_click_yes");
        }
    }
}
