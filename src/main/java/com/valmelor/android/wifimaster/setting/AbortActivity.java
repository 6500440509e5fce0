/*
 * Shows a detail screen with the installed package's version name, reached through start, and
 * closes it when the left icon is tapped.
 */
package com.valmelor.android.wifimaster.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.valmelor.android.wifimasterpro.R;

import androidx.databinding.DataBindingUtil;

import app.wifi.core.ui.base.BaseDetailActivity;
import app.wifi.core.ui.databinding.AbortBinding;
import app.wifi.core.ui.model.TitleConfig;

public class AbortActivity extends BaseDetailActivity {

    public AbortBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleConfig().title = "关于我们";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_abort);
        // If the package manager cannot find this package, the error is only logged and the
        // version text keeps whatever the layout gave it.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            binding.versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AbortActivity", "getPackageInfo: ", e);
        }

        // The left_icon view may be absent from this layout, so the listener is attached only when
        // findViewById finds it.
        final View left_icon = findViewById(R.id.left_icon);
        if (left_icon != null) {
            left_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The Intent is built before the null check, and with a null context nothing is started.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AbortActivity.class);
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
