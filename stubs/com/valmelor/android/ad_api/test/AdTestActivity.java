// Stand-in for the maker's ad SDK (com.valmelor.android.ad_api), which is not rebuilt: no ad ever shows.
package com.valmelor.android.ad_api.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The SDK's ad test screen: here a plain screen that says what it is. */
public class AdTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Ad test screen (stand-in: no ad SDK here)");
        setContentView(text);
    }
}
