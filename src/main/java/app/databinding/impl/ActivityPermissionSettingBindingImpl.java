/*
 * Bare ViewDataBinding over a root view, with no view fields of its own and zero observed fields.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPermissionSettingBindingImpl extends ViewDataBinding {
    public ActivityPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
