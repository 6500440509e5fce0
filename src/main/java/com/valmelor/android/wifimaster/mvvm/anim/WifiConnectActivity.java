/*
 * Plays the same cleaning animation assets as RubishActivity under a WiFi connection title, and
 * finishes when the animation ends. It opens no result page and loads no ads.
 */
package com.valmelor.android.wifimaster.mvvm.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.databinding.DataBindingUtil;

import com.valmelor.android.wifimasterpro.R;

import app.core.main.feature.databinding.ActivityWifiConnectBinding;
import app.core.main.feature.page.base.BasePageActivity;

public class WifiConnectActivity extends BasePageActivity {
    public ActivityWifiConnectBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_connect);
        binding.lottieView.setAnimation("rubish/data.json");
        binding.lottieView.setImageAssetsFolder("rubish/images");
        binding.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The page closes once the animation ends.
                WifiConnectActivity.this.finish();
            }
        });
        binding.lottieView.playAnimation();
    }

    @Override
    public String getTitleText() {
        return "WiFi连接";
    }


    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void jumpToResult(boolean isFirst) {
        isFinishing();
    }



}
