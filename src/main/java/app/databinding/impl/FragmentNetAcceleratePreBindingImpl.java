/*
 * Concrete FragmentNetAcceleratePreBinding adding nothing; its public constructor passes the
 * component and the root view straight to the parent constructor.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.shared.core.main.databinding.FragmentNetAcceleratePreBinding;

public class FragmentNetAcceleratePreBindingImpl extends FragmentNetAcceleratePreBinding {
    public FragmentNetAcceleratePreBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
