package app.databinding.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.main.feature.databinding.DetectionTimerTask;

public class ActivityCoolBindingImpl extends DetectionTimerTask {
    public ActivityCoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
