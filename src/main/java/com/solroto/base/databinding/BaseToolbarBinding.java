/*
 * Binds the toolbar layout, a FrameLayout with a back image, a divider view and a title text, to
 * typed fields. inflate creates the view and bind collects the three children by id, building the
 * binding only when every one is present.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;

import app.util.StringDecoder;

public final class BaseToolbarBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView back;

    public final View divider;

    public final TextView title;

    private BaseToolbarBinding(FrameLayout frameLayout, ImageView imageView, View view, TextView textView) {
        this.rootView = frameLayout;
        this.back = imageView;
        this.divider = view;
        this.title = textView;
    }

    /**
     * The ids come from three different R classes. i is set before each lookup, so a null result
     * throws with the resource name of the first missing child; later lookups run only after
     * earlier ones succeed. The root must be a FrameLayout or the cast fails.
     */
    public static BaseToolbarBinding bind(View view) {
        int i = com.solroto.base.R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.solroto.base.R.id.back);
        if (imageView != null) {
            i = R.id.divider;
            View findViewById = ViewBindings.findChildViewById(view, R.id.divider);
            if (findViewById != null) {
                i = com.beizi.ad.R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.beizi.ad.R.id.title);
                if (textView != null) {
                    return new BaseToolbarBinding((FrameLayout) view, imageView, findViewById, textView);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("") + view.getResources().getResourceName(i));
    }

    public static BaseToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is false at inflation; when z is true the view is added to viewGroup
     * afterwards, so viewGroup must not be null then.
     */
    public static BaseToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(com.solroto.base.R.layout.base_toolbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
