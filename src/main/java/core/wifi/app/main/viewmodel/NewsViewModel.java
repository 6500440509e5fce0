package core.wifi.app.main.viewmodel;

import androidx.lifecycle.ViewModel;

/** The news panel's view model; it holds nothing yet. */
public class NewsViewModel extends ViewModel {
}
