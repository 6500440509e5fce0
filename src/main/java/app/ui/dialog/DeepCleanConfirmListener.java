/*
 * Closes the given dialog on click, but only while the owning DialogHelper has a deep-clean
 * listener set; with none, the click is ignored.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public class DeepCleanConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogHelper owner;
    public DeepCleanConfirmListener(DialogHelper owner, Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (owner.deepCleanListener != null) {
            DialogHelper.dismissDialog(owner,dialog);
        }
    }
}
