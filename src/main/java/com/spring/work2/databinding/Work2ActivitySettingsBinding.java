/*
 * Gives typed access to the work2_activity_settings layout: five SettingItem rows and an ad
 * container under a LinearLayout root. Callers get an instance from inflate, which inflates the
 * layout and then calls bind, or from bind on a view inflated elsewhere. bind resolves every
 * required child in a fixed order and either returns a fully populated binding or throws. The
 * public fields are final and set once by the private constructor, so a binding keeps pointing at
 * the views it was built from.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solroto.widget.SettingItem;
import com.spring.work2.R;

/**
 * View binding for layout work2_activity_settings: one field per view with an id that callers use.
 */
public final class Work2ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingItem itemVersion;

    @NonNull
    public final SettingItem itemService;

    @NonNull
    public final SettingItem itemPrivacy;

    @NonNull
    public final SettingItem itemFeedback;

    @NonNull
    public final SettingItem itemDelete;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Only bind calls this, after each argument has been found non-null.
     */
    private Work2ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingItem itemVersion, @NonNull SettingItem itemService, @NonNull SettingItem itemPrivacy, @NonNull SettingItem itemFeedback, @NonNull SettingItem itemDelete, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.itemVersion = itemVersion;
        this.itemService = itemService;
        this.itemPrivacy = itemPrivacy;
        this.itemFeedback = itemFeedback;
        this.itemDelete = itemDelete;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching, so the returned root has no parent layout
        // params until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_activity_settings, parent, false);
        if (attachToParent) {
            // Adding the view here keeps root pointing at the inflated layout; inflating with
            // attachToRoot true would return parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so with several views absent the error names the first
        // missing one of item_version, item_service, item_privacy, item_feedback, item_delete and
        // ad_container; if only item_feedback and ad_container are gone, item_feedback is
        // reported.
        missingId: {
            id = R.id.item_version;
            SettingItem itemVersion = ViewBindings.findChildViewById(rootView, id);
            if (itemVersion == null) {
                break missingId;
            }
            id = R.id.item_service;
            SettingItem itemService = ViewBindings.findChildViewById(rootView, id);
            if (itemService == null) {
                break missingId;
            }
            id = R.id.item_privacy;
            SettingItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (itemPrivacy == null) {
                break missingId;
            }
            id = R.id.item_feedback;
            SettingItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
            if (itemFeedback == null) {
                break missingId;
            }
            id = R.id.item_delete;
            SettingItem itemDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemDelete == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new Work2ActivitySettingsBinding((LinearLayout) rootView, itemVersion, itemService, itemPrivacy, itemFeedback, itemDelete, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
