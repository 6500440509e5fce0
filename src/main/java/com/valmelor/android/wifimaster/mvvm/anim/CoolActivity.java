/*
 * Plays the cooling animation from cool/data.json. When the animation ends, it opens
 * CoolResultActivity and closes itself. While the animation runs, the back key is swallowed, and
 * two ad slots are preloaded under the ad_cool_scan and ad_cool_end tags, the same tags
 * CoolResultActivity loads its ads with.
 */
package com.valmelor.android.wifimaster.mvvm.anim;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.valmelor.android.wifimaster.mvvm.result.CoolResultActivity;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdLoader;
import app.core.main.feature.databinding.ActivityCoolBinding;
import app.core.main.feature.page.base.BasePageActivity;

public class CoolActivity extends BasePageActivity {

    /**
     * Static entry point used by CleanResultActivity's next button; it builds an explicit intent
     * with no extras.
     */
    public static void launch(Context avtivity) {
        Intent intent = new Intent(avtivity, CoolActivity.class);
        avtivity.startActivity(intent);
    }


    @Override
    public void initView() {
        ActivityCoolBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cool);
        mBinding.lottieView.setAnimation("cool/data.json");
        // Only the end callback acts, so a cancelled animation never opens the result page.
        mBinding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                jumpToResult(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mBinding.lottieView.playAnimation();

        AppUtils.onEvent("temperature_loading_show");

        AdLoader.preload(CoolActivity.this.getApplication(), "ad_scan_video", "ad_cool_scan");
        AdLoader.preload(CoolActivity.this.getApplication(), "ad_end_native", "ad_cool_end");
    }


    @Override
    public void jumpToResult(boolean isFirst) {
        Intent intent = new Intent(CoolActivity.this, CoolResultActivity.class);
        intent.putExtra("isFirst", isFirst);
        startActivity(intent);

        AppUtils.markPageDone(getPageName());
        finish();
    }

    @Override
    public String getPageName() {
        return "coolpage";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed with an in-progress toast and never closes the page. A null event also
        // returns true without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.toast("正在工作中，请勿退出");
            return true;
        }
        if (event == null) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getTitleText() {
        return "手机降温";
    }

}
