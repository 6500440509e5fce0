/*
 * Handles refusal of the privacy terms: with a callback set, which must be a
 * WelcomActivity.PrivacyDialogCallback, it logs the refusal event and finishes the welcome
 * activity. With none, the click does nothing.
 */
package app.ui.dialog;

import android.view.View;

import com.valmelor.android.wifimaster.splash.WelcomActivity;

import d.u.AppUtils;

public class PrivacyDisagreeListener implements View.OnClickListener {
    public final PrivacyDialogFragment owner;
    public PrivacyDisagreeListener(PrivacyDialogFragment dialogFragment){
    this.owner = dialogFragment;
}
    @Override
    public void onClick(View v) {
        PrivacyDialogFragment.PrivacyCallback callback = owner.callback;
        if(callback != null) {
            WelcomActivity.PrivacyDialogCallback listener = (WelcomActivity.PrivacyDialogCallback) callback;
            AppUtils.onEvent("user_agreement_pop_click_no");
            listener.activity.finish();
        }
    }
}
