/*
 * Concrete ActivityNormResultBinding; its public constructor reaches the protected parent one,
 * which finds the status views, the button and the ad slot.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.main.feature.databinding.ActivityNormResultBinding;

public class ActivityNormResultBindingImpl extends ActivityNormResultBinding {
    public ActivityNormResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
