/*
 * Binds the error layout, a LinearLayout holding a no-network image, a no-network text and a
 * reload text, to typed fields. inflate creates the view and passes it to bind, which looks up
 * each child by id and builds the binding only when all three are found.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.base.R;

import app.util.StringDecoder;

public final class BaseErrorViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivNoNet;

    public final TextView tvNoNet;

    public final TextView tvReload;

    private BaseErrorViewBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.ivNoNet = imageView;
        this.tvNoNet = textView;
        this.tvReload = textView2;
    }

    /**
     * i holds the id currently being looked up, so when a lookup returns null the exception
     * carries the resource name of the first missing child and the later lookups are skipped. The
     * root itself must be a LinearLayout, or the cast fails.
     */
    public static BaseErrorViewBinding bind(View view) {
        int i = R.id.ivNoNet;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivNoNet);
        if (imageView != null) {
            i = R.id.tvNoNet;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoNet);
            if (textView != null) {
                i = R.id.tvReload;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvReload);
                if (textView2 != null) {
                    return new BaseErrorViewBinding((LinearLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("") + view.getResources().getResourceName(i));
    }

    public static BaseErrorViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand when z is true, so viewGroup
     * must be non-null in that case; the binding's root is always the inflated view.
     */
    public static BaseErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_error_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
