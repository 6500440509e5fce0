package app.livedata;

import d.n.q;

import java.util.HashMap;
import java.util.Map;

public final class EventBus {
    public final Map<String, q<Object>> observers = new HashMap<>();

    private EventBus() {
    }

    public static class InstanceHolder {
        public final static EventBus INSTANCE = new EventBus();
    }

    /**
     * One channel per title, created on first request and kept from then on. A repeated title
     * returns the same instance.
     */
    public q getChannel(String title) {
        if (!observers.containsKey(title)) {
            observers.put(title, new q<>());
        }
        return observers.get(title);
    }
}
