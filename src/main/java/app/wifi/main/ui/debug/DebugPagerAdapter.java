/*
 * Serves the debug pager's pages straight from the given list. createFragment returns the list's
 * own fragment at each position, and the page count follows the list's size.
 */
package app.wifi.main.ui.debug;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages of the debug screen, one per fragment in the list. */
public class DebugPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public DebugPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // A position past the end of the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
