/*
 * Builds the acceleration result page inside the host activity. onCreateView inflates the binding
 * and logs the show event. onActivityCreated then runs initView, which draws the figure, watches
 * the news flag, wires the detection button and starts the ads. Each ad is gated by its own
 * config: an end-page native ad goes into adContainer, the scan interstitial is loaded, and the
 * back-page interstitial is preloaded for the host's back handler. onDestroyView destroys the
 * native ad and detaches this fragment's interstitial listener and callback.
 */
package com.valmelor.android.wifimaster.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimasterpro.R;
import com.tencent.mmkv.MMKV;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.shared.core.main.base.BaseFragment;
import app.shared.core.main.databinding.FragmentNetAcceleratePostBinding;

import d.u.AppUtils;

import java.util.Objects;
import java.util.Random;

/**
 * Result page of network acceleration. It shows a speed-up figure, then adds a news list once the
 * value from AppUtils.getNewsFlag turns true.
 */
public class NetAcceleratePostFragment extends BaseFragment {

    public FragmentNetAcceleratePostBinding binding;
    /**
     * Set once the news fragment has been added, so a later true adds nothing and a later false
     * hides the result layout.
     */
    public boolean resultShown = false;

    public MATNative nativeAd;

    public MATInterstitial interstitialAd;

    public NetAcceleratePostFragment() {
        new Handler();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView reads binding, which onCreateView has already set by this point.
        initView(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNetAcceleratePostBinding.inflate(inflater);
        AppUtils.onEvent("quick_finish_show");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each check is needed because each ad is only loaded when its config is enabled.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.removeListener(interstitialListener);
            interstitialAd.removeCallback(interstitialCallback);
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // First run: 30 plus nextInt(20) gives 30 to 49, e.g. 30 + 12 = 42, and marks
        // "accelerate" done. Runs within 5 minutes of that mark read the "result:netacc" key with
        // default 30. An exception keeps whatever was computed so far, always in 30..49.
        int normalResult = 30;
        // 首次加速时随机生成结果并缓存，之后读取缓存
        try {
            if (!AppUtils.isPageDoneRecently("accelerate")) {
                Random random = new Random();
                normalResult += random.nextInt(20);
                MMKV.defaultMMKV().encode("result:netacc", normalResult);
                AppUtils.markPageDone("accelerate");
            } else {
                normalResult = MMKV.defaultMMKV().decodeInt("result:netacc", 30);
            }
        } catch (Exception ignored) {
        }
        binding.resultText.setText(String.valueOf(normalResult));
        AppUtils.getNewsFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null value is handled like false.
                if (aBoolean != null && aBoolean) {
                    if (!resultShown) {
                        resultShown = true;
                        NewsSubFragment fragment = new NewsSubFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("channel_id", 1022);
                        fragment.setArguments(bundle);
                        // requireNonNull throws if the fragment has no activity when the flag
                        // arrives; the news fragment is added to the activity's main_container
                        // with channel id 1022.
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment).commit();
                    }
                } else {
                    // A false value before the news was added leaves the page unchanged.
                    if (resultShown) {
                        binding.resultLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.detectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens network detection and finishes the host, so backing out of detection does
                // not return to this page; the click event is logged after finish.
                startActivity(new Intent(getActivity(), NetDetectionActivity.class));
                getActivity().finish();
                AppUtils.onEvent("quick_nav_netdetector_click");
            }
        });

        if (AdConfigManager
                .getInstance()
                .getConfig("ad_end_native")
                .enable) {
            // Kept as a field so onDestroyView can destroy it.
            nativeAd = AdLoader.loadNative(
                    (AppCompatActivity) getActivity(),
                    binding.adContainer,
                    AdConfigManager.getInstance().getConfig("ad_end_native").placementId, "ad_accelerate_end");
        }

        if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
            interstitialAd = AdLoader.loadInterstitial((AppCompatActivity) getActivity(), AdConfigManager.getInstance().getConfig("ad_scan_video").placementId, interstitialListener, "ad_accelerate_scan", interstitialCallback);
        }
        //返回时展示结束页插屏
        AdLoader.preload(getActivity().getApplication(), "ad_back_page", "ad_accelerate_end_back");
    }

    /**
     * 插屏广告
     */

    public AdListener interstitialListener = new AdListener() {
    };

    public ApiBase interstitialCallback = new ApiBase() {
    };

}
