/*
 * Concrete HomeHeaderViewBinding adding nothing; its public constructor hands the component and
 * root straight to the parent.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.main.ui.databinding.HomeHeaderViewBinding;

public class HomeHeaderViewBindingImpl extends HomeHeaderViewBinding {
    public HomeHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
