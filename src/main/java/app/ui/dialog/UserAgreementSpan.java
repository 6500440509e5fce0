package app.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.valmelor.android.wifimaster.setting.PolicyActivity;

/** The 《用户服务协议》 link in the agreement dialog: opens the user agreement page. */
public class UserAgreementSpan extends ClickableSpan {
    public final PrivacyDialogFragment owner;

    public UserAgreementSpan(PrivacyDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        PolicyActivity.startUserAgreement(owner.activity);
    }
}
