package app.shared.core.main.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the acceleration pages; each calls initView itself once its activity exists.
 */
public abstract class BaseFragment extends Fragment {
    public abstract void initView(Bundle bundle);
}
