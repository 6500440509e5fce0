/*
 * Opens a detail screen whose address comes from the "type" extra and whose title comes from the
 * "title" extra. The three static starters each fill both extras with a fixed pair and launch with
 * FLAG_ACTIVITY_NEW_TASK, so they can be called from a context that is not an activity. onCreate
 * finishes at once when "type" is null or empty, falls back to a default title when "title" is
 * empty, and puts the address into a PolicyViewModel's LiveData before binding it. The left icon
 * finishes the screen.
 */
package com.valmelor.android.wifimaster.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmelor.android.wifimasterpro.R;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.MutableLiveData;

import app.wifi.core.ui.base.BaseDetailActivity;
import app.wifi.core.ui.databinding.PolicyBinding;
import app.wifi.core.ui.model.PolicyViewModel;
import app.wifi.core.ui.model.TitleConfig;

public class PolicyActivity extends BaseDetailActivity {
    public PolicyBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the extras are checked, so an intent without "type" still
        // inflates it once before finishing.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
        final Intent startIntent = getIntent();
        final String type = startIntent.getStringExtra("type");
        String title = startIntent.getStringExtra("title");
        // TextUtils.isEmpty treats null as empty as well, so the null test only short-circuits.
        // The return keeps the rest of onCreate from binding a missing address.
        if (type == null || TextUtils.isEmpty(type)) {
            finish();
            return;
        }
        // A missing or empty title falls back to the same string that startPrivacyPolicy sends.
        if (TextUtils.isEmpty(title)) {
            title = "隐私政策";
        }

        new TitleConfig().title = title;

        // The address is placed in viewModel.url before it is bound, so the layout sees it on
        // first bind. The holder is created here if the model leaves it null.
        PolicyViewModel viewModel = new PolicyViewModel();
        if (viewModel.url == null) {
            viewModel.url = new MutableLiveData<>();
        }
        viewModel.url.setValue(type);
        binding.setViewModel(viewModel);
        // The resolved title is written to titleText directly, so the fallback title is shown as
        // well.
        binding.titleText.setText(title);
        final View left_icon = findViewById(R.id.left_icon);
        if (left_icon != null) {
            left_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PolicyActivity.this.finish();
                }
            });
        }
    }

    /**
     * Unlike AbortActivity.start, these starters do not check context for null, so a null context
     * fails at startActivity.
     */
    public static void startPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("type", "https://www.policy-host.example/wifi/agreement/privacy.html");
        context.startActivity(intent);

    }

    public static void startWifiProtection(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "防蹭网");
        intent.putExtra("type", "file:///android_asset/wifi.html");
        context.startActivity(intent);
    }

    public static void startUserAgreement(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "用户协议");
        intent.putExtra("type", "https://www.policy-host.example/wifi/agreement/user.html");
        context.startActivity(intent);
    }
}
