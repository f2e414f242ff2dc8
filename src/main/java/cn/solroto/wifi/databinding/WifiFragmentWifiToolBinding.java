/*
 * Binds the Wi-Fi tool fragment layout: three FrameLayout entries and three included sub-layouts,
 * each wrapped in its own binding. bind first resolves the three frames. Then, for each included
 * layout, it finds that layout's root view and binds it through the sub-layout's own bind, so a
 * failure inside a sub-layout is thrown from the nested bind. The resulting object exposes the
 * frames and the nested bindings, whose views all sit inside the tree returned by getRoot.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solroto.wifi.R;

/** View binding of layout wifi_fragment_wifi_tool. */
public final class WifiFragmentWifiToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout batteryCold;

  @NonNull
  public final FrameLayout batteryInfo;

  @NonNull
  public final FrameLayout batteryRepair;

  /**
   * A nested binding, not a view; its getRoot is the included layout's root found under
   * detail_battery_cold.
   */
  @NonNull
  public final WifiLayoutBatteryColdBinding detailBatteryCold;

  @NonNull
  public final WifiLayoutBatteryInfoBinding detailBatteryInfo;

  @NonNull
  public final WifiLayoutBatteryRepairBinding detailBatteryRepair;

  private WifiFragmentWifiToolBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout batteryCold, @NonNull FrameLayout batteryInfo, @NonNull FrameLayout batteryRepair, @NonNull WifiLayoutBatteryColdBinding detailBatteryCold, @NonNull WifiLayoutBatteryInfoBinding detailBatteryInfo, @NonNull WifiLayoutBatteryRepairBinding detailBatteryRepair) {
    this.rootView = rootView;
    this.batteryCold = batteryCold;
    this.batteryInfo = batteryInfo;
    this.batteryRepair = batteryRepair;
    this.detailBatteryCold = detailBatteryCold;
    this.detailBatteryInfo = detailBatteryInfo;
    this.detailBatteryRepair = detailBatteryRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiFragmentWifiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiFragmentWifiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind. When attachToParent
    // is true, the next lines add the root to parent, which must then not be null.
    View root = inflater.inflate(R.layout.wifi_fragment_wifi_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiFragmentWifiToolBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's id there. The
    // declaration needs no initial value because every path to the throw assigns id first.
    missingId: {
      id = R.id.battery_cold;
      FrameLayout batteryCold = ViewBindings.findChildViewById(rootView, id);
      if (batteryCold == null) {
        break missingId;
      }

      id = R.id.battery_info;
      FrameLayout batteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo == null) {
        break missingId;
      }

      id = R.id.battery_repair;
      FrameLayout batteryRepair = ViewBindings.findChildViewById(rootView, id);
      if (batteryRepair == null) {
        break missingId;
      }

      id = R.id.detail_battery_cold;
      // Fetched as a plain View because the included layout is wrapped by its own binding rather
      // than stored directly.
      View detailBatteryColdView = ViewBindings.findChildViewById(rootView, id);
      if (detailBatteryColdView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a child missing inside this sub-layout throws here,
      // with that sub-layout's message, before detail_battery_info is even checked.
      WifiLayoutBatteryColdBinding detailBatteryCold = WifiLayoutBatteryColdBinding.bind(detailBatteryColdView);

      id = R.id.detail_battery_info;
      View detailBatteryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (detailBatteryInfoView == null) {
        break missingId;
      }
      WifiLayoutBatteryInfoBinding detailBatteryInfo = WifiLayoutBatteryInfoBinding.bind(detailBatteryInfoView);

      id = R.id.detail_battery_repair;
      View detailBatteryRepairView = ViewBindings.findChildViewById(rootView, id);
      if (detailBatteryRepairView == null) {
        break missingId;
      }
      WifiLayoutBatteryRepairBinding detailBatteryRepair = WifiLayoutBatteryRepairBinding.bind(detailBatteryRepairView);

      return new WifiFragmentWifiToolBinding((LinearLayout) rootView, batteryCold, batteryInfo, batteryRepair, detailBatteryCold, detailBatteryInfo, detailBatteryRepair);
    }
    // Only the outer lookups reach here; missing children inside a sub-layout are reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
