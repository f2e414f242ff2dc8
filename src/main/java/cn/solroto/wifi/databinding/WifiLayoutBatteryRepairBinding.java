/*
 * Binds the inflated battery-repair layout to typed fields: inflate builds the view tree and hands
 * it to bind, which looks up the single required child, the repair TextView, and wraps it together
 * with the root. A lookup that finds no such child ends in a NullPointerException naming the
 * missing resource.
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

/** View binding of layout wifi_layout_battery_repair. */
public final class WifiLayoutBatteryRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRepairNow;

  private WifiLayoutBatteryRepairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRepairNow) {
    this.rootView = rootView;
    this.tvRepairNow = tvRepairNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLayoutBatteryRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLayoutBatteryRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so the root returned is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.wifi_layout_battery_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLayoutBatteryRepairBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, which
    // reports the id tried last.
    missingId: {
      id = R.id.tv_repair_now;
      TextView tvRepairNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairNow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new WifiLayoutBatteryRepairBinding((ConstraintLayout) rootView, tvRepairNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
