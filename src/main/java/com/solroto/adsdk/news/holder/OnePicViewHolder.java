/*
 * Hands the single main-image view to the base holder. The base holder fills it with the item's
 * first picture URL, or clears it when there is none.
 */
package com.solroto.adsdk.news.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solroto.adsdk.R;

/** A news item with one picture beside its title. */
public class OnePicViewHolder extends AbstractViewHolder {
    public final ImageView image;

    public OnePicViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.native_main_image);
    }

    @Override
    public ImageView[] imageViews() {
        return new ImageView[]{image};
    }
}
