/*
 * Binds the battery cold sub-layout, which holds two text views under a ConstraintLayout root. It
 * is created either by inflate or, when included in the tool fragment layout, by that binding
 * calling bind on the included root. bind requires both children and throws for the first one
 * missing.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solroto.wifi.R;

/** View binding of layout wifi_layout_battery_cold. */
public final class WifiLayoutBatteryColdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvColdNow;

  @NonNull
  public final TextView tvTempValue;

  private WifiLayoutBatteryColdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvColdNow, @NonNull TextView tvTempValue) {
    this.rootView = rootView;
    this.tvColdNow = tvColdNow;
    this.tvTempValue = tvTempValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLayoutBatteryColdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLayoutBatteryColdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, not parent, because attachToRoot is false. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.wifi_layout_battery_cold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_cold_now is checked before tv_temp_value, so when both are absent only tv_cold_now is
   * named. The root is cast to ConstraintLayout only after both children are found.
   */
  @NonNull
  public static WifiLayoutBatteryColdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cold_now;
      TextView tvColdNow = ViewBindings.findChildViewById(rootView, id);
      if (tvColdNow == null) {
        break missingId;
      }

      id = R.id.tv_temp_value;
      TextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      return new WifiLayoutBatteryColdBinding((ConstraintLayout) rootView, tvColdNow, tvTempValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
