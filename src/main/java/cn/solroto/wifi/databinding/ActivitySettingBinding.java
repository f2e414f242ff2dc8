/*
 * Holds typed references to the settings screen's views so callers avoid repeated id lookups. The
 * two inflate methods create the layout and hand the new root to bind. bind resolves each required
 * child by id and either builds the instance or throws, naming the first missing id. Once built,
 * every field is final and points at a view inside the tree returned by getRoot, so the object is
 * tied to that one view tree.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solroto.wifi.R;

/**
 * View binding for layout activity_setting: the settings screen.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the given view to LinearLayout, so binding a view of any
     * other type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView back;
    public final TextView privacy;
    public final TextView userService;
    public final TextView feedback;
    public final SwitchCompat pushSwitch;
    public final SwitchCompat notificationSwitch;
    public final SwitchCompat personalizeSwitch;
    public final TextView versionText;
    public final FrameLayout adContainer;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument was found and is non-null.
     */
    private ActivitySettingBinding(LinearLayout rootView, ImageView back, TextView privacy, TextView userService, TextView feedback, SwitchCompat pushSwitch, SwitchCompat notificationSwitch, SwitchCompat personalizeSwitch, TextView versionText, FrameLayout adContainer) {
        this.rootView = rootView;
        this.back = back;
        this.privacy = privacy;
        this.userService = userService;
        this.feedback = feedback;
        this.pushSwitch = pushSwitch;
        this.notificationSwitch = notificationSwitch;
        this.personalizeSwitch = personalizeSwitch;
        this.versionText = versionText;
        this.adContainer = adContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is then added with
     * parent.addView.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it. Passing false keeps
        // the inflater from attaching, so it returns the inflated view itself rather than parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        int id = 0;
        // Each step stores the id before looking it up, so a break leaves id holding the first id
        // that was not found. Lookups run in field order. For example, if back and privacy exist
        // but user_service does not, id ends as R.id.user_service.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }
            id = R.id.user_service;
            TextView userService = ViewBindings.findChildViewById(rootView, id);
            if (userService == null) {
                break missingId;
            }
            id = R.id.feedback;
            TextView feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }
            id = R.id.push_switch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }
            id = R.id.notification_switch;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }
            id = R.id.personalize_switch;
            SwitchCompat personalizeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (personalizeSwitch == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            return new ActivitySettingBinding((LinearLayout) rootView, back, privacy, userService, feedback, pushSwitch, notificationSwitch, personalizeSwitch, versionText, adContainer);
        }
        // getResourceName yields the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/user_service". The method throws rather than
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
