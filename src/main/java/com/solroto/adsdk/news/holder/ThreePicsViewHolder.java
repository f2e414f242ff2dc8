/*
 * Gives the base holder three picture views in the order of the img_ic1 to img_ic3 ids. The first
 * three URLs fill them in turn, and any view past the end of the list is cleared.
 */
package com.solroto.adsdk.news.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solroto.adsdk.R;

/** A news item with a row of three pictures under its title. */
public class ThreePicsViewHolder extends AbstractViewHolder {
    public final ImageView[] images;

    public ThreePicsViewHolder(@NonNull View itemView) {
        super(itemView);
        // The array is built once here and returned as-is by imageViews, so every bind reuses the
        // same three views.
        images = new ImageView[]{
                itemView.findViewById(R.id.img_ic1),
                itemView.findViewById(R.id.img_ic2),
                itemView.findViewById(R.id.img_ic3)};
    }

    @Override
    public ImageView[] imageViews() {
        return images;
    }
}
