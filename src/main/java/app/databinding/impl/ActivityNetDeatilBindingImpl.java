/*
 * Concrete ActivityNetDeatilBinding adding nothing; its public constructor passes the component
 * and root straight to the parent constructor.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.main.ui.databinding.ActivityNetDeatilBinding;

public class ActivityNetDeatilBindingImpl extends ActivityNetDeatilBinding {
    public ActivityNetDeatilBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
