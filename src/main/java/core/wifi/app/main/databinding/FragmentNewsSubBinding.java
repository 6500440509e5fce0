package core.wifi.app.main.databinding;

import android.widget.FrameLayout;

/** View binding of fragment_news_sub: its FrameLayout root. */
public class FragmentNewsSubBinding {
    public final FrameLayout rootView;

    public FragmentNewsSubBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
}
