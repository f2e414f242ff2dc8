package com.solroto.adsdk.news.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solroto.adsdk.R;

/** A video news item: its title over the video's cover picture. */
public class VideoViewHolder extends AbstractViewHolder {
    public final ImageView cover;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.native_main_image);
    }

    @Override
    public ImageView[] imageViews() {
        return new ImageView[]{cover};
    }
}
