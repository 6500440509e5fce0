/*
 * Runs once the clean animation finishes. It deletes the activity's checked files and adds up the
 * sizes of those actually removed, then swaps the progress and list views for the result view.
 */
package app.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.valmelor.android.wifimaster.view.DeepCleanDetailActivity;

import app.shared.core.main.model.CleanFile;
import app.shared.core.main.util.StorageUtils;

/** When the clean animation ends: deletes the checked files and shows how much was freed. */
public class DeepCleanAnimatorListener extends AnimatorListenerAdapter {
    public final DeepCleanDetailActivity activity;

    public DeepCleanAnimatorListener(DeepCleanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        long freed = 0;
        for (CleanFile item : activity.resultSource.getCheckedItems()) {
            if (item.file.delete()) {
                // The size is the one read at scan time, and a failed delete adds nothing. For
                // example, three 1048576-byte files with one failure show "2.00MB".
                freed += item.size;
            }
        }
        activity.binding.progressView.setVisibility(View.GONE);
        activity.binding.resultList.setVisibility(View.GONE);
        activity.binding.cleanView.setVisibility(View.VISIBLE);
        activity.binding.cleanedText.setText("已清理 " + StorageUtils.formatSize(freed, true));
    }
}
