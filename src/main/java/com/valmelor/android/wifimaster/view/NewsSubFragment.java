/*
 * Supplies a news panel that NewsSubFragment's caller adds into a container. onCreateView inflates
 * the layout once and keeps the binding, returning the same root on later calls. It creates a
 * NewsViewModel scoped to this fragment on first inflation, and setupView adds nothing.
 */
package com.valmelor.android.wifimaster.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmelor.android.wifimasterpro.R;

import androidx.lifecycle.ViewModelProvider;

import core.wifi.app.main.databinding.FragmentNewsSubBinding;
import core.wifi.app.main.ui.BaseFragment;
import core.wifi.app.main.viewmodel.NewsViewModel;

public class NewsSubFragment extends BaseFragment {

    public NewsViewModel viewModel;
    public FragmentNewsSubBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, onCreate stops after super.
        if (null == getArguments()) {
            return;
        }
        getArguments().getInt("channel_id");
        getArguments().getBoolean("is_tab", false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the first inflated root, so a recreated view keeps the same binding and view
        // model.
        if (null != binding) {
            return binding.rootView;
        }
        // With a null parent the root is not attached, and its own layout params from XML are
        // ignored.
        View view = inflater.inflate(R.layout.fragment_news_sub, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        binding = new FragmentNewsSubBinding((FrameLayout) view);
        viewModel = new ViewModelProvider(this).get(NewsViewModel.class);
        return binding.rootView;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {}
}
