/*
 * Keeps two flags, checked and disabled, and every setter and tap ends in show, which redraws the
 * text and colours from both flags. Only a tap notifies the listener; calling setCheck from code
 * changes the state silently.
 */
package com.valmelor.android.wifimaster.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.OnToggleListener;

/**
 * An on/off switch showing 开 or 关. A tap flips it and tells the listener the new state; a
 * disabled switch ignores taps.
 */
public class SwitchButton extends TextView {
    public boolean checked;
    public boolean disabled;
    public OnToggleListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap before flipping, so a disabled switch neither changes nor
                // notifies.
                if (disabled) {
                    return;
                }
                // Flips before notifying, so the listener receives the new state.
                setCheck(!checked);
                if (listener != null) {
                    listener.onToggle(checked);
                }
            }
        });
        // Draws the starting state, unchecked and enabled, before any setter runs.
        show();
    }

    /**
     * Does not call the listener, so code can restore a saved state without a toggle callback.
     */
    public void setCheck(boolean check) {
        checked = check;
        show();
    }

    public void setDisable(boolean disable) {
        disabled = disable;
        show();
    }

    public void setSwitchListener(OnToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Disabled wins over checked: a disabled switch is grey whether it shows 开 or 关; enabled,
     * green means on and dark grey means off.
     */
    private void show() {
        setText(checked ? "开" : "关");
        if (disabled) {
            setTextColor(Color.parseColor("#616161"));
            setBackgroundColor(Color.parseColor("#E0E0E0"));
        } else {
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.parseColor(checked ? "#43A047" : "#757575"));
        }
    }
}
