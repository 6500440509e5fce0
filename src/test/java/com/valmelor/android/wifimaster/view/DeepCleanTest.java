/*
 * Runs the deep-clean flow. DeepCleaningActivity reports storage from a registered StatFs, and
 * tapping a locked type unlocks it and opens DeepCleanDetailActivity. The detail page lists files
 * the test wrote under external storage. Its clean dialog either starts the delete with a progress
 * animation, or cancels and leaves every file in place. The last test uses DeepCleanViewModel
 * alone: an unlock time saved by one instance is seen by a new instance until UNLOCK_PERIOD runs
 * out.
 */
package com.valmelor.android.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.valmelor.android.wifimasterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.List;

import app.shared.core.main.model.CleanFile;
import app.shared.core.main.model.DeepCleanViewModel;

/** Job 11: deep clean from DeepCleaningActivity through the detail list, dialog and animation. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {

    /**
     * Writes a zero-filled file of the given size under external storage, creating parent folders
     * first, and returns it for later existence checks.
     */
    private static File write(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Returns the position of the item wrapping file, or -1 if none does; items are looked up by
     * file rather than at an assumed index.
     */
    private static int indexOf(List<CleanFile> items, File file) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).file.equals(file)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Idles the main looper after setup, so work the activity posted during setup has run before
     * the test reads the list.
     */
    private static DeepCleanDetailActivity openDetail(Intent intent) {
        DeepCleanDetailActivity detail = Robolectric.buildActivity(DeepCleanDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /**
     * Clean opens the confirm dialog; ShadowDialog returns the latest dialog shown.
     */
    private static Dialog openDialog(DeepCleanDetailActivity detail) {
        detail.binding.cleanButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void cleansCheckedImagesAfterConfirmAndAnimation() throws Exception {
        // 64 GB in all, 20 GB free: 68.75% used is above 60
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 5242880, 5242880);
        File a = write("DCIM/a.jpg", 2048);
        File b = write("DCIM/sub/b.PNG", 1024);
        // notes.txt is not an image, so only a.jpg and b.PNG (upper-case extension included) reach
        // the image list.
        File notes = write("notes.txt", 512);

        DeepCleaningActivity activity = Robolectric.buildActivity(DeepCleaningActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深度清理", activity.binding.titleBar.titleText.getText().toString());
        assertEquals("手机空间不足", activity.binding.storageStatusText.getText().toString());
        assertEquals("44.00GB", activity.binding.usedSizeText.getText().toString());
        assertEquals("64.00GB", activity.binding.totalSizeText.getText().toString());
        assertEquals("立即清理", activity.binding.imageButton.getText().toString());

        // locked, ads off: the unlock time is saved and the type opens directly
        assertTrue(activity.imgLocked);
        activity.binding.imageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.imgLocked);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepCleanDetailActivity.class.getName(), next.getComponent().getClassName());

        DeepCleanDetailActivity detail = openDetail(next);
        // The detail page reaches state 3 with the image title and both images listed.
        assertEquals(3, detail.state);
        assertEquals("图片", detail.binding.titleBar.titleText.getText().toString());
        assertEquals(2, detail.scanAdapter.getItemCount());
        int bIndex = indexOf(detail.resultSource.items, b);
        View bCheck = detail.binding.resultList.findViewHolderForAdapterPosition(bIndex).itemView.findViewById(R.id.checkBox);
        // Tapping b's checkbox unchecks it, so only a (2048 bytes) is cleaned. b and notes
        // survive, and the label reads 2.00KB.
        bCheck.performClick();

        Dialog dialog = openDialog(detail);
        // Start closes the dialog and replaces the result view with the progress view, which lists
        // only the one file being cleaned.
        dialog.findViewById(R.id.startButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, detail.binding.progressView.getVisibility());
        assertEquals(View.GONE, detail.binding.resultView.getVisibility());
        assertEquals(1, detail.scanAdapter.getItemCount());
        // Waits in looper time, at most 100 × 50 ms, for the Lottie composition, then 3 s more for
        // the animation and the delete to finish.
        for (int i = 0; i < 100 && detail.binding.animationView.getComposition() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(a.exists());
        assertTrue(b.exists());
        assertTrue(notes.exists());
        assertEquals(View.GONE, detail.binding.progressView.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.cleanView.getVisibility());
        assertEquals("已清理 2.00KB", detail.binding.cleanedText.getText().toString());
    }

    @Test
    public void cancelKeepsBigFiles() throws Exception {
        // setLength sizes the files without writing data: big is one byte over 10 MB (10485761
        // bytes) and edge is exactly 10485760.
        File big = new File(Environment.getExternalStorageDirectory(), "Download/big.bin");
        File edge = new File(Environment.getExternalStorageDirectory(), "edge.bin");
        big.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(10 * 1024 * 1024 + 1);
        }
        try (RandomAccessFile file = new RandomAccessFile(edge, "rw")) {
            file.setLength(10 * 1024 * 1024);
        }

        // The detail page opens directly with type 1, without the main screen.
        Intent intent = new Intent().putExtra("type", 1);
        DeepCleanDetailActivity detail = openDetail(intent);
        // only files over 10 MB count as big
        assertEquals(1, detail.cleanAdapter.getItemCount());
        // The single item is big; edge, at exactly 10 MB, is left out, so the size limit is
        // strictly greater than.
        assertEquals(big, detail.resultSource.items.get(0).file);

        Dialog dialog = openDialog(detail);
        // Cancel closes the dialog. Even after 3 s of looper time nothing is deleted and the
        // result list stays shown.
        dialog.findViewById(R.id.cancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        assertTrue(big.exists());
        assertTrue(edge.exists());
        assertEquals(View.VISIBLE, detail.binding.resultView.getVisibility());
        assertEquals(View.GONE, detail.binding.progressView.getVisibility());
    }

    @Test
    public void typeStaysUnlockedForOnePeriodAcrossInstances() {
        DeepCleanViewModel model = new DeepCleanViewModel();
        // A type with no saved unlock time starts locked.
        assertTrue(model.isLocked("type_music"));
        long now = System.currentTimeMillis();
        // Saving an unlock time posts the type key to lockState and is seen by a new model
        // instance; other types stay locked.
        model.saveUnlockTime("type_music", now);
        assertEquals("type_music", model.lockState.getValue());
        assertFalse(new DeepCleanViewModel().isLocked("type_music"));
        assertTrue(model.isLocked("type_video"));

        // With 60 s of the period left the type is still unlocked; at exactly UNLOCK_PERIOD old it
        // is locked again.
        model.saveUnlockTime("type_music", now - DeepCleanViewModel.UNLOCK_PERIOD + 60000);
        assertFalse(model.isLocked("type_music"));
        model.saveUnlockTime("type_music", now - DeepCleanViewModel.UNLOCK_PERIOD);
        assertTrue(new DeepCleanViewModel().isLocked("type_music"));
    }
}
