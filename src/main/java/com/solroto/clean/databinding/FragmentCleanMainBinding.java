/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes thirteen of its descendant
 * views as final fields. inflate builds the view tree from the layout resource and hands it to
 * bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent, so a binding that gets built has every field non-null. The class only holds views; it
 * keeps no data and never changes the views itself.
 */
package com.solroto.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.adsdk.news.view.NewsTabView;
import com.solroto.clean.R;
import com.solroto.clean.ui.view.HomeMainTableView;

// View binding for layout fragment_clean_main: the clean home (junk size, clean button, tool table, ad, news).
public final class FragmentCleanMainBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private, so callers reach it only through getRoot.
     */
    private final FrameLayout rootView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final FrameLayout titleLayout;
    public final FrameLayout animLayout;
    public final SVGAImageView svgaImage;
    public final LinearLayout junkSizeLayout;
    public final TextView junkSize;
    public final TextView junkSizeUnit;
    public final TextView junkHint;
    public final LinearLayout cleanCompleteLayout;
    public final Button cleanButton;
    public final HomeMainTableView homeMainTable;
    public final FrameLayout adContainer;
    public final NewsTabView news;

    /**
     * Private, so instances come only from bind. bind has already checked every view, so the
     * fields are stored as given without null checks.
     */
    private FragmentCleanMainBinding(FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, FrameLayout titleLayout, FrameLayout animLayout, SVGAImageView svgaImage, LinearLayout junkSizeLayout, TextView junkSize, TextView junkSizeUnit, TextView junkHint, LinearLayout cleanCompleteLayout, Button cleanButton, HomeMainTableView homeMainTable, FrameLayout adContainer, NewsTabView news) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.animLayout = animLayout;
        this.svgaImage = svgaImage;
        this.junkSizeLayout = junkSizeLayout;
        this.junkSize = junkSize;
        this.junkSizeUnit = junkSizeUnit;
        this.junkHint = junkHint;
        this.cleanCompleteLayout = cleanCompleteLayout;
        this.cleanButton = cleanButton;
        this.homeMainTable = homeMainTable;
        this.adContainer = adContainer;
        this.news = news;
    }

    /**
     * Returns the root that was passed to bind, the same object on every call.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root is not attached, and the layout params in its XML are not
     * applied, because there is no parent to build them; the caller adds the root to a container
     * itself.
     */
    public static FragmentCleanMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCleanMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. When a parent is given, it is still used to build layout params that fit it.
        View root = inflater.inflate(R.layout.fragment_clean_main, parent, false);
        // Attachment is done by hand after inflation. attachToParent true with a null parent
        // throws NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required id is missing, bind throws here. By then the root may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, including one inflated elsewhere. The cast at
     * the end throws ClassCastException if rootView is not a FrameLayout.
     */
    public static FragmentCleanMainBinding bind(View rootView) {
        // One id variable is reused for every lookup. Each check builds its message from the id
        // just searched.
        int id;
        id = R.id.scroll_view;
        // ViewBindings.findChildViewById searches only the descendants of rootView. It returns
        // null instead of throwing when the id is not there.
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            // getResourceName turns the int id into a readable name such as package:id/scroll_view
            // for the message. The exception type is NullPointerException even though it reports a
            // missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The remaining lookups follow the same pattern. Their order only decides which missing
        // view is reported when several are absent.
        id = R.id.title_layout;
        FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.anim_layout;
        FrameLayout animLayout = ViewBindings.findChildViewById(rootView, id);
        if (animLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.svga_image;
        SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
        if (svgaImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.junk_size_layout;
        LinearLayout junkSizeLayout = ViewBindings.findChildViewById(rootView, id);
        if (junkSizeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.junk_size;
        TextView junkSize = ViewBindings.findChildViewById(rootView, id);
        if (junkSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.junk_size_unit;
        TextView junkSizeUnit = ViewBindings.findChildViewById(rootView, id);
        if (junkSizeUnit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.junk_hint;
        TextView junkHint = ViewBindings.findChildViewById(rootView, id);
        if (junkHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.clean_complete_layout;
        LinearLayout cleanCompleteLayout = ViewBindings.findChildViewById(rootView, id);
        if (cleanCompleteLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.clean_button;
        Button cleanButton = ViewBindings.findChildViewById(rootView, id);
        if (cleanButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.home_main_table;
        HomeMainTableView homeMainTable = ViewBindings.findChildViewById(rootView, id);
        if (homeMainTable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ad_container;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // news is the last required view. Once it is found, all thirteen fields are known to be
        // non-null.
        id = R.id.news;
        NewsTabView news = ViewBindings.findChildViewById(rootView, id);
        if (news == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast, not looked up, because findChildViewById only searches below rootView.
        return new FragmentCleanMainBinding((FrameLayout) rootView, scrollView, titleLayout, animLayout, svgaImage, junkSizeLayout, junkSize, junkSizeUnit, junkHint, cleanCompleteLayout, cleanButton, homeMainTable, adContainer, news);
    }
}
