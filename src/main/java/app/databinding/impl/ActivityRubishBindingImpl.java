/*
 * Concrete ActivityRubishBinding; its public constructor reaches the protected parent one, which
 * finds the animation and the progress text.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.main.feature.databinding.ActivityRubishBinding;

public class ActivityRubishBindingImpl extends ActivityRubishBinding {
    public ActivityRubishBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
