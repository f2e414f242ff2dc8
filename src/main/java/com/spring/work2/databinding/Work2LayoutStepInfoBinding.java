/*
 * Binds the step-info layout to typed fields, giving direct access to its six text views and two
 * plain views under a ConstraintLayout root. The inflate methods build the view tree from the
 * layout resource and pass it to bind. bind looks up each child by ID in a fixed order and stops
 * at the first one that is missing. The private constructor only stores what bind found, so a
 * binding that exists has every field set and none null.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spring.work2.R;

public final class Work2LayoutStepInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCaloriesLabel;

    @NonNull
    public final TextView tvCaloriesValue;

    @NonNull
    public final TextView tvMileLabel;

    @NonNull
    public final TextView tvMileValue;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvTimeValue;

    /**
     * v1 and v2 are looked up as plain View with no cast, so any widget type under those IDs
     * satisfies the lookup.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Parameters are assigned to fields by position, and bind passes its views in the same order;
     * the six TextView parameters share one type, so swapping two arguments would compile and
     * silently mislabel the fields.
     */
    private Work2LayoutStepInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.tvCaloriesLabel = textView;
        this.tvCaloriesValue = textView2;
        this.tvMileLabel = textView3;
        this.tvMileValue = textView4;
        this.tvTimeLabel = textView5;
        this.tvTimeValue = textView6;
        this.v1 = view;
        this.v2 = view2;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * i always holds the ID currently being looked up, because it is reassigned just before each
     * lookup. A null result therefore leaves it pointing at the missing view: if tv_mile_label is
     * absent, i is R.id.tv_mile_label when the nested checks fall through. The root is cast to
     * ConstraintLayout, so a root of any other type throws ClassCastException instead of this
     * NullPointerException.
     */
    public static @NonNull Work2LayoutStepInfoBinding bind(@NonNull View view) {
        int i = R.id.tv_calories_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_label);
        if (textView != null) {
            i = R.id.tv_calories_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_value);
            if (textView2 != null) {
                i = R.id.tv_mile_label;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mile_label);
                if (textView3 != null) {
                    i = R.id.tv_mile_value;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mile_value);
                    if (textView4 != null) {
                        i = R.id.tv_time_label;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_label);
                        if (textView5 != null) {
                            i = R.id.tv_time_value;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_value);
                            if (textView6 != null) {
                                i = R.id.v1;
                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.v1);
                                if (findChildViewById != null) {
                                    i = R.id.v2;
                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.v2);
                                    if (findChildViewById2 != null) {
                                        return new Work2LayoutStepInfoBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, findChildViewById, findChildViewById2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of the last ID tried is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static @NonNull Work2LayoutStepInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the returned root has no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view itself when z is true; that path needs a non-null viewGroup.
     */
    public static @NonNull Work2LayoutStepInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.work2_layout_step_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
