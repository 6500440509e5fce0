package app.shared.core.main.model;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.wifimaster.view.DeepCleanDetailActivity;

/**
 * Lock state of the five deep-clean types ("type_big", "type_apk", "type_img", "type_video",
 * "type_music"). A type is locked unless its unlock time, kept in MMKV under the type's key, lies
 * within UNLOCK_PERIOD.
 */
public class DeepCleanViewModel extends ViewModel {
    public static final long UNLOCK_PERIOD = 24 * 60 * 60 * 1000L;
    /** Takes the type whose unlock time was saved last. */
    public final MutableLiveData<String> lockState = new MutableLiveData<>();

    public boolean isLocked(String type) {
        return System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong(type, 0) >= UNLOCK_PERIOD;
    }

    public void saveUnlockTime(String type, long millis) {
        MMKV.defaultMMKV().encode(type, millis);
        lockState.setValue(type);
    }

    /** Opens the file list of the type (1 big files, 2 APKs, 3 images, 4 videos, 5 music). */
    public void startClean(Activity activity, int type) {
        Intent intent = new Intent(activity, DeepCleanDetailActivity.class);
        intent.putExtra(DeepCleanDetailActivity.EXTRA_TYPE, type);
        activity.startActivity(intent);
    }
}
