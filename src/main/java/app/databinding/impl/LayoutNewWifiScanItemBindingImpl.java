/*
 * Concrete LayoutNewWifiScanItemBinding adding nothing; its public constructor passes the
 * component and root straight to the parent constructor.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.main.ui.databinding.LayoutNewWifiScanItemBinding;

public class LayoutNewWifiScanItemBindingImpl extends LayoutNewWifiScanItemBinding {
    public LayoutNewWifiScanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
