package app.shared.core.main.base;

import android.os.Bundle;

/**
 * The navigation-hosting base whose screens build themselves in initContent.
 */
public abstract class BaseActivity extends core.wifi.app.main.ui.BaseActivity {
    @Override
    public final void initView(Bundle bundle) {
        initContent(bundle);
    }

    public abstract void initContent(Bundle bundle);
}
