/*
 * Concrete TitleBarBinding that the page bindings build over their included title bar view,
 * sharing their component.
 */
package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.wifi.main.ui.databinding.TitleBarBinding;

public class TitleBarBindingImpl extends TitleBarBinding {
    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
