/*
 * Concrete AbortBinding that adds nothing; its public constructor passes the component and root
 * straight to the parent.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.core.ui.databinding.AbortBinding;

public class ActivityAbortBindingImpl extends AbortBinding {
    public ActivityAbortBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
