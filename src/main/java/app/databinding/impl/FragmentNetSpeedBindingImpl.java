/*
 * Concrete FragmentNetSpeedBinding adding nothing; its public constructor hands the component and
 * root straight to the parent.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import core.wifi.app.main.databinding.FragmentNetSpeedBinding;

public class FragmentNetSpeedBindingImpl extends FragmentNetSpeedBinding {
    public FragmentNetSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
