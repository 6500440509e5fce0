/*
 * Closes the holder's dialog on click, only while the holder has a callback set;
 * DialogHolder.dismiss itself skips absent or hidden dialogs.
 */
package app.ui.dialog;

import android.view.View;

public class NetDetailDismissListener implements View.OnClickListener {
    public final DialogHolder holder;
    public NetDetailDismissListener(DialogHolder owner){
        this.holder = owner;
    }
    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.dismiss();
        }
    }
}
