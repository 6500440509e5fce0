/*
 * Concrete PolicyBinding adding nothing; its public constructor passes the component and root
 * straight to the parent.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.core.ui.databinding.PolicyBinding;

public class ActivityPolicyBindingImpl extends PolicyBinding {
    public ActivityPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
