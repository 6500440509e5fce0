package app.wifi.main.ui.debug;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

/** Page-change callback of the debug pager; the debug pages need no reaction to a page change. */
public class DebugPageListener extends ViewPager2.OnPageChangeCallback {
    public FragmentActivity activity;

    public DebugPageListener(FragmentActivity activity) {
        this.activity = activity;
    }
}
