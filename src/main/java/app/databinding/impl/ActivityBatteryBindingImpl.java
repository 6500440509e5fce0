/*
 * Bare ViewDataBinding over a root view: it declares no view fields and passes zero observed
 * fields upward.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBatteryBindingImpl extends ViewDataBinding {
    public ActivityBatteryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
