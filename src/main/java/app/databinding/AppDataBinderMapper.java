/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding
 * object. The static block fills INTERNAL_LAYOUT_ID_LOOKUP once, mapping each R.layout id to a
 * small internal id. getDataBinder looks that id up, requires the view's tag, switches on the id
 * and compares the tag with a fixed string before constructing the binding. Unknown layout ids
 * return null, a missing tag throws RuntimeException and a wrong tag throws
 * IllegalArgumentException. The array form only validates the first view's tag and returns null,
 * and collectDependencies supplies one further mapper, app.base.BaseDataBinderMapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.wifimasterpro.R;

import app.databinding.impl.ActivityAbortBindingImpl;
import app.databinding.impl.ActivityBatteryBindingImpl;
import app.databinding.impl.ActivityCoolBindingImpl;
import app.databinding.impl.ActivityCoolResultBindingImpl;
import app.databinding.impl.ActivityDebugBindingImpl;
import app.databinding.impl.ActivityDeepCleanBindingImpl;
import app.databinding.impl.ActivityDeepCleanDetailBindingImpl;
import app.databinding.impl.ActivityLockBindingImpl;
import app.databinding.impl.ActivityMainBindingImpl;
import app.databinding.impl.ActivityNetAccelerateBindingImpl;
import app.databinding.impl.ActivityNetAccelerateDeatilBindingImpl;
import app.databinding.impl.ActivityNetDeatilBindingImpl;
import app.databinding.impl.ActivityNetDetectionBindingImpl;
import app.databinding.impl.ActivityNetDetectionDetailBindingImpl;
import app.databinding.impl.ActivityNetSpeedBindingImpl;
import app.databinding.impl.ActivityNormResultBindingImpl;
import app.databinding.impl.ActivityPermissionSettingBindingImpl;
import app.databinding.impl.ActivityPolicyBindingImpl;
import app.databinding.impl.ActivityPrivacyBindingImpl;
import app.databinding.impl.ActivityRubNetBindingImpl;
import app.databinding.impl.ActivityRubishBindingImpl;
import app.databinding.impl.ActivityTestSpeedDetailBindingImpl;
import app.databinding.impl.ActivityWifiConnectBindingImpl;
import app.databinding.impl.BaseBarBindingImpl;
import app.databinding.impl.FragmentDebugBindingImpl;
import app.databinding.impl.FragmentMnewsBindingImpl;
import app.databinding.impl.FragmentNetAcceleratePostBindingImpl;
import app.databinding.impl.FragmentNetAcceleratePreBindingImpl;
import app.databinding.impl.FragmentNetSpeedBindingImpl;
import app.databinding.impl.FragmentNetSpeedtestDetailBindingImpl;
import app.databinding.impl.FragmentNewsBindingImpl;
import app.databinding.impl.FragmentNewstabBindingImpl;
import app.databinding.impl.FragmentNewwifiListBindingImpl;
import app.databinding.impl.FragmentSettingBindingImpl;
import app.databinding.impl.HomeGridViewBindingImpl;
import app.databinding.impl.HomeHeaderViewBindingImpl;
import app.databinding.impl.HomeWifilistViewBindingImpl;
import app.databinding.impl.IncludeRubnetAnimalBindingImpl;
import app.databinding.impl.LayoutNetCheckBindingImpl;
import app.databinding.impl.LayoutNetDetailBindingImpl;
import app.databinding.impl.LayoutNewWifiScanItemBindingImpl;
import app.databinding.impl.ResultReaderBindingImpl;
import app.databinding.impl.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout resource id to its generated binding class. Each layout handled here needs four
 * matching parts: a positive LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder, and the exact tag string that case compares against. If any one is missing, that layout returns
 * null or throws.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 43 with no gaps or repeats. Zero is never used, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder ignores anything not above 0. Two
   * constants with the same value would be duplicate case labels and fail to compile.
   */
  private static final int LAYOUT_ACTIVITYABORT = 1;

  /**
   * These are compile-time constants, so they can serve as the case labels below. The static block
   * and the switch refer to them by name, so a value can change without edits elsewhere as long as
   * it stays unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYBATTERY = 2;

  private static final int LAYOUT_ACTIVITYCOOL = 3;

  private static final int LAYOUT_ACTIVITYCOOLRESULT = 4;

  private static final int LAYOUT_ACTIVITYDEBUG = 5;

  private static final int LAYOUT_ACTIVITYDEEPCLEAN = 6;

  private static final int LAYOUT_ACTIVITYDEEPCLEANDETAIL = 7;

  private static final int LAYOUT_ACTIVITYLOCK = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYNETACCELERATE = 10;

  private static final int LAYOUT_ACTIVITYNETACCELERATEDEATIL = 11;

  private static final int LAYOUT_ACTIVITYNETDEATIL = 12;

  private static final int LAYOUT_ACTIVITYNETDETECTION = 13;

  private static final int LAYOUT_ACTIVITYNETDETECTIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYNETSPEED = 15;

  private static final int LAYOUT_ACTIVITYNORMRESULT = 16;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 17;

  private static final int LAYOUT_ACTIVITYPOLICY = 18;

  private static final int LAYOUT_ACTIVITYPRIVACY = 19;

  private static final int LAYOUT_ACTIVITYRUBNET = 20;

  private static final int LAYOUT_ACTIVITYRUBISH = 21;

  private static final int LAYOUT_ACTIVITYTESTSPEEDDETAIL = 22;

  private static final int LAYOUT_ACTIVITYWIFICONNECT = 23;

  private static final int LAYOUT_BASEBAR = 24;

  private static final int LAYOUT_FRAGMENTDEBUG = 25;

  private static final int LAYOUT_FRAGMENTMNEWS = 26;

  private static final int LAYOUT_FRAGMENTNETACCELERATEPOST = 27;

  private static final int LAYOUT_FRAGMENTNETACCELERATEPRE = 28;

  private static final int LAYOUT_FRAGMENTNETSPEED = 29;

  private static final int LAYOUT_FRAGMENTNETSPEEDTESTDETAIL = 30;

  private static final int LAYOUT_FRAGMENTNEWS = 31;

  private static final int LAYOUT_FRAGMENTNEWSTAB = 32;

  private static final int LAYOUT_FRAGMENTNEWWIFILIST = 33;

  private static final int LAYOUT_FRAGMENTSETTING = 34;

  private static final int LAYOUT_HOMEGRIDVIEW = 35;

  private static final int LAYOUT_HOMEHEADERVIEW = 36;

  private static final int LAYOUT_HOMEWIFILISTVIEW = 37;

  private static final int LAYOUT_INCLUDERUBNETANIMAL = 38;

  private static final int LAYOUT_LAYOUTNETCHECK = 39;

  private static final int LAYOUT_LAYOUTNETDETAIL = 40;

  private static final int LAYOUT_LAYOUTNEWWIFISCANITEM = 41;

  private static final int LAYOUT_RESULTREADER = 42;

  /**
   * Highest internal id; the count of 43 also sizes INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_TITLEBAR = 43;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. Being final fixes only
   * the reference; the contents stay mutable, so a put from other code would change what
   * getDataBinder resolves. The initial capacity of 43 equals the number of entries added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Filled once during class initialisation, before either getDataBinder can read it. A layout left out here
    // maps to 0 and is ignored even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abort, LAYOUT_ACTIVITYABORT);
    // If two puts used the same R.layout key, only the later mapping would remain, and the earlier
    // layout's case could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cool, LAYOUT_ACTIVITYCOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cool_result, LAYOUT_ACTIVITYCOOLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_clean, LAYOUT_ACTIVITYDEEPCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_clean_detail, LAYOUT_ACTIVITYDEEPCLEANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_accelerate, LAYOUT_ACTIVITYNETACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_accelerate_deatil, LAYOUT_ACTIVITYNETACCELERATEDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_deatil, LAYOUT_ACTIVITYNETDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_detection, LAYOUT_ACTIVITYNETDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_detection_detail, LAYOUT_ACTIVITYNETDETECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_speed, LAYOUT_ACTIVITYNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_norm_result, LAYOUT_ACTIVITYNORMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rub_net, LAYOUT_ACTIVITYRUBNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rubish, LAYOUT_ACTIVITYRUBISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_speed_detail, LAYOUT_ACTIVITYTESTSPEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connect, LAYOUT_ACTIVITYWIFICONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_bar, LAYOUT_BASEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mnews, LAYOUT_FRAGMENTMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_accelerate_post, LAYOUT_FRAGMENTNETACCELERATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_accelerate_pre, LAYOUT_FRAGMENTNETACCELERATEPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_speed, LAYOUT_FRAGMENTNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_speedtest_detail, LAYOUT_FRAGMENTNETSPEEDTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newstab, LAYOUT_FRAGMENTNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newwifi_list, LAYOUT_FRAGMENTNEWWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_grid_view, LAYOUT_HOMEGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_view, LAYOUT_HOMEHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_wifilist_view, LAYOUT_HOMEWIFILISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_rubnet_animal, LAYOUT_INCLUDERUBNETANIMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_net_check, LAYOUT_LAYOUTNETCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_net_detail, LAYOUT_LAYOUTNETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_wifi_scan_item, LAYOUT_LAYOUTNEWWIFISCANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_reader, LAYOUT_RESULTREADER);
    // After this put the array holds 43 keys, each paired with a distinct internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
  }

  /**
   * Returns one other DataBinderMapper instance. A new list is built on each call, so a caller can
   * keep or modify it freely. The capacity of 1 matches the entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new BaseDataBinderMapper is built on each call and is not shared between returned lists.
    result.add(new app.base.BaseDataBinderMapper());
    return result;
  }

  /**
   * Resolves a single root view. Trace: for R.layout.activity_main the lookup yields 9, the tag
   * must be non-null, case 9 compares it with "layout/activity_main_0", and a match returns a new
   * ActivityMainBindingImpl wrapping the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an unregistered layout id the view's tag is never read, so even a tagless view gets null
    // back rather than the RuntimeException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is fetched once and reused by the null check and by the comparison in the selected
      // case.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any registered layout whose root has no tag, before the switch. The
        // per-layout IllegalArgumentException therefore only reports non-null tags.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A positive value outside 1 to 43, possible only if the public
      // lookup is altered, exits the switch and reaches the final return null.
      switch(localizedLayoutId) {
        // Id 1. Only the exact tag "layout/activity_abort_0" builds ActivityAbortBindingImpl. A
        // view tagged "layout/activity_main_0" arriving here throws, because each case accepts
        // only its own string.
        case  LAYOUT_ACTIVITYABORT: {
          if ("layout/activity_abort_0".equals(tag)) {
            return new ActivityAbortBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_abort is invalid. Received: " + tag);
        }
        // Id 2. String.equals is exact and case-sensitive, so a tag that differs only in letter
        // case or has trailing whitespace throws.
        case  LAYOUT_ACTIVITYBATTERY: {
          if ("layout/activity_battery_0".equals(tag)) {
            return new ActivityBatteryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
        }
        // Id 3. The literal is the receiver of equals, so a non-String tag such as an Integer
        // simply fails to match and reaches the throw rather than a ClassCastException.
        case  LAYOUT_ACTIVITYCOOL: {
          if ("layout/activity_cool_0".equals(tag)) {
            return new ActivityCoolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cool is invalid. Received: " + tag);
        }
        // Id 4. Its tag starts with id 3's layout name, yet equals compares whole strings, so
        // "layout/activity_cool_0" passed here still throws.
        case  LAYOUT_ACTIVITYCOOLRESULT: {
          if ("layout/activity_cool_result_0".equals(tag)) {
            return new ActivityCoolResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cool_result is invalid. Received: " + tag);
        }
        // Id 5. Every case block ends in return or throw, so no case falls through into the next
        // label.
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        // Id 6. The message is built by string concatenation, so it shows the received tag's
        // toString output.
        case  LAYOUT_ACTIVITYDEEPCLEAN: {
          if ("layout/activity_deep_clean_0".equals(tag)) {
            return new ActivityDeepCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_clean is invalid. Received: " + tag);
        }
        // Id 7. This layout and id 6 are separate keys with separate tags; neither accepts the
        // other's string.
        case  LAYOUT_ACTIVITYDEEPCLEANDETAIL: {
          if ("layout/activity_deep_clean_detail_0".equals(tag)) {
            return new ActivityDeepCleanDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_clean_detail is invalid. Received: " + tag);
        }
        // Id 8. A fresh binding is constructed on each successful call and nothing is cached, so
        // two calls on one view produce two objects.
        case  LAYOUT_ACTIVITYLOCK: {
          if ("layout/activity_lock_0".equals(tag)) {
            return new ActivityLockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
        }
        // Id 9. The constructor receives the bindingComponent argument unchanged, as in every
        // other case.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 10. Ids 10 and 11 come from two resource names where one extends the other; each
        // still needs its own exact tag.
        case  LAYOUT_ACTIVITYNETACCELERATE: {
          if ("layout/activity_net_accelerate_0".equals(tag)) {
            return new ActivityNetAccelerateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_accelerate is invalid. Received: " + tag);
        }
        // Id 11. Renaming the layout resource changes the R.layout key in the static block, but
        // this tag literal and the exception text would also need matching edits.
        case  LAYOUT_ACTIVITYNETACCELERATEDEATIL: {
          if ("layout/activity_net_accelerate_deatil_0".equals(tag)) {
            return new ActivityNetAccelerateDeatilBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_accelerate_deatil is invalid. Received: " + tag);
        }
        // Id 12. The tag is compared letter for letter with the literal as written here, so its
        // spelling must stay identical to the tag the view carries.
        case  LAYOUT_ACTIVITYNETDEATIL: {
          if ("layout/activity_net_deatil_0".equals(tag)) {
            return new ActivityNetDeatilBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_deatil is invalid. Received: " + tag);
        }
        // Id 13. The result is typed as ViewDataBinding, so a caller that needs
        // ActivityNetDetectionBindingImpl members must cast it.
        case  LAYOUT_ACTIVITYNETDETECTION: {
          if ("layout/activity_net_detection_0".equals(tag)) {
            return new ActivityNetDetectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_detection is invalid. Received: " + tag);
        }
        // Id 14. The null check runs before the switch, so this throw only ever reports a tag that
        // exists but differs.
        case  LAYOUT_ACTIVITYNETDETECTIONDETAIL: {
          if ("layout/activity_net_detection_detail_0".equals(tag)) {
            return new ActivityNetDetectionDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_detection_detail is invalid. Received: " + tag);
        }
        // Id 15. The view handed to the constructor is the same root whose tag was just compared.
        case  LAYOUT_ACTIVITYNETSPEED: {
          if ("layout/activity_net_speed_0".equals(tag)) {
            return new ActivityNetSpeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_speed is invalid. Received: " + tag);
        }
        // Id 16. Internal ids carry no meaning beyond being unique and positive; a new layout
        // could take 44 without renumbering any existing constant.
        case  LAYOUT_ACTIVITYNORMRESULT: {
          if ("layout/activity_norm_result_0".equals(tag)) {
            return new ActivityNormResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_norm_result is invalid. Received: " + tag);
        }
        // Id 17. IllegalArgumentException is unchecked, so callers of getDataBinder are not made
        // to catch it, and a mismatch propagates unless handled.
        case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
          if ("layout/activity_permission_setting_0".equals(tag)) {
            return new ActivityPermissionSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
        }
        // Id 18. The order of the case labels mirrors the numbering only for reading; dispatch
        // does not depend on it.
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        // Id 19. A tag with another numeric suffix, such as "layout/activity_privacy_1", does not
        // equal the literal and throws.
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        // Id 20. The success path returns from inside the if, so the throw after it runs only on a
        // mismatch.
        case  LAYOUT_ACTIVITYRUBNET: {
          if ("layout/activity_rub_net_0".equals(tag)) {
            return new ActivityRubNetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rub_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUBISH: {
          if ("layout/activity_rubish_0".equals(tag)) {
            return new ActivityRubishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rubish is invalid. Received: " + tag);
        }
        // Id 22. Like the others, the thrown message names the layout by its resource name, which
        // ties a failure to its layout file.
        case  LAYOUT_ACTIVITYTESTSPEEDDETAIL: {
          if ("layout/activity_test_speed_detail_0".equals(tag)) {
            return new ActivityTestSpeedDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_speed_detail is invalid. Received: " + tag);
        }
        // Id 23, the last of the activity_ layouts; ids 24 onward cover bars, fragments, home
        // views and other layouts.
        case  LAYOUT_ACTIVITYWIFICONNECT: {
          if ("layout/activity_wifi_connect_0".equals(tag)) {
            return new ActivityWifiConnectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect is invalid. Received: " + tag);
        }
        // Id 24. The view passed must carry this bar's own tag; a root tagged for any other layout
        // throws here.
        case  LAYOUT_BASEBAR: {
          if ("layout/base_bar_0".equals(tag)) {
            return new BaseBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_bar is invalid. Received: " + tag);
        }
        // Id 25. This layout and id 5 both carry debug in their names, but their tags differ and
        // each maps to its own binding class.
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMNEWS: {
          if ("layout/fragment_mnews_0".equals(tag)) {
            return new FragmentMnewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mnews is invalid. Received: " + tag);
        }
        // Id 27. Ids 27 and 28 differ only by the post and pre suffix in tag and class, so passing
        // one's view under the other's id throws in either direction.
        case  LAYOUT_FRAGMENTNETACCELERATEPOST: {
          if ("layout/fragment_net_accelerate_post_0".equals(tag)) {
            return new FragmentNetAcceleratePostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_accelerate_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETACCELERATEPRE: {
          if ("layout/fragment_net_accelerate_pre_0".equals(tag)) {
            return new FragmentNetAcceleratePreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_accelerate_pre is invalid. Received: " + tag);
        }
        // Id 29. It is distinct from id 15 although the names are alike; each resolves only
        // through its own R.layout key.
        case  LAYOUT_FRAGMENTNETSPEED: {
          if ("layout/fragment_net_speed_0".equals(tag)) {
            return new FragmentNetSpeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETSPEEDTESTDETAIL: {
          if ("layout/fragment_net_speedtest_detail_0".equals(tag)) {
            return new FragmentNetSpeedtestDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_speedtest_detail is invalid. Received: " + tag);
        }
        // Ids 26, 31 and 32 all contain news in their names; each accepts only its own full tag.
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTAB: {
          if ("layout/fragment_newstab_0".equals(tag)) {
            return new FragmentNewstabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newstab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWIFILIST: {
          if ("layout/fragment_newwifi_list_0".equals(tag)) {
            return new FragmentNewwifiListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newwifi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // Id 35. Ids 35 to 37 handle the home_ layouts; a tag from one of them passed to another
        // throws.
        case  LAYOUT_HOMEGRIDVIEW: {
          if ("layout/home_grid_view_0".equals(tag)) {
            return new HomeGridViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADERVIEW: {
          if ("layout/home_header_view_0".equals(tag)) {
            return new HomeHeaderViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWIFILISTVIEW: {
          if ("layout/home_wifilist_view_0".equals(tag)) {
            return new HomeWifilistViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_wifilist_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERUBNETANIMAL: {
          if ("layout/include_rubnet_animal_0".equals(tag)) {
            return new IncludeRubnetAnimalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_rubnet_animal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNETCHECK: {
          if ("layout/layout_net_check_0".equals(tag)) {
            return new LayoutNetCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_net_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNETDETAIL: {
          if ("layout/layout_net_detail_0".equals(tag)) {
            return new LayoutNetDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_net_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWWIFISCANITEM: {
          if ("layout/layout_new_wifi_scan_item_0".equals(tag)) {
            return new LayoutNewWifiScanItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_wifi_scan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTREADER: {
          if ("layout/result_reader_0".equals(tag)) {
            return new ResultReaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_reader is invalid. Received: " + tag);
        }
        // Id 43 is the highest id and the last case; a new layout added after it must take a value
        // above 43.
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered layout ids and for any positive id without a matching case.
    return null;
  }

  /**
   * Array form. It rejects a null or empty array, then for a registered layout checks that the
   * first view carries a tag, but it builds no binding, so every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first, so an empty array never reaches views[0] and cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view getDataBinder. An unknown id returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a null element at index 0 would throw a
      // NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check, so no layout is resolved through this method.
    return null;
  }
}
