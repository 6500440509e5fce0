package app.wifi.main.ui.detail.viewmodel;

import androidx.lifecycle.ViewModel;

/** The network detail screen's ViewModel; the screen keeps no state in it. */
public class WifiDetailViewModel extends ViewModel {
}
