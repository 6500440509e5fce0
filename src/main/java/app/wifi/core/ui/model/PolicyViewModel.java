package app.wifi.core.ui.model;

import androidx.lifecycle.MutableLiveData;

/** The address the policy page's WebView loads; PolicyActivity creates the holder. */
public class PolicyViewModel {
    public MutableLiveData<String> url;
}
