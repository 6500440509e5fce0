/*
 * Shows the privacy consent dialog: a message with two highlighted clickable ranges and coloured
 * permission text, plus agree and disagree buttons whose listeners read this fragment's callback.
 * The content view is built once and reused if the dialog is requested again. Outside taps are
 * ignored, and Back finishes the host activity instead of closing the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valmelor.android.wifimasterpro.R;

public class PrivacyDialogFragment extends DialogFragment {
    public View contentView;
    public PrivacyCallback callback;
    public Activity activity;
    /**
     * 1 hides the disagree button and 2 shows it; any other value keeps the layout's own
     * visibility.
     */
    public int agreementMode = 2;
    public TextView guideText;
    public TextView confirmButton;
    public TextView unconfirmButton;
    public String agreementMessage = "请您务必审慎阅读《用户服务协议》和《隐私政策》了解详细信息。\n";

    /**
     * The framework re-creates a showing dialog through this after a rotation or process death;
     * WelcomActivity then hands it the activity and callback again.
     */
    public PrivacyDialogFragment() {
    }

    /**
     * Stores the activity the Back handler finishes and the callback the button listeners cast;
     * the no-argument constructor leaves both null.
     */
    public PrivacyDialogFragment(Activity activity, PrivacyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built only on the first call; later calls wrap the same contentView in a new
        // AlertDialog, keeping its spans and listeners.
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_privacy_dialog, null);
            guideText = contentView.findViewById(R.id.tvGuide);
            // Without LinkMovementMethod the clickable spans set below would not receive taps.
            guideText.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder sb;
            sb = new SpannableStringBuilder(this.agreementMessage);
            // Offsets 8–16 and 18–23 index into agreementMessage and are reused for the click
            // spans below, so changing the message text means updating all four ranges.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#43A0FF")),
                    8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#43A0FF")),
                    18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each append carries its own colour span and lands after the message, so it never
            // shifts the earlier offsets.
            sb.append("为了给您带来更好的服务,使用我们的检测",
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("、管理等功能时,需求您开启",
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("存储权限",
                    new ForegroundColorSpan(Color.parseColor("#43A0FF")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("、设备信息权限",
                    new ForegroundColorSpan(Color.parseColor("#43A0FF")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("、地理位置权限",
                    new ForegroundColorSpan(Color.parseColor("#43A0FF")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("，如您同意，请点击同意”接受我们的服务。",
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new UserAgreementSpan(this),
                    8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new PrivacyPolicySpan(this),
                    18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guideText.setText(sb);
            confirmButton = contentView.findViewById(R.id.confirm);
            unconfirmButton = contentView.findViewById(R.id.unconfirm);
            confirmButton.setOnClickListener(new PrivacyAgreeListener(this));
            unconfirmButton.setOnClickListener(new PrivacyDisagreeListener(this));
            if(agreementMode == 1){
                unconfirmButton.setVisibility(View.GONE);
            }else if(agreementMode == 2){
                unconfirmButton.setVisibility(View.VISIBLE);
            }
        }
        // Uses getActivity() rather than the activity field, so it still works when that field is
        // null.
        return new AlertDialog.Builder(getActivity()).setView(contentView).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreateDialog, so getDialog() returns the dialog built there.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Back so it never cancels the dialog; the host activity
                // is finished instead, and when activity is null the key is swallowed with no
                // effect. Other keys return false and keep default handling.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK://监听返回键
                        if (activity != null) activity.finish();
                        return true;
                }
                return false;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public interface PrivacyCallback {
    }

}
