/*
 * Finds the four settings entries once in the settings layout's root and exposes them as plain
 * Views for click handling. The binding watches no observable fields.
 */
package app.wifi.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

/** Binding of fragment_setting: about, privacy settings, privacy policy and user agreement. */
public class FragmentSettingBinding extends ViewDataBinding {
    public final View aboutButton;
    public final View privacySettingButton;
    public final View privacyPolicyButton;
    public final View userAgreementButton;

    protected FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each entry is typed as a plain View, so any view type in the layout can serve as the
        // button.
        aboutButton = root.findViewById(R.id.aboutButton);
        privacySettingButton = root.findViewById(R.id.privacySettingButton);
        privacyPolicyButton = root.findViewById(R.id.privacyPolicyButton);
        userAgreementButton = root.findViewById(R.id.userAgreementButton);
    }
}
