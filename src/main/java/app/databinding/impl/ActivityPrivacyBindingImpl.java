/*
 * Concrete PrivacyBinding adding nothing; its public constructor passes the component and root
 * straight to the parent.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.core.ui.databinding.PrivacyBinding;

public class ActivityPrivacyBindingImpl extends PrivacyBinding {
    public ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
