package app.livedata;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class StickyEventManager {
    public static StickyEventManager instance = new StickyEventManager();
    public Map<String, StickyLiveData<Object>> observerMap = new HashMap<>();

    public static class StickyLiveData<T> extends MutableLiveData {

        /**
         * An owner that is already started gets the current value inside super.observe, so LiveData
         * field "mVersion" is held at -1 (no value) until it returns. The observer's entry is then
         * looked up in field "mObservers" and the wrapper's mLastVersion is set to the restored
         * "mVersion". Any reflection failure, including an entry that is not found, is swallowed
         * and leaves the plain registration as super.observe made it.
         */
        @Override
        public void observe(LifecycleOwner lifecycleOwner, Observer observer) {
            Field versionField = null;
            Object version = null;
            try {
                versionField = LiveData.class.getDeclaredField("mVersion");
                versionField.setAccessible(true);
                version = versionField.get(this);
                versionField.set(this, -1);
            } catch (Exception e) {

            }
            try {
                super.observe(lifecycleOwner, observer);
            } finally {
                try {
                    versionField.set(this, version);
                } catch (Exception e) {

                }
            }

            try {
                //获取mObservers字段
                Field mObserversField = LiveData.class.getDeclaredField("mObservers");
                mObserversField.setAccessible(true);
                //获取到这个成员变量的对象
                Object mObserversObj = mObserversField.get(this);
                //获取mObservers对象的get方法
                Method getMethod = mObserversObj.getClass().getDeclaredMethod("get", Object.class);
                getMethod.setAccessible(true);
                //执行get方法返回一个Entry对象
                Object invokeEntry = getMethod.invoke(mObserversObj, observer);
                //获取observer
                Object observerWraper = null;
                if (invokeEntry != null && invokeEntry instanceof Map.Entry) {
                    observerWraper = ((Map.Entry) invokeEntry).getValue();
                }
                if (observerWraper == null) {
                    throw new NullPointerException("observerWraper is null");
                }
                //获取到ObserverWrapper父类的class对象
                Class<?> superclass = observerWraper.getClass().getSuperclass();
                Field mLastVersion = superclass.getDeclaredField("mLastVersion");
                mLastVersion.setAccessible(true);
                //获取liveData的Version
                Field mVersion = LiveData.class.getDeclaredField("mVersion");
                mVersion.setAccessible(true);
                //获取LIveData当前的Version
                final Object mVersionValue = mVersion.get(this);
                mLastVersion.set(observerWraper, mVersionValue);
            } catch (Exception e) {

            }
        }
    }
}
