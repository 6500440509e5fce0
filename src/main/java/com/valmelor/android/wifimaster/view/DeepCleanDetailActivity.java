/*
 * onCreate reads the type, sets the title, has a DeepCleanResult scan the external storage root,
 * and sums the found sizes into the summary text. It then hands the same items list to one of the
 * two adapters, chosen by type. The clean button goes to CleanDialogLauncher, which builds the
 * confirm dialog. Its DialogCallback holds the launcher and the launcher holds this activity, so
 * the dialog's listeners can walk back to the screen and its items.
 */
package com.valmelor.android.wifimaster.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelor.android.wifimasterpro.R;

import app.shared.core.main.databinding.ActivityDeepCleanDetailBinding;
import app.shared.core.main.model.DeepCleanResult;
import app.shared.core.main.model.TitleBean;
import app.shared.core.main.util.StorageUtils;
import app.ui.databinding.adapter.CleanResultAdapter;
import app.ui.databinding.adapter.ScanResultAdapter;
import app.ui.dialog.DeepCleanConfirmListener;
import app.ui.dialog.DeepCleanStartListener;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.TopSpacingDecoration;
import app.wifi.core.ui.base.BaseDetailActivity;
import d.u.AppUtils;

/**
 * Files of one deep-clean type (extra "type": 1 big files, 2 APKs, 3 images, 4 videos, 5 music)
 * found on external storage, all checked at first. Images and videos show in a grid through
 * scanAdapter, the others in a list through cleanAdapter. Clean asks first, then the checked files
 * are deleted when the progress animation ends (DeepCleanStartListener, DeepCleanAnimatorListener).
 */
public class DeepCleanDetailActivity extends BaseDetailActivity {
    /**
     * Read with a default of 1, so a launch without the extra opens the big-files list.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Indexed by type minus one: type 1 picks the first title and type 5 the last.
     */
    public static final String[] TITLES = {"大文件", "安装包", "图片", "视频", "音乐"};
    public ActivityDeepCleanDetailBinding binding;
    /**
     * The deep-clean type, 1 to 5, that picks the title, the scan and the layout below.
     */
    public int state;
    /**
     * Owns the found items; both the summary total and whichever adapter is shown read its items
     * list.
     */
    public DeepCleanResult resultSource;
    public CleanResultAdapter cleanAdapter;
    public ScanResultAdapter scanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_clean_detail);
        state = getIntent().getIntExtra(EXTRA_TYPE, 1);
        TitleBean bean = new TitleBean();
        // A type outside 1 to 5 throws ArrayIndexOutOfBoundsException here, before any scan runs.
        bean.title = TITLES[state - 1];
        binding.setTitleBean(bean);
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resultSource = new DeepCleanResult(state);
        // The summary below reads items right after this call.
        resultSource.scan(Environment.getExternalStorageDirectory());
        // A long keeps the sum from overflowing: two files of 1,500,000,000 bytes total
        // 3,000,000,000, more than an int holds.
        long total = 0;
        for (int i = 0; i < resultSource.items.size(); i++) {
            total += resultSource.items.get(i).size;
        }
        binding.summaryText.setText("找到 " + resultSource.items.size() + " 个文件，共 " + StorageUtils.formatSize(total, true));

        // Images (3) and videos (4) use a three-column grid; every other type gets the spaced list
        // below.
        if (state == 3 || state == 4) {
            scanAdapter = new ScanResultAdapter();
            scanAdapter.setItems(resultSource.items);
            binding.resultList.setLayoutManager(new GridLayoutManager(this, 3));
            binding.resultList.setAdapter(scanAdapter);
        } else {
            cleanAdapter = new CleanResultAdapter();
            cleanAdapter.setItems(resultSource.items);
            binding.resultList.setLayoutManager(new LinearLayoutManager(this));
            // Spacing is added only in the list branch; grid cells get none.
            binding.resultList.addItemDecoration(new TopSpacingDecoration(AppUtils.dpToPx(this, 8)));
            binding.resultList.setAdapter(cleanAdapter);
        }
        // A new launcher holds this activity, so each tap builds a fresh helper and dialog.
        binding.cleanButton.setOnClickListener(new CleanDialogLauncher(this));
    }

    /** The clean button: opens the confirm dialog. */
    public static class CleanDialogLauncher implements View.OnClickListener {
        /**
         * The screen whose items the dialog's start path works on.
         */
        public final DeepCleanDetailActivity activity;

        public CleanDialogLauncher(DeepCleanDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            DialogHelper helper = new DialogHelper();
            // Set before the dialog is created and shown, so the start listener can reach this
            // launcher through the helper.
            helper.deepCleanListener = new DialogCallback(this);
            View layout = LayoutInflater.from(activity).inflate(R.layout.deep_clean_dialog_layout, null);
            // The dialog is built only after the callback is set on the helper.
            Dialog dialog = helper.createDialog(activity, layout, true);
            // Start and cancel get listeners built from the same helper and dialog, so either one
            // can dismiss this dialog.
            layout.findViewById(R.id.startButton).setOnClickListener(new DeepCleanStartListener(helper, dialog));
            layout.findViewById(R.id.cancelButton).setOnClickListener(new DeepCleanConfirmListener(helper, dialog));
            dialog.show();
        }

        /** Leads the dialog's start button back to the screen. */
        public static class DialogCallback implements DialogHelper.DeepCleanCallback {
            /**
             * The only link from the dialog's callback back to the launcher and, through it, the
             * activity.
             */
            public final CleanDialogLauncher parent;

            public DialogCallback(CleanDialogLauncher parent) {
                this.parent = parent;
            }
        }
    }
}
