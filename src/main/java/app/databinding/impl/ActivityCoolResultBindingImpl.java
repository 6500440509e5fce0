/*
 * Concrete ActivityCoolResultBinding; its public constructor reaches the protected parent one,
 * which resolves every result view and the title bar.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.main.feature.databinding.ActivityCoolResultBinding;

public class ActivityCoolResultBindingImpl extends ActivityCoolResultBinding {
    public ActivityCoolResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
