package app.core.main.feature.page.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.wifimasterpro.R;

/**
 * Base of the animation and result pages: initView sets the content, then the page's title bar
 * (title_bar: titleText, backButton) shows getTitleText() and its back icon closes the page.
 */
public abstract class BasePageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        TextView title = findViewById(R.id.titleText);
        if (title != null) {
            title.setText(getTitleText());
        }
        View back = findViewById(R.id.backButton);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public abstract void initView();

    public abstract String getTitleText();

    public abstract String getPageName();

    /** Opens the page's result; isFirst tells whether this run's work was just done. */
    public abstract void jumpToResult(boolean isFirst);
}
