/*
 * Concrete ActivityDeepCleanBinding; its public constructor reaches the protected parent one,
 * which finds the storage views, the buttons and the title bar.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.shared.core.main.databinding.ActivityDeepCleanBinding;

public class ActivityDeepCleanBindingImpl extends ActivityDeepCleanBinding {
    public ActivityDeepCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
