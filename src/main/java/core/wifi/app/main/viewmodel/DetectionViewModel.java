package core.wifi.app.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.wifi.app.main.model.wifi.WifiInfo;

/**
 * State of the detection screen: the detected network, and whether the scan and its last two
 * checks are still running.
 */
public class DetectionViewModel extends ViewModel {
    public MutableLiveData<WifiInfo> wifiInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> scanning = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> fifthItemLoading = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> sixthItemLoading = new MutableLiveData<>(true);
}
