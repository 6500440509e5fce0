package app.wifi.core.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the detail screens (about, policy, privacy, network detail, detection detail, deep
 * clean); they draw their own title bars.
 */
public class BaseDetailActivity extends AppCompatActivity {
}
