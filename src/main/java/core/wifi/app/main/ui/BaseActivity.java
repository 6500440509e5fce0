package core.wifi.app.main.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.valmelor.android.wifimasterpro.R;

/**
 * Base of the screens that host a navigation graph in the NavHostFragment main_fragment.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        initView(extras != null ? extras : new Bundle());
    }

    /** Builds the screen from the intent's extras (an empty Bundle when there are none). */
    public abstract void initView(Bundle bundle);

    public abstract String getPageName();

    /** The fragment now shown in main_fragment, or null. */
    public Fragment getCurrentFragment() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        if (!(host instanceof NavHostFragment)) {
            return null;
        }
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
