/*
 * Callback that receives a switch's new checked state as one boolean.
 */
package app.ui.dialog;

public interface OnToggleListener {
    void onToggle(boolean isChecked);
}
