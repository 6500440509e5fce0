package app.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.valmelor.android.wifimaster.setting.PolicyActivity;

/** The 《隐私政策》 link in the agreement dialog: opens the privacy policy page. */
public class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyDialogFragment owner;

    public PrivacyPolicySpan(PrivacyDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        PolicyActivity.startPrivacyPolicy(owner.activity);
    }
}
