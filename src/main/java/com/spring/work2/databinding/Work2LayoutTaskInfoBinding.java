/*
 * Binds the task-info layout, a LinearLayout holding three image views and eleven text views, to
 * typed fields. inflate creates the view tree from the layout resource and hands it to bind. bind
 * looks up every child by ID, alphabetically from iv_plate to tv_video_top, and builds the binding
 * only when all fourteen are found. The constructor copies those views into public final fields,
 * so callers read them directly from the binding and never search the tree again.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spring.work2.R;

/**
 * Holds one view reference per ID plus the root; nothing here changes after construction.
 */
public final class Work2LayoutTaskInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three image views come first in both the field list and the constructor, followed by the
     * eleven text views.
     */
    @NonNull
    public final ImageView ivPlate;

    @NonNull
    public final ImageView ivScratch;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvPlateBottom;

    @NonNull
    public final TextView tvPlateOk;

    @NonNull
    public final TextView tvPlateTop;

    @NonNull
    public final TextView tvScratchBottom;

    @NonNull
    public final TextView tvScratchOk;

    @NonNull
    public final TextView tvScratchTop;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoBottom;

    @NonNull
    public final TextView tvVideoOk;

    @NonNull
    public final TextView tvVideoTop;

    /**
     * Each parameter has the same name as the field it fills, but bind supplies them positionally.
     * With eleven TextView parameters in a row, a reordered argument would compile and quietly
     * bind the wrong view to a field.
     */
    private Work2LayoutTaskInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlate, @NonNull ImageView ivScratch, @NonNull ImageView ivVideo, @NonNull TextView tvCoin, @NonNull TextView tvPlateBottom, @NonNull TextView tvPlateOk, @NonNull TextView tvPlateTop, @NonNull TextView tvScratchBottom, @NonNull TextView tvScratchOk, @NonNull TextView tvScratchTop, @NonNull TextView tvTitle, @NonNull TextView tvVideoBottom, @NonNull TextView tvVideoOk, @NonNull TextView tvVideoTop) {
        this.rootView = rootView;
        this.ivPlate = ivPlate;
        this.ivScratch = ivScratch;
        this.ivVideo = ivVideo;
        this.tvCoin = tvCoin;
        this.tvPlateBottom = tvPlateBottom;
        this.tvPlateOk = tvPlateOk;
        this.tvPlateTop = tvPlateTop;
        this.tvScratchBottom = tvScratchBottom;
        this.tvScratchOk = tvScratchOk;
        this.tvScratchTop = tvScratchTop;
        this.tvTitle = tvTitle;
        this.tvVideoBottom = tvVideoBottom;
        this.tvVideoOk = tvVideoOk;
        this.tvVideoTop = tvVideoTop;
    }

    /**
     * Returns the same LinearLayout object that bind received, which is the view inflated by
     * inflate when that path is used.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each nested check guards the next lookup, so lookups stop at the first missing child and
     * later IDs are never searched. i is updated before every lookup so that, on failure, it names
     * the child that was not found; for example a missing tv_title leaves i equal to
     * R.id.tv_title.
     */
    public static @NonNull Work2LayoutTaskInfoBinding bind(@NonNull View view) {
        int i = R.id.iv_plate;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_plate);
        if (imageView != null) {
            i = R.id.iv_scratch;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_scratch);
            if (imageView2 != null) {
                i = R.id.iv_video;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video);
                if (imageView3 != null) {
                    i = R.id.tv_coin;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coin);
                    if (textView != null) {
                        i = R.id.tv_plate_bottom;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_plate_bottom);
                        if (textView2 != null) {
                            i = R.id.tv_plate_ok;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_plate_ok);
                            if (textView3 != null) {
                                i = R.id.tv_plate_top;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_plate_top);
                                if (textView4 != null) {
                                    i = R.id.tv_scratch_bottom;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scratch_bottom);
                                    if (textView5 != null) {
                                        i = R.id.tv_scratch_ok;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scratch_ok);
                                        if (textView6 != null) {
                                            i = R.id.tv_scratch_top;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scratch_top);
                                            if (textView7 != null) {
                                                i = R.id.tv_title;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (textView8 != null) {
                                                    i = R.id.tv_video_bottom;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_bottom);
                                                    if (textView9 != null) {
                                                        i = R.id.tv_video_ok;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_ok);
                                                        if (textView10 != null) {
                                                            i = R.id.tv_video_top;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_top);
                                                            if (textView11 != null) {
                                                                // The root is cast to LinearLayout here, so a layout
                                                                // whose root is a different view type fails with
                                                                // ClassCastException after all fourteen lookups have
                                                                // succeeded.
                                                                return new Work2LayoutTaskInfoBinding((LinearLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The ID stored in i is turned into its full resource
        // name for the message, which makes a missing ID in the layout easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static @NonNull Work2LayoutTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching; when attachToParent is true the view is
     * then added with addView, which requires parent to be non-null.
     */
    public static @NonNull Work2LayoutTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_layout_task_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
