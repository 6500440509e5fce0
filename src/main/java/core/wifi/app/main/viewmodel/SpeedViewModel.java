package core.wifi.app.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the speed test: testState stays null until a test starts; currentSpeed is in Mbps.
 */
public class SpeedViewModel extends ViewModel {
    public static final int STATE_TESTING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;

    public MutableLiveData<Integer> testState = new MutableLiveData<>();
    public MutableLiveData<Float> currentSpeed = new MutableLiveData<>();
    public MutableLiveData<String> pingText = new MutableLiveData<>();
    public MutableLiveData<String> downloadText = new MutableLiveData<>();
    public MutableLiveData<String> uploadText = new MutableLiveData<>();
}
