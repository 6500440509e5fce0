/*
 * Handles the deep-clean start button: with a listener set, it reaches DeepCleanDetailActivity
 * through that listener, reloads checked items into the adapter the activity's state selects,
 * swaps the screen to the progress animation, then closes the dialog. Without a listener the click
 * does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.valmelor.android.wifimaster.view.DeepCleanDetailActivity;
import app.ui.databinding.adapter.CleanResultAdapter;
import app.ui.databinding.adapter.ScanResultAdapter;
import app.ui.detail.DeepCleanAnimatorListener;

public class DeepCleanStartListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogHelper owner;
    public DeepCleanStartListener(DialogHelper owner,Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (owner.deepCleanListener != null) {
            // The listener must be a DeepCleanDetailActivity.CleanDialogLauncher.DialogCallback;
            // any other DeepCleanCallback makes this cast throw ClassCastException.
            DeepCleanDetailActivity.CleanDialogLauncher.DialogCallback callback =
                    (DeepCleanDetailActivity.CleanDialogLauncher.DialogCallback)owner.deepCleanListener;
            DeepCleanDetailActivity activity = callback.parent.activity;
            // refresh the adapter that belongs to the current screen state
            int state = activity.state;
            // States 1, 2 and 5 refresh cleanAdapter and states 3 and 4 refresh scanAdapter. Any
            // other state refreshes neither, and a null adapter is skipped without error.
            if (state == 1 || state == 2) {
                CleanResultAdapter cleanAdapter = activity.cleanAdapter;
                if (cleanAdapter != null) {
                    cleanAdapter.setItems(activity.resultSource.getCheckedItems());
                    activity.cleanAdapter.notifyDataSetChanged();
                }
            } else if (state == 3 || state == 4) {
                ScanResultAdapter scanAdapter = activity.scanAdapter;
                if (scanAdapter != null) {
                    scanAdapter.setItems(activity.resultSource.getCheckedItems());
                    activity.scanAdapter.notifyDataSetChanged();
                }
            } else if (state == 5) {
                CleanResultAdapter cleanAdapter = activity.cleanAdapter;
                if (cleanAdapter != null) {
                    cleanAdapter.setItems(activity.resultSource.getCheckedItems());
                    activity.cleanAdapter.notifyDataSetChanged();
                }
            }
            // Only progressView stays visible. The animation is loaded from the deepclean asset
            // paths before playAnimation, and DeepCleanAnimatorListener gets the activity to react
            // to its events.
            activity.binding.progressView.setVisibility(View.VISIBLE);
            activity.binding.resultView.setVisibility(View.GONE);
            activity.binding.cleanView.setVisibility(View.GONE);
            activity.binding.progressView.setVisibility(View.VISIBLE);
            activity.binding.animationView.setAnimation("deepclean/data.json");
            activity.binding.animationView.setImageAssetsFolder("deepclean/images");
            activity.binding.animationView.addAnimatorListener(new DeepCleanAnimatorListener(activity));
            activity.binding.animationView.playAnimation();
            // Dismissed last, after the animation has started.
            DialogHelper.dismissDialog(owner,dialog);

        }
    }
}
