/*
 * Shows the deep-clean screen: a lottie header with a changing number, a storage summary, and five
 * clean buttons for big files, APKs, images, videos and music. When onCreate runs, each button
 * reads its type's lock from DeepCleanViewModel. A button is drawn as a watch-video unlock button
 * only when its type is locked and the ad_clear_deep placement is enabled. A tap on a locked type
 * saves an unlock time in the view model and goes through showAdOrClean, while an unlocked tap
 * calls startClean directly with the type's number. The lockState observer keeps the five lock
 * flags current for later taps.
 */
package com.valmelor.android.wifimaster.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valmelor.android.ad_api.adbase.MRewardAd;
import com.valmelor.android.wifimasterpro.R;

import app.ad.AdConfigManager;
import app.ad.AdLoader;
import app.wifi.core.ui.base.BaseDetailActivity;
import app.shared.core.main.databinding.ActivityDeepCleanBinding;
import app.shared.core.main.model.DeepCleanViewModel;
import app.shared.core.main.model.TitleBean;
import app.shared.core.main.util.StorageUtils;

import d.u.AppUtils;

import java.text.NumberFormat;
import java.util.Random;

public class DeepCleaningActivity extends BaseDetailActivity {
    public ActivityDeepCleanBinding binding;
    public DeepCleanViewModel viewModel;
    /**
     * Per-type lock flags read by the click handlers; onCreate sets them once, and the lockState
     * observer sets them again on each change.
     */
    public boolean bigLocked;
    public boolean apkLocked;
    public boolean imgLocked;
    public boolean videoLocked;
    public boolean musicLocked;
    /**
     * Snapshot of the ad_clear_deep enable flag taken in onCreate, used only to choose each
     * button's style and text; showAdOrClean rereads the config at tap time.
     */
    public boolean deepCleanAdEnabled;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("DeepCleaningActivity", "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_clean);
        viewModel = new ViewModelProvider(this).get(DeepCleanViewModel.class);
        deepCleanAdEnabled = AdConfigManager.getInstance().getConfig("ad_clear_deep").enable;
        // Starts loading the back-page screen placement and the end-page native placement under
        // the clear-screen and clear-flow tags; this activity does not show either of them itself.
        AdLoader.preload(getApplication(),"ad_back_page","ad_clear_screen");
        AdLoader.preload(getApplication(),"ad_end_native","ad_clear_flow");


        TitleBean bean = new TitleBean();
        bean.title = "深度清理";
        binding.setTitleBean(bean);
        binding.setLifecycleOwner(this);
        binding.lottieView.setAnimation("deepclean/data_s.json");
        binding.lottieView.setImageAssetsFolder("deepclean/images_s");
        binding.lottieView.playAnimation();
        // Each animation frame overwrites sizeText with a random 0 to 299 followed by M, so
        // nextInt returning 187 gives 187M; the animated fraction is only logged.
        binding.lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                AppUtils.log("DeepCleaningActivity", "value>>" + value);
                Random random = new Random();
                binding.sizeText.setText(String.valueOf(random.nextInt(300)) + "M");
            }
        });
        //计算存储空间
        long total = StorageUtils.getTotalSize();
        // used is total minus available bytes, and more than 60 percent used picks the space-low
        // text. With a 64 GB total and 20 GB available, used is 44 and 44/64 = 68.75 percent, so
        // the space-low text shows. A zero total with zero available gives 0.0/0 = NaN, which
        // fails the comparison, so the sufficient text shows.
        long used = total - StorageUtils.getAvailableSize();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(0);
        String statues;
        if ((double) used / total * 100 > 60) {
            statues = "手机空间不足";
        } else {
            statues = "手机空间充足";
        }
        binding.storageStatusText.setText(statues);
        binding.usedSizeText.setText(StorageUtils.formatSize(StorageUtils.getTotalSize() - StorageUtils.getAvailableSize(), true));
        binding.totalSizeText.setText(StorageUtils.formatSize(StorageUtils.getTotalSize(), true));

        // Only the five flags are refreshed here; this observer does not touch the backgrounds and
        // texts set further down.
        viewModel.lockState.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                bigLocked = viewModel.isLocked("type_big");
                apkLocked = viewModel.isLocked("type_apk");
                imgLocked = viewModel.isLocked("type_img");
                videoLocked = viewModel.isLocked("type_video");
                musicLocked = viewModel.isLocked("type_music");
            }
        });


        // Each of the five types follows the same pattern: read the lock, style the button, set a
        // click handler. The numbers passed on are 1 big files, 2 APKs, 3 images, 4 videos and 5
        // music.
        bigLocked = viewModel.isLocked("type_big");
        Log.e("DeepCleaningActivity", "bigHasLock>>" + bigLocked);
        // Locked styling needs both conditions, so a locked type with ads disabled still shows the
        // clean-now text.
        if (bigLocked && deepCleanAdEnabled) {
            binding.bigFileButton.setBackgroundResource(R.drawable.bg_purple_gradient);
            binding.bigFileButton.setText("看视频解锁");
        } else {
            binding.bigFileButton.setBackgroundResource(R.drawable.bg_corner_20_rectangle);
            binding.bigFileButton.setText("立即清理");
        }
        binding.bigFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler checks only the lock flag, not deepCleanAdEnabled. A locked type
                // with ads off still saves its unlock time and reaches showAdOrClean, whose else
                // branch then calls startClean. The time is saved before any ad is shown, so it is
                // stored whatever the ad does.
                if (bigLocked) {
                    viewModel.saveUnlockTime("type_big", System.currentTimeMillis());
                    showAdOrClean(DeepCleaningActivity.this, 1);
                } else {
                    viewModel.startClean(DeepCleaningActivity.this, 1);
                }
                // The click event is logged after either branch.
                AppUtils.onEvent("cleaning_file_click");
            }
        });

        apkLocked = viewModel.isLocked("type_apk");
        Log.e("DeepCleaningActivity", "apkHasLock>>" + apkLocked);
        if (apkLocked && deepCleanAdEnabled) {
            binding.apkButton.setBackgroundResource(R.drawable.bg_purple_gradient);
            binding.apkButton.setText("看视频解锁");
        } else {
            binding.apkButton.setBackgroundResource(R.drawable.bg_corner_20_rectangle);
            binding.apkButton.setText("立即清理");
        }
        binding.apkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (apkLocked) {
                    viewModel.saveUnlockTime("type_apk", System.currentTimeMillis());
                    showAdOrClean(DeepCleaningActivity.this, 2);
                } else {
                    viewModel.startClean(DeepCleaningActivity.this, 2);
                }
                AppUtils.onEvent("cleaning_apk_click");

            }
        });

        imgLocked = viewModel.isLocked("type_img");
        Log.e("DeepCleaningActivity", "imgHasLock>>" + imgLocked);
        if (imgLocked && deepCleanAdEnabled) {
            binding.imageButton.setBackgroundResource(R.drawable.bg_purple_gradient);
            binding.imageButton.setText("看视频解锁");
        } else {
            binding.imageButton.setBackgroundResource(R.drawable.bg_corner_20_rectangle);
            binding.imageButton.setText("立即清理");
        }
        binding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imgLocked) {
                    viewModel.saveUnlockTime("type_img", System.currentTimeMillis());
                    showAdOrClean(DeepCleaningActivity.this, 3);
                } else {
                    viewModel.startClean(DeepCleaningActivity.this, 3);
                }
                AppUtils.onEvent("cleaning_photo_click");

            }
        });

        videoLocked = viewModel.isLocked("type_video");
        Log.e("DeepCleaningActivity", "videoHasLock>>" + videoLocked);
        if (videoLocked && deepCleanAdEnabled) {
            binding.videoButton.setBackgroundResource(R.drawable.bg_purple_gradient);
            binding.videoButton.setText("看视频解锁");
        } else {
            binding.videoButton.setBackgroundResource(R.drawable.bg_corner_20_rectangle);
            binding.videoButton.setText("立即清理");
        }
        binding.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoLocked) {
                    viewModel.saveUnlockTime("type_video", System.currentTimeMillis());
                    showAdOrClean(DeepCleaningActivity.this, 4);
                } else {
                    viewModel.startClean(DeepCleaningActivity.this, 4);
                }
                AppUtils.onEvent("cleaning_video_click");

            }
        });
        musicLocked = viewModel.isLocked("type_music");
        Log.e("DeepCleaningActivity", "musicHasLock>>" + musicLocked);

        if (musicLocked && deepCleanAdEnabled) {
            binding.musicButton.setBackgroundResource(R.drawable.bg_purple_gradient);
            binding.musicButton.setText("看视频解锁");
        } else {
            binding.musicButton.setBackgroundResource(R.drawable.bg_corner_20_rectangle);
            binding.musicButton.setText("立即清理");
        }
        binding.musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("DeepCleaningActivity", "musicHasLock1111>>" + musicLocked);
                if (musicLocked) {
                    viewModel.saveUnlockTime("type_music", System.currentTimeMillis());
                    showAdOrClean(DeepCleaningActivity.this, 5);
                } else {
                    viewModel.startClean(DeepCleaningActivity.this, 5);
                }
                AppUtils.onEvent("cleaning_music_click");

            }
        });
    }


    /**
     * With ads enabled this calls startClean itself only when showing the ad fails, and it returns
     * without showing or cleaning when the placement id is empty. One reward ad is cached per
     * placement id in rewardAds, so repeated taps reuse the same instance.
     */
    public static void showAdOrClean(DeepCleaningActivity activity, int type) {
        // Read at tap time, so this can differ from the deepCleanAdEnabled snapshot used for
        // styling.
        if (AdConfigManager.getInstance().getConfig("ad_clear_deep").enable) {
            Log.d("DeepCleaningActivity", "需要显示广告");
            String placementId = AdConfigManager.getInstance().getConfig("ad_clear_deep").placementId;
            Log.d("DeepCleaningActivity", "addInterstitialAdView: placementId = " + placementId);
            // 复用已缓存的激励视频广告，没有时新建并缓存
            MRewardAd mAd = null;
            if (!TextUtils.isEmpty(placementId)) {
                mAd = AdConfigManager.getInstance().rewardAds.get(placementId);
            }
            if (mAd == null) {
                if (TextUtils.isEmpty(placementId)) {
                    return;
                }
                // The new ad is cached before show is called, so a later tap reuses this instance
                // even if show throws.
                mAd = new MRewardAd();
                AdConfigManager.getInstance().rewardAds.put(placementId, mAd);
            }
            // A failure in show is printed, and the type, whose unlock time is already saved, is
            // cleaned as an unlocked one would be.
            try {
                mAd.show();
            } catch (Exception e) {
                e.printStackTrace();
                activity.viewModel.startClean(activity, type);
            }
        } else {
            Log.d("DeepCleaningActivity", "不需要显示广告");
            activity.viewModel.startClean(activity, type);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes, and the event still goes to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("DeepCleaningActivity", "onResume");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lifecycle hooks only log, and onRestart logs under the onResume text.
        Log.e("DeepCleaningActivity", "onResume");
    }
}
