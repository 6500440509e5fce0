// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every binding. A binding binds its variables in executeBindings(); the LiveData and
 * Observable values it reads there are followed with follow(), so a change binds again.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private final List<LiveData<?>> followedLiveData = new ArrayList<>();
    private final List<Observable> followedObservables = new ArrayList<>();
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            executeBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData read by the bindings is followed only while this owner is at least started. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        if (owner != null) {
            for (LiveData<?> data : followedLiveData) {
                data.observe(owner, value -> executeBindings());
            }
        }
        executeBindings();
    }

    /** Writes the variables' current values to the views; bindings without variables keep this. */
    protected void executeBindings() {
    }

    /** Re-binds whenever this LiveData changes (from the moment a lifecycle owner is set). */
    protected void follow(LiveData<?> data) {
        if (data == null || followedLiveData.contains(data)) {
            return;
        }
        followedLiveData.add(data);
        if (lifecycleOwner != null) {
            data.observe(lifecycleOwner, value -> executeBindings());
        }
    }

    /** Re-binds whenever this Observable notifies a property change. */
    protected void follow(Observable observable) {
        if (observable == null || followedObservables.contains(observable)) {
            return;
        }
        followedObservables.add(observable);
        observable.addOnPropertyChangedCallback(rebind);
    }
}
