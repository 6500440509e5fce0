/*
 * Concrete ActivityNetSpeedBinding adding nothing; its public constructor hands the component and
 * root straight to the parent.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import core.wifi.app.main.databinding.ActivityNetSpeedBinding;

public class ActivityNetSpeedBindingImpl extends ActivityNetSpeedBinding {
    public ActivityNetSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
