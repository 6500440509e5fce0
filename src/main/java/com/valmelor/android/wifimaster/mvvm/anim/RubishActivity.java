/*
 * Plays the cleaning animation from rubish/data.json with images from rubish/images. Past 54% of
 * the animation it switches the progress text to a finished message, and it opens
 * CleanResultActivity when the animation reaches its end. Like CoolActivity, it consumes the back
 * key during the run and preloads two ad slots under the ad_clear_scan and ad_clear_end tags that
 * CleanResultActivity loads with.
 */
package com.valmelor.android.wifimaster.mvvm.anim;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.valmelor.android.wifimaster.mvvm.result.CleanResultActivity;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdLoader;
import app.core.main.feature.databinding.ActivityRubishBinding;
import app.core.main.feature.page.base.BasePageActivity;

import java.util.Random;

public class RubishActivity extends BasePageActivity {
    /**
     * Kept as a field because the update listener and the handler write to tvProgress after
     * initView has returned.
     */
    public ActivityRubishBinding binding;
    /**
     * pathPrefix and random are read only by the handler below, which joins the prefix and a
     * random long into a progress line.
     */
    public String pathPrefix = "/Android/data/0/";
    public Random random = new Random();

    public RubishActivity() {
        // The handler is not kept anywhere, so no messages ever reach it
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        binding.tvProgress.setText(pathPrefix + (random.nextLong() + ""));
                        break;
                    case 3:
                        binding.tvProgress.setText("正在清理中...");
                        break;
                }
            }
        };
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rubish);
        binding.lottieView.setAnimation("rubish/data.json");
        binding.lottieView.setImageAssetsFolder("rubish/images");
        binding.lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Worked values: a fraction of 0.3 leaves the text alone, 0.7 sets the finished
                // text again on every frame until the end, and exactly 1.0 opens the result page.
                float fraction = animation.getAnimatedFraction();
                Log.d("Rubish", "animatedFraction = " + fraction);
                if (fraction < 0.54) {
                    // the text is left as it is until 54% of the animation
                } else if (fraction < 1.0f) {
                    binding.tvProgress.setText("清理完成");
                } else if (fraction == 1.0f) {
                    // The test is exact equality, so the jump relies on an update reporting
                    // exactly 1.0f.
                    jumpToResult(true);
                }
            }
        });
        binding.lottieView.playAnimation();

        AppUtils.onEvent("clean_loading_show");

        AdLoader.preload(RubishActivity.this.getApplication(), "ad_scan_video", "ad_clear_scan");
        AdLoader.preload(RubishActivity.this.getApplication(), "ad_end_native", "ad_clear_end");
    }

    @Override
    public String getTitleText() {
        return "快速清理";
    }

    @Override
    public void jumpToResult(boolean isFirst) {
        Intent intent = new Intent(RubishActivity.this, CleanResultActivity.class);
        intent.putExtra("isFirst", isFirst);
        startActivity(intent);


        AppUtils.markPageDone(getPageName());
        //清理页
        finish();
    }

    //清理页
    @Override
    public String getPageName() {
        return "cleanpage";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed with the in-progress toast, and a null event returns true without
        // reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.toast("正在工作中，请勿退出");
            return true;
        }
        if (event == null) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
