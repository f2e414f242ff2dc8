/*
 * Binds the battery info sub-layout: a background image and three text views under a
 * ConstraintLayout root. Besides standalone inflate, it is built by the tool fragment binding,
 * which passes the root of its detail_battery_info include to bind. A failure here therefore
 * surfaces while that fragment's layout is being bound.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solroto.wifi.R;

/** View binding of layout wifi_layout_battery_info. */
public final class WifiLayoutBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the text fields; an absent bg_battery aborts bind at its first step.
   */
  @NonNull
  public final ImageView bgBattery;

  @NonNull
  public final TextView tvOptimize;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvTimeValue;

  private WifiLayoutBatteryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBattery, @NonNull TextView tvOptimize, @NonNull TextView tvPowerValue, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.bgBattery = bgBattery;
    this.tvOptimize = tvOptimize;
    this.tvPowerValue = tvPowerValue;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLayoutBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLayoutBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root for bind, with parent used only
    // for layout params. The view is attached afterwards if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wifi_layout_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLayoutBatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order, each storing its id first. With tv_power_value missing, the
    // third step breaks and the error names tv_power_value, while tv_time_value is never looked
    // up.
    missingId: {
      id = R.id.bg_battery;
      ImageView bgBattery = ViewBindings.findChildViewById(rootView, id);
      if (bgBattery == null) {
        break missingId;
      }

      id = R.id.tv_optimize;
      TextView tvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimize == null) {
        break missingId;
      }

      id = R.id.tv_power_value;
      TextView tvPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      return new WifiLayoutBatteryInfoBinding((ConstraintLayout) rootView, bgBattery, tvOptimize, tvPowerValue, tvTimeValue);
    }
    // Reached only through a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
