package app.core.main.feature.page.result;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.wifimasterpro.R;

import app.core.main.feature.databinding.ActivityCoolResultBinding;

/**
 * The result page of cooling and quick clean: page title with back, result title, the result text
 * (HTML), a card that leads to the next feature, and the ad slot.
 */
public abstract class BaseResultActivity extends AppCompatActivity {
    /** The intent's "isFirst": true when this run's work was just done. */
    public boolean isFirst;
    public String pageType;
    public ActivityCoolResultBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cool_result);
        binding.titleBar.titleText.setText(getPageTitle());
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        binding.resultTitle.setText(getResultTitle());
        binding.resultText.setText(Html.fromHtml(getResultText()));
        binding.nextIcon.setImageResource(getNextIconRes());
        binding.nextTitle.setText(getNextTitle());
        binding.nextDescription.setText(getNextDescription());
        binding.nextButton.setText(getNextButtonText());
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
    }

    /** Back closes the page; the subclasses pass a null event. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract String getPageTitle();

    public abstract String getResultTitle();

    public abstract String getResultText();

    public abstract int getNextIconRes();

    public abstract String getNextTitle();

    public abstract String getNextDescription();

    public abstract String getNextButtonText();

    public abstract void onBackClick();

    public abstract void onNextClick();
}
