/*
 * Subclasses build their UI in setupView, which runs only after the base onViewCreated, so the
 * fragment's view already exists when it is called.
 */
package core.wifi.app.main.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Calls setupView once the fragment's view exists.
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(savedInstanceState);
    }

    public abstract void setupView(Bundle savedInstanceState);
}
