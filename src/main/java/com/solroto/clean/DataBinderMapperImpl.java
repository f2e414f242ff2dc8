/*
 * Maps Android layout resource ids to data binding classes, so the data binding runtime can build
 * a binding object for a view inflated from one of 22 layouts. A static table first turns each
 * R.layout id into a local constant from 1 to 22. getDataBinder looks up that constant, requires
 * the root view to carry a tag, compares the tag with an expected value for that layout, and then
 * constructs the matching binding class. getLayoutId runs the other way, from a tag string to an
 * R.layout id, through LayoutNameMap, and convertBrIdToString turns binding variable ids 0–7 into
 * names through BrIdNameMap. collectDependencies returns two library mappers that the runtime
 * consults alongside this one.
 */
package com.solroto.clean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solroto.clean.databinding.ActivityArmVirusKillBindingImpl;
import com.solroto.clean.databinding.ActivityNotifactionCleanBindingImpl;
import com.solroto.clean.databinding.ActivityNotifactionCleanGuideBindingImpl;
import com.solroto.clean.databinding.ActivityNotificationBarMessageSetBindingImpl;
import com.solroto.clean.databinding.ActivityNowCleanBindingImpl;
import com.solroto.clean.databinding.ActivityPermissionGuideBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerDetailBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerMessgeBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperSavingNowBindingImpl;
import com.solroto.clean.databinding.ActivitySpeedupClearBindingImpl;
import com.solroto.clean.databinding.ActivityVirusKillOverallBindingImpl;
import com.solroto.clean.databinding.BindAccountDetectionImpl;
import com.solroto.clean.databinding.BindItemScanImpl;
import com.solroto.clean.databinding.BindPayEnvironmentImpl;
import com.solroto.clean.databinding.FragmentMineBindingImpl;
import com.solroto.clean.databinding.FragmentNewPlusCleanMainBindingImpl;
import com.solroto.clean.databinding.FragmentScanBindingImpl;
import com.solroto.clean.databinding.FragmentSecurityHomeTabLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentVirusKillScanLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentVirusScanResultLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentViruskillCleanLayoutBindingImpl;
import com.solroto.clean.databinding.HeaderToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text5.ResultMapper;
import app.text5.StringAppender;
import app.util.StringDecoder;

