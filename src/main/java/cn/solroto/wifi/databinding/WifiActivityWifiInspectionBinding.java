/*
 * Binds the Wi-Fi inspection screen, whose views include two Group helpers, a score text and
 * several value text fields. inflate builds the ConstraintLayout-rooted layout and calls bind.
 * bind resolves all eleven children in order and returns the binding only when each one exists. A
 * ConstraintLayout Group applies visibility changes to the views it references, so groupInspect
 * and groupResult let a caller show or hide each set of views as a unit.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solroto.wifi.R;

/**
 * View binding for layout wifi_activity_wifi_inspection: the Wi-Fi inspection screen.
 */
public final class WifiActivityWifiInspectionBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the view passed in must be one.
     */
    private final ConstraintLayout rootView;

    public final TextView tvTitle;
    public final TextView tvInspect;
    /**
     * A Group is itself a view in the layout, so it is looked up and null-checked like the text
     * fields; bind fails if it is absent.
     */
    public final Group groupInspect;
    public final Group groupResult;
    public final TextView tvScore;
    public final TextView tvNameValue;
    public final TextView tvStrengthValue;
    public final TextView tvEncryptValue;
    public final TextView tvYanchiValue;
    public final TextView tvIpValue;
    public final TextView tvMacValue;

    private WifiActivityWifiInspectionBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvInspect, Group groupInspect, Group groupResult, TextView tvScore, TextView tvNameValue, TextView tvStrengthValue, TextView tvEncryptValue, TextView tvYanchiValue, TextView tvIpValue, TextView tvMacValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvInspect = tvInspect;
        this.groupInspect = groupInspect;
        this.groupResult = groupResult;
        this.tvScore = tvScore;
        this.tvNameValue = tvNameValue;
        this.tvStrengthValue = tvStrengthValue;
        this.tvEncryptValue = tvEncryptValue;
        this.tvYanchiValue = tvYanchiValue;
        this.tvIpValue = tvIpValue;
        this.tvMacValue = tvMacValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiActivityWifiInspectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is needed only when attachToParent is true; passing null with true makes
     * parent.addView throw NullPointerException.
     */
    public static WifiActivityWifiInspectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root rather than parent, so bind receives
        // the right view; parent still lends its layout params.
        View root = inflater.inflate(R.layout.wifi_activity_wifi_inspection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiActivityWifiInspectionBinding bind(View rootView) {
        int id = 0;
        // Lookups follow field order and each sets id first, so only the first missing view is
        // reported. With tv_score absent, the first four lookups pass, the fifth breaks, and id is
        // R.id.tv_score; later ids such as tv_mac_value are never checked.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_inspect;
            TextView tvInspect = ViewBindings.findChildViewById(rootView, id);
            if (tvInspect == null) {
                break missingId;
            }
            id = R.id.group_inspect;
            Group groupInspect = ViewBindings.findChildViewById(rootView, id);
            if (groupInspect == null) {
                break missingId;
            }
            id = R.id.group_result;
            Group groupResult = ViewBindings.findChildViewById(rootView, id);
            if (groupResult == null) {
                break missingId;
            }
            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }
            id = R.id.tv_name_value;
            TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNameValue == null) {
                break missingId;
            }
            id = R.id.tv_strength_value;
            TextView tvStrengthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStrengthValue == null) {
                break missingId;
            }
            id = R.id.tv_encrypt_value;
            TextView tvEncryptValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEncryptValue == null) {
                break missingId;
            }
            id = R.id.tv_yanchi_value;
            TextView tvYanchiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvYanchiValue == null) {
                break missingId;
            }
            id = R.id.tv_ip_value;
            TextView tvIpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIpValue == null) {
                break missingId;
            }
            id = R.id.tv_mac_value;
            TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMacValue == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned non-null, which is why the fields can
            // be final and never null.
            return new WifiActivityWifiInspectionBinding((ConstraintLayout) rootView, tvTitle, tvInspect, groupInspect, groupResult, tvScore, tvNameValue, tvStrengthValue, tvEncryptValue, tvYanchiValue, tvIpValue, tvMacValue);
        }
        // Converts the stored id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
