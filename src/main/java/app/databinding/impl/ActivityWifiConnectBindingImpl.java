/*
 * Concrete ActivityWifiConnectBinding; its public constructor reaches the protected parent one,
 * which finds the connect animation view by id.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.main.feature.databinding.ActivityWifiConnectBinding;

public class ActivityWifiConnectBindingImpl extends ActivityWifiConnectBinding {
    public ActivityWifiConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