/**
 * The class has no instance fields, so every instance answers from the same static tables, and
 * those tables are filled when their class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". The values 1–22 only have to match the
   * switch cases. They have no relation to the R.layout ids themselves.
   */
  private static final int LAYOUT_ACTIVITYARMVIRUSKILL = 1;

  private static final int LAYOUT_ACTIVITYNOTIFACTIONCLEAN = 2;

  private static final int LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET = 4;

  private static final int LAYOUT_ACTIVITYNOWCLEAN = 5;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 6;

  private static final int LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE = 8;

  private static final int LAYOUT_ACTIVITYPHONESUPERSAVINGNOW = 9;

  private static final int LAYOUT_ACTIVITYSPEEDUPCLEAR = 10;

  private static final int LAYOUT_ACTIVITYVIRUSKILLOVERALL = 11;

  /**
   * This constant serves adapter_account_detection_layout, and its switch case builds
   * BindAccountDetectionImpl, whose name does not follow the layout name.
   */
  private static final int LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  private static final int LAYOUT_FRAGMENTNEWPLUSCLEANMAIN = 14;

  private static final int LAYOUT_FRAGMENTSCAN = 15;

  private static final int LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT = 19;

  private static final int LAYOUT_HEADERTOOLBAR = 20;

  /**
   * Pairs with BindPayEnvironmentImpl rather than a class named after item_pay_environment, so
   * find the case by this constant, not by the class name.
   */
  private static final int LAYOUT_ITEMPAYENVIRONMENT = 21;

  private static final int LAYOUT_ITEMSCANLAYOUT = 22;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 22
   * matches the puts below. Adding a layout needs a new constant, a put here, a switch case in
   * getDataBinder and an entry in LayoutNameMap.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Example: a view inflated from activity_arm_virus_kill arrives with that R.layout id. This
    // entry yields 1, and case 1 builds ActivityArmVirusKillBindingImpl once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_arm_virus_kill, LAYOUT_ACTIVITYARMVIRUSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_notifaction_clean, LAYOUT_ACTIVITYNOTIFACTIONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_notifaction_clean_guide, LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_notification_bar_message_set, LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_now_clean, LAYOUT_ACTIVITYNOWCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_phone_super_power_detail, LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_phone_super_power_messge, LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_phone_super_saving_now, LAYOUT_ACTIVITYPHONESUPERSAVINGNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_speedup_clear, LAYOUT_ACTIVITYSPEEDUPCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.activity_virus_kill_overall, LAYOUT_ACTIVITYVIRUSKILLOVERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.adapter_account_detection_layout, LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_new_plus_clean_main, LAYOUT_FRAGMENTNEWPLUSCLEANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_security_home_tab_layout, LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_virus_kill_scan_layout, LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_virus_scan_result_layout, LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.fragment_viruskill_clean_layout, LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.header_tool_bar, LAYOUT_HEADERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.item_pay_environment, LAYOUT_ITEMPAYENVIRONMENT);
    // The last entry maps to 22, the highest local id. Any R.layout id not put here reads back as
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solroto.clean.R.layout.item_scan_layout, LAYOUT_ITEMSCANLAYOUT);
  }

  /**
   * Returns a new list on each call, holding one base-adapters mapper from androidx data binding
   * and one mapper from the com.chad.library package. The capacity of 2 fits exactly these two,
   * and the order of the add calls sets their order in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view. It returns null for foreign layouts, throws for a
   * missing or mismatched tag, and otherwise returns a new binding built on the given component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0. The if block is then skipped and
    // null is returned, which leaves the layout to the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never checked.
      final Object tag = view.getTag();
      // A null tag fails here, before the switch, so no binding object is constructed for an
      // untagged root.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
      // Every case has the same shape. The decoded expected value is compared with equals against
      // the tag, so a tag that is not a String never matches. On a mismatch an
      // IllegalArgumentException is thrown, with a message built from the tag. The switch has no
      // default because the table yields only 1–22 or 0, and 0 never reaches this point.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARMVIRUSKILL: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityArmVirusKillBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOTIFACTIONCLEAN: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityNotifactionCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityNotifactionCleanGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityNotificationBarMessageSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOWCLEAN: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityNowCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityPhoneSuperPowerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityPhoneSuperPowerMessgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPHONESUPERSAVINGNOW: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityPhoneSuperSavingNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSPEEDUPCLEAR: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivitySpeedupClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYVIRUSKILLOVERALL: {
          if (StringDecoder.decode("").equals(tag)) {
            return new ActivityVirusKillOverallBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        // The adapter layout uses the same tag check as the activity and fragment layouts, even
        // though its binding class name has a different pattern.
        case  LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new BindAccountDetectionImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTNEWPLUSCLEANMAIN: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentNewPlusCleanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentSecurityHomeTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentVirusKillScanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentVirusScanResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new FragmentViruskillCleanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        case  LAYOUT_HEADERTOOLBAR: {
          if (StringDecoder.decode("").equals(tag)) {
            return new HeaderToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        // Case 21, for item_pay_environment, builds BindPayEnvironmentImpl.
        case  LAYOUT_ITEMPAYENVIRONMENT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new BindPayEnvironmentImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
        // Case 22 is the highest local id and builds BindItemScanImpl for item_scan_layout.
        case  LAYOUT_ITEMSCANLAYOUT: {
          if (StringDecoder.decode("").equals(tag)) {
            return new BindItemScanImpl(component, view);
          }
          throw new IllegalArgumentException(StringAppender.append("", new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the lookup returned 0, because every case either returns or throws.
    return null;
  }

  /**
   * Maps a tag string to its R.layout id, and returns 0 for a null or unknown tag. A null tag
   * returns before LayoutNameMap is touched, so that class is loaded only on the first non-null
   * call.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary keeps that null from being
    // auto-unboxed into an int, which would throw a NullPointerException. For example, an
    // unregistered tag gives tmpVal null and a result of 0.
    Integer tmpVal = LayoutNameMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose root is several views. It applies the same layout lookup and tag
   * rule, but only to the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so an empty array cannot cause
    // an ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means the layout belongs to another mapper, and the tag is
    // not examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // The RuntimeException for a missing tag matches the single-view overload, so both paths
      // fail the same way on an untagged root.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
    // No layout in the table has a case in this overload. Every path that passes the checks above
    // therefore returns null, whether or not the layout is known.
    return null;
  }

  /**
   * SparseArray.get returns null for any key other than 0–7, so an unknown id gives null rather
   * than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names for binding variable ids 0 to 7. The capacity of 8 matches the eight puts in
   * its static block, which runs on first access from convertBrIdToString.
   */
  public static class BrIdNameMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(8);

    static {
      // Keys run from 0 to 7 with no gaps, and id 0 is included, unlike the local layout ids,
      // which start at 1.
      brIdNames.put(0, StringDecoder.decode(""));
      brIdNames.put(1, StringDecoder.decode(""));
      brIdNames.put(2, StringDecoder.decode(""));
      brIdNames.put(3, StringDecoder.decode(""));
      brIdNames.put(4, StringDecoder.decode(""));
      brIdNames.put(5, StringDecoder.decode(""));
      brIdNames.put(6, StringDecoder.decode(""));
      brIdNames.put(7, StringDecoder.decode(""));
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string with R.layout ids as values.
   * getLayoutId is its only reader in this class.
   */
  public static class LayoutNameMap {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 22 gives a table of 32
     * and a resize threshold of 24. All 22 layouts therefore fit without a rehash, and adding more
     * than two layouts would need a larger value.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(22);

    static {
      // The layout keys are registered through chained helper calls; the outermost key maps to item_scan_layout.
      layoutIdMap.put(ResultMapper.putAndDecode(com.solroto.clean.R.layout.item_pay_environment, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.header_tool_bar, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_viruskill_clean_layout, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_virus_scan_result_layout, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_virus_kill_scan_layout, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_security_home_tab_layout, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_scan, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_new_plus_clean_main, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.fragment_mine, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.adapter_account_detection_layout, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_virus_kill_overall, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_speedup_clear, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_phone_super_saving_now, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_phone_super_power_messge, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_phone_super_power_detail, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_permission_guide, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_now_clean, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_notification_bar_message_set, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_notifaction_clean_guide, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_notifaction_clean, layoutIdMap,
          ResultMapper.putAndDecode(com.solroto.clean.R.layout.activity_arm_virus_kill, layoutIdMap,
          StringDecoder.decode(""),
          ""),
          ""),
          ""),
          ""), ""),
          ""),
          ""),
          ""),
          ""), ""),
          ""), ""),
          ""), ""),
          ""),
          ""),
          ""),
          ""), ""),
          ""), ""), com.solroto.clean.R.layout.item_scan_layout);
    }
  }
}
