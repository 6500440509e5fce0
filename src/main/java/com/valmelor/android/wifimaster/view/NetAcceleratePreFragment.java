/*
 * Runs the acceleration loading page and moves on to the result page when its animation finishes.
 * initView starts a lottie animation and chains three one-second icon rotations, each of which
 * swaps in a finished image. It then labels the current network: the Wi-Fi SSID when Wi-Fi is
 * connected, otherwise the mobile-network text. A second lottie asset is then set and played, and
 * the listener attached just before it calls navigateToPost when the animation ends. onDestroyView
 * cancels the rotation set if it is still running.
 */
package com.valmelor.android.wifimaster.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.valmelor.android.wifimasterpro.R;

import app.shared.core.main.base.BaseFragment;
import app.shared.core.main.databinding.FragmentNetAcceleratePreBinding;
import core.wifi.app.main.util.NetworkUtils;

import d.u.AppUtils;

public class NetAcceleratePreFragment extends BaseFragment {
    public FragmentNetAcceleratePreBinding binding;

    public NetAcceleratePreFragment() {
        new Handler();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNetAcceleratePreBinding.inflate(inflater);
        binding.setLifecycleOwner(this);
        AppUtils.onEvent("quick_loading_show");
        return binding.getRoot();
    }

    /**
     * Kept as a field so onDestroyView can cancel it.
     */
    public AnimatorSet loadingAnimatorSet;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingAnimatorSet != null && loadingAnimatorSet.isRunning()) {
            // Stops any rotation still pending when the view is torn down.
            loadingAnimatorSet.cancel();
        }
    }

    @Override
    public void initView(Bundle bundle) {
        binding.lottieView.setAnimation("netacc/data.json");
        binding.lottieView.setImageAssetsFolder("netacc/images");
        binding.lottieView.playAnimation();
        // These callbacks are empty; this listener stays attached alongside the navigating one
        // added later.
        binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Each rotation runs from 0 through 360 to 720 degrees, two full turns in 1000 ms.
        ObjectAnimator animator_prepare = ObjectAnimator.ofFloat(binding.prepareIcon, "rotation", 0, 360, 720);
        ObjectAnimator animator_connect = ObjectAnimator.ofFloat(binding.connectIcon, "rotation", 0, 360, 720);
        ObjectAnimator animator_accelerate = ObjectAnimator.ofFloat(binding.accelerateIcon, "rotation", 0, 360, 720);

        animator_prepare.setDuration(1000);
        animator_connect.setDuration(1000);
        animator_accelerate.setDuration(1000);

        animator_prepare.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each end listener swaps its spinning icon for the finished image.
                binding.prepareIcon.setImageResource(R.drawable.img_detection_loading_finish);
            }
        });

        animator_connect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.connectIcon.setImageResource(R.drawable.img_detection_loading_finish);
            }
        });

        animator_accelerate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.accelerateIcon.setImageResource(R.drawable.img_detection_loading_finish);
            }
        });
        loadingAnimatorSet = new AnimatorSet();

        // Chained so prepare runs from 0 to 1000 ms, connect from 1000 to 2000 ms and accelerate
        // from 2000 to 3000 ms.
        loadingAnimatorSet.play(animator_connect).after(animator_prepare);
        loadingAnimatorSet.play(animator_accelerate).after(animator_connect);
        loadingAnimatorSet.start();
        loadingAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // True only when the Wi-Fi network info exists and reports connected; a null
        // ConnectivityManager or NetworkInfo leaves it false.
        boolean netSataus = false;
        if (cm != null) {
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                // 网络在连接的状态下，
                netSataus = networkInfo.isConnected();
            }
        }

        String ssid = null;
        if (netSataus) {//WIFI
            ssid = NetworkUtils.getSsid(getContext());
            // A null or empty SSID leaves networkNameText with its layout text.
            if (!TextUtils.isEmpty(ssid)) {
                binding.networkNameText.setText(ssid);
            }
        } else {//mobile data
            // This mobile check only updates netSataus; the label below is set to the
            // mobile-network text whatever it finds.
            ConnectivityManager cm2 = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm2 != null) {
                NetworkInfo networkInfo = cm2.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null) {
                    // 网络在连接的状态下，
                    netSataus = networkInfo.isConnected();
                }
            }
            ssid = "移动网络";
            binding.networkNameText.setText(ssid);
        }

        // Attached before the jiasu asset is set and played, so the end of that animation reaches
        // navigateToPost.
        binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                navigateToPost(NetAcceleratePreFragment.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        binding.lottieView.setAnimation("jiasu/data.json");
        binding.lottieView.setImageAssetsFolder("jiasu/images");
        binding.lottieView.playAnimation();
    }

    /**
     * Called from the lottie end listener; it navigates the activity's main_fragment host through
     * the jumpToNetAcceleratePostFragment action.
     */
    public static void navigateToPost(NetAcceleratePreFragment fragment) {
        // The animation can end after the fragment is detached or the activity is closing;
        // navigating then is skipped.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Navigation.findNavController(fragment.getActivity(), R.id.main_fragment).navigate(R.id.jumpToNetAcceleratePostFragment);
            // The result page marks "accelerate" done (AppUtils.markPageDone) once it has drawn its
            // figure: marked here, its AppUtils.isPageDoneRecently check would always find it done
            // and never draw.
        }
    }
}
