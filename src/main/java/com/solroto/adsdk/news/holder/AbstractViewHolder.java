package com.solroto.adsdk.news.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.solroto.adsdk.R;

import java.util.List;

/**
 * One item of the news feed: the title, then as many pictures as the item's layout holds.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public AbstractViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.native_title);
    }

    /** The picture views of this item, filled in order from the item's image urls. */
    public abstract ImageView[] imageViews();

    public void initWidgetWithData(IBasicCPUData data) {
        title.setText(data.getTitle());
        // Small pictures first, as the adapter picks the layout by them.
        List<String> urls = data.getSmallImageUrls();
        if (urls == null || urls.isEmpty()) {
            urls = data.getImageUrls();
        }
        ImageView[] views = imageViews();
        for (int i = 0; i < views.length; i++) {
            if (urls != null && i < urls.size()) {
                Glide.with(views[i]).load(urls.get(i)).into(views[i]);
            } else {
                views[i].setImageDrawable(null);
            }
        }
    }

    /** Title colour (-1 keeps the layout's) and size in sp (0 or less keeps it). */
    public void setAttribute(int color, int fontSize) {
        if (color != -1) {
            title.setTextColor(color);
        }
        if (fontSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }
}
