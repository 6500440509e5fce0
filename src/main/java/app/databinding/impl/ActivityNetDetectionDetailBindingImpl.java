/*
 * Concrete ActivityNetDetectionDetailBinding adding nothing; its public constructor passes the
 * component and the root view straight to the parent constructor.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import core.wifi.app.main.databinding.ActivityNetDetectionDetailBinding;

public class ActivityNetDetectionDetailBindingImpl extends ActivityNetDetectionDetailBinding {
    public ActivityNetDetectionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
