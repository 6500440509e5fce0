package com.valmelor.android.wifimaster.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimaster.mvvm.anim.RubishActivity;
import com.valmelor.android.wifimasterpro.R;

import d.b.k.j;
import d.k.f_2;
import d.l.d.a_2;
import d.l.d.c0;
import d.l.d.k0;
import d.l.d.p;
import d.n.a0;
import d.n.r;
import d.u.t;

import core.wifi.app.ads.AdConfig;
import core.wifi.app.ads.AdListener;
import core.wifi.app.ads.AdManager;
import app.base.api.ApiBase;
import app.event.SharedPrefsManager;
import core.wifi.app.main.databinding.FragmentNetSpeedtestDetailBinding;
import core.wifi.app.main.ui.BaseFragment;
import core.wifi.app.main.viewmodel.SpeedViewModel;

import java.util.Objects;

/**
 * The speed test result page: it shows values, may embed a news list, and hosts the end ads.
 */
public class NetTestSpeedDeatilFragment extends BaseFragment {

    public FragmentNetSpeedtestDetailBinding binding;
    public MATNative nativeAd;
    public MATInterstitial interstitialAd;
    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentNetSpeedtestDetailBinding) f_2.c(inflater, R.layout.fragment_net_speedtest_detail, container, false);
        t.n0("net_test_finish_show");
        return binding.e_4;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        p activity = h();
        final SpeedViewModel speedViewModel = new a0(activity).a(SpeedViewModel.class);
        // Only when no test has run in this view model, the last saved result is restored, stored
        // as "ping:download:upload". Any value that does not split into exactly three parts is
        // ignored.
        if (speedViewModel.testState.d() == null) {
            String[] results = SharedPrefsManager.getInstance().preferences.getString("netTestSpeed", "").split(":");
            if (results != null && results.length == 3) {
                speedViewModel.pingText.i(results[0]);
                speedViewModel.downloadText.i(results[1]);
                speedViewModel.uploadText.i(results[2]);
            }
        }
        binding.setViewModel(speedViewModel);
        // The first true value adds the news fragment once. A later false value hides the result
        // layout, but only after the news fragment has been added.
        t.x0().e(this, new r() {
            @Override
            public void e(Object o) {
                Boolean isShow = (Boolean) o;
                if (isShow != null && isShow) {
                    if (!subFragmentShown) {
                        subFragmentShown = true;
                        NewsSubFragment newsSubFragment = new NewsSubFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("channel_id", 1022);
                        newsSubFragment.z0(bundle);
                        c0 fragmentManager = Objects.requireNonNull(h()).p();
                        k0 transaction = new a_2(fragmentManager);
                        transaction.i(R.id.main_container, newsSubFragment);
                        transaction.d();
                    }
                } else {
                    if (subFragmentShown) {
                        binding.resultLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each ad loads only when its placement is enabled; the null fields are checked again on
        // teardown.
        if (AdConfig.getInstance().getPlacement("ad_end_native").enable) {
            nativeAd = AdManager.loadNative((j) h(), binding.adContainer, AdConfig.getInstance().getPlacement("ad_end_native").placementId, "ad_velocity_end");
        }
        if (AdConfig.getInstance().getPlacement("ad_scan_video").enable) {
            interstitialAd = AdManager.loadInterstitial((j) h(), AdConfig.getInstance().getPlacement("ad_scan_video").placementId, scanAdListener, "ad_velocity_scan", scanAdCallback);
        }
        AdManager.preload(h().getApplication(), "ad_back_page", "ad_velocity_end_back");
        binding.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t.n0("net_test_nav_clean_click");
                // Opens the cleaner and closes the host activity; the null check covers a fragment
                // that is already detached.
                Intent intent = new Intent(h(), RubishActivity.class);
                E0(intent);
                if (h() != null) {
                    h().finish();
                }
            }
        });
    }

    /**
     * Guards against adding the news fragment a second time when the observer fires repeatedly.
     */
    public boolean subFragmentShown = false;

    @Override
    public void W() {
        super.W();
        // Releases the native ad and detaches the interstitial's listener and callback that were
        // passed at load time.
        if (nativeAd != null) {
            FrameLayout adContainer = binding.adContainer;
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.removeAdListener(scanAdListener);
            interstitialAd.removeLoadCallback(scanAdCallback);
        }
    }

    public AdListener scanAdListener = new AdListener() {};
    public ApiBase scanAdCallback = new ApiBase() {};
}
