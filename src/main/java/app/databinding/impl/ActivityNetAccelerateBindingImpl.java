/*
 * Concrete ActivityNetAccelerateBinding adding nothing; its public constructor passes the
 * component and root straight to the parent constructor.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.shared.core.main.databinding.ActivityNetAccelerateBinding;

public class ActivityNetAccelerateBindingImpl extends ActivityNetAccelerateBinding {
    public ActivityNetAccelerateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
