/*
 * Concrete ActivityNetDetectionBinding adding nothing; its public constructor passes the component
 * and root straight to the parent constructor.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import core.wifi.app.main.databinding.ActivityNetDetectionBinding;

public class ActivityNetDetectionBindingImpl extends ActivityNetDetectionBinding {
    public ActivityNetDetectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
