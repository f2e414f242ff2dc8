/*
 * Shows each picture path of the caller's list as a thumbnail and takes a path off the list when
 * its thumbnail is tapped. The adapter keeps the caller's list itself, not a copy, so removals
 * made here change that list too. onBindViewHolder tags each ImageView with its holder, and
 * handleViewClick reads the tag back to find the row's current position.
 */
package com.solroto.clean.ui.main.adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.click2.ViewClickRouter;

/**
 * Pictures attached to a problem report: one thumbnail each; a click on a thumbnail takes the picture off the report.
 */
public class QuestionReportImgAdapter extends RecyclerView.Adapter<QuestionReportImgAdapter.Holder> {

    /**
     * The caller's own list: any change made outside the adapter needs a matching notify call, or
     * rows and data drift apart.
     */
    public final List<String> data;

    public QuestionReportImgAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Each entry must be a file-system path; it is turned into a file Uri before loading.
        image.setImageURI(Uri.fromFile(new File(data.get(position))));
        // The holder is stored on the view so the click handler can ask it for the row's current
        // position.
        image.setTag(holder);
        image.setOnClickListener(new ViewClickRouter(this));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static void handleViewClick(QuestionReportImgAdapter adapter, android.view.View view) {
        // The current position can differ from the bound one after earlier removals: with three
        // pictures, removing index 0 makes a tap on the former index 1 read 0. NO_POSITION (-1),
        // which shows up while a layout is pending, fails the range check and is ignored.
        int position = ((Holder) view.getTag()).getAdapterPosition();
        if (position >= 0 && position < adapter.data.size()) {
            adapter.data.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
