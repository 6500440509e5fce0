/*
 * Concrete ActivityCoolBinding whose public constructor opens the protected parent one, which
 * finds the animation view by id.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.main.feature.databinding.ActivityCoolBinding;

public class ActivityCoolBindingImpl extends ActivityCoolBinding {
    public ActivityCoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
