/*
 * Shows the speed test result and optional news feed. setupView shares the activity-scoped
 * SpeedViewModel with NetTestSpeedFragment. When no test state exists, it restores ping, download
 * and upload from shared preferences. It watches the news flag to add a NewsSubFragment at most
 * once, and loads the end-page ads when enabled. The clean button opens RubishActivity and closes
 * the host activity, and onDestroyView releases the ads.
 */
package com.valmelor.android.wifimaster.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.wifimaster.mvvm.anim.RubishActivity;
import com.valmelor.android.wifimasterpro.R;

import d.u.AppUtils;

import app.ad.AdConfigManager;
import app.ad.AdListener;
import app.ad.AdLoader;
import app.base.api.ApiBase;
import app.event.SharedPrefsManager;
import core.wifi.app.main.databinding.FragmentNetSpeedtestDetailBinding;
import core.wifi.app.main.ui.BaseFragment;
import core.wifi.app.main.viewmodel.SpeedViewModel;

import java.util.Objects;

public class NetTestSpeedDeatilFragment extends BaseFragment {

    public FragmentNetSpeedtestDetailBinding binding;
    public MATNative nativeAd;
    public MATInterstitial interstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_speedtest_detail, container, false);
        AppUtils.onEvent("net_test_finish_show");
        return binding.getRoot();
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Scoped to the activity, so it holds the values the test fragment wrote in the same
        // activity.
        final SpeedViewModel speedViewModel = new ViewModelProvider(activity).get(SpeedViewModel.class);
        if (speedViewModel.testState.getValue() == null) {
            // The value is expected as "ping:download:upload"; for example "12:34.5:6.7" sets ping
            // "12", download "34.5" and upload "6.7". The empty default splits to one part, and
            // any count other than three sets nothing.
            String[] results = SharedPrefsManager.getInstance().prefs.getString("netTestSpeed", "").split(":");
            if (results != null && results.length == 3) {
                speedViewModel.pingText.setValue(results[0]);
                speedViewModel.downloadText.setValue(results[1]);
                speedViewModel.uploadText.setValue(results[2]);
            }
        }
        binding.setViewModel(speedViewModel);
        AppUtils.getNewsFlag().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean isShow = (Boolean) o;
                if (isShow != null && isShow) {
                    // subFragmentShown makes repeated true values add the news fragment only once.
                    if (!subFragmentShown) {
                        subFragmentShown = true;
                        NewsSubFragment newsSubFragment = new NewsSubFragment();
                        Bundle bundle = new Bundle();
                        // NewsSubFragment reads this under the "channel_id" key.
                        bundle.putInt("channel_id", 1022);
                        newsSubFragment.setArguments(bundle);
                        // requireNonNull throws if the fragment has lost its activity when the
                        // flag changes.
                        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.main_container, newsSubFragment);
                        transaction.commit();
                    }
                } else {
                    // A false value hides the results only after the news fragment was added;
                    // before that it changes nothing.
                    if (subFragmentShown) {
                        binding.resultLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        if (AdConfigManager.getInstance().getConfig("ad_end_native").enable) {
            // AdLoader takes an AppCompatActivity, so the host activity is cast.
            nativeAd = AdLoader.loadNative((AppCompatActivity) getActivity(), binding.adContainer, AdConfigManager.getInstance().getConfig("ad_end_native").placementId, "ad_velocity_end");
        }
        if (AdConfigManager.getInstance().getConfig("ad_scan_video").enable) {
            interstitialAd = AdLoader.loadInterstitial((AppCompatActivity) getActivity(), AdConfigManager.getInstance().getConfig("ad_scan_video").placementId, scanAdListener, "ad_velocity_scan", scanAdCallback);
        }
        // Preloads the slot that NetSpeedActivity.onKeyDown loads on back from this page.
        AdLoader.preload(getActivity().getApplication(), "ad_back_page", "ad_velocity_end_back");
        binding.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.onEvent("net_test_nav_clean_click");
                Intent intent = new Intent(getActivity(), RubishActivity.class);
                startActivity(intent);
                // finish() runs only while the fragment is still attached; startActivity just
                // above has no such check.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    public boolean subFragmentShown = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ads are released with the view, since the native ad was placed in this view's
        // container.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.removeListener(scanAdListener);
            interstitialAd.removeCallback(scanAdCallback);
        }
    }

    /**
     * Fields so onDestroyView removes the same instances handed to the interstitial load.
     */
    public AdListener scanAdListener = new AdListener() {};
    public ApiBase scanAdCallback = new ApiBase() {};
}
