/*
 * Checks the app's binder mapper, which chooses a binding class from a layout id and the tag on
 * the layout's root view. The tests go both through DataBindingUtil and straight to the mapper.
 * They cover matching tags, a wrong tag, a missing tag, the View[] overload, layouts the mapper
 * does not know and its single dependency. The last test checks that a binding re-renders when a
 * bound LiveData or Observable property changes.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimaster.setting.PolicyActivity;
import com.valmelor.android.wifimasterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.BaseDataBinderMapper;
import app.databinding.impl.ActivityBatteryBindingImpl;
import app.databinding.impl.ActivityLockBindingImpl;
import app.databinding.impl.BaseBarBindingImpl;
import app.databinding.impl.TitleBarBindingImpl;
import core.wifi.app.main.databinding.ActivityNetDetectionBinding;
import core.wifi.app.main.model.wifi.WifiInfo;

/** DataBindingUtil reaches each layout's binding through the app's mapper, by the root's tag. */
@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {
    /**
     * Each test method gets a fresh activity and mapper.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppDataBinderMapper mapper = new AppDataBinderMapper();

    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    @Test
    public void inflatedLayoutsGetTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // DataBindingUtil routes through the app's mapper, so inflating returns the generated Impl
        // subclass.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.title_bar, null, false) instanceof TitleBarBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.base_bar, null, false) instanceof BaseBarBindingImpl);
        // setContentView also makes the layout the activity's content before returning its
        // binding.
        ViewDataBinding battery = DataBindingUtil.setContentView(activity, R.layout.activity_battery);
        assertTrue(battery instanceof ActivityBatteryBindingImpl);
        // The inflated root carries the layout's own tag, so a direct call matches it.
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_lock), R.layout.activity_lock) instanceof ActivityLockBindingImpl);
    }

    @Test
    public void wrongOrMissingTagThrows() {
        View view = inflate(R.layout.activity_battery);
        // The root gets a tag belonging to another layout.
        view.setTag("layout/activity_main_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_battery));
        // The message names the expected layout and echoes the tag that was received.
        assertEquals("The tag for activity_battery is invalid. Received: layout/activity_main_0", wrong.getMessage());
        view.setTag(null);
        RuntimeException missing = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_battery));
        // An untagged root fails with a plain RuntimeException carrying this message.
        assertEquals("view must have a tag", missing.getMessage());
        // The View[] form, used for multi-root layouts, also throws on the same untagged view.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[]{view}, R.layout.activity_battery));
    }

    @Test
    public void unknownLayoutAndViewsFormGiveNull() {
        View view = inflate(R.layout.exit_dialog_layout);
        // A layout the mapper does not handle gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.exit_dialog_layout));
        View battery = inflate(R.layout.activity_battery);
        // A single-root layout requested through the View[] form also gives null, even though its
        // tag is valid.
        assertNull(mapper.getDataBinder(null, new View[]{battery}, R.layout.activity_battery));
        // Exactly one dependency mapper is listed, and it is a BaseDataBinderMapper.
        assertEquals(1, mapper.collectDependencies().size());
        assertTrue(mapper.collectDependencies().get(0) instanceof BaseDataBinderMapper);
    }

    @Test
    public void bindingRebindsWhenItsLiveDataOrObservableChanges() {
        // The "type" extra becomes the URL that the web view loads first.
        Intent intent = new Intent(activity, PolicyActivity.class).putExtra("type", "file:///android_asset/wifi.html");
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/wifi.html", shadowOf(policy.binding.webView).getLastLoadedUrl());
        // The binding observes viewModel.url only once it has a lifecycle owner; after that,
        // setting the LiveData reloads the web view.
        policy.binding.setLifecycleOwner(policy);
        policy.binding.viewModel.url.setValue("file:///android_asset/other.html");
        assertEquals("file:///android_asset/other.html", shadowOf(policy.binding.webView).getLastLoadedUrl());

        ActivityNetDetectionBinding detection = ActivityNetDetectionBinding.inflate(LayoutInflater.from(activity));
        WifiInfo info = new WifiInfo();
        detection.setWifiInfo(info);
        // setSsid notifies property 24, and the assertion right after shows ssidText updated under
        // this runner.
        info.setSsid("Home");
        assertEquals("Home", detection.ssidText.getText().toString());
    }
}
