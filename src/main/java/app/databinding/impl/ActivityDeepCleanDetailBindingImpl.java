/*
 * Concrete ActivityDeepCleanDetailBinding; its public constructor reaches the protected parent
 * one, which finds the result, progress and cleaned panels and the list.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.shared.core.main.databinding.ActivityDeepCleanDetailBinding;

public class ActivityDeepCleanDetailBindingImpl extends ActivityDeepCleanDetailBinding {
    public ActivityDeepCleanDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
