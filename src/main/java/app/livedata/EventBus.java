/*
 * Keeps one MutableLiveData per string key in a HashMap and creates it on first request; the
 * single instance lives in the nested Holder class.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class EventBus {
    public final Map<String, MutableLiveData<Object>> observers = new HashMap<>();

    private EventBus() {
    }

    public static class Holder {
        public final static EventBus INSTANCE = new EventBus();
    }

    public MutableLiveData getChannel(String title) {
        if (!observers.containsKey(title)) {
            observers.put(title, new MutableLiveData<>());
        }
        return observers.get(title);
    }
}
