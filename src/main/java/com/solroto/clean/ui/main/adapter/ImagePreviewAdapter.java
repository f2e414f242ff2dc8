/*
 * Shows image files by path with name, size and a thumbnail loaded by Glide. A row click flips the
 * entity's isSelect, updates the check view and runs onSelectChanged. setList copies the given
 * items, and getSelected returns the checked ones in display order.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Images shown as thumbnails; a click on an image checks it for deletion.
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<FileEntity> mList = new ArrayList<>();
    // Run when an image is checked or unchecked.
    public Runnable onSelectChanged;

    public void setList(List<FileEntity> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A new list each call, empty when nothing is checked.
     */
    public List<FileEntity> getSelected() {
        List<FileEntity> selected = new ArrayList<>();
        for (FileEntity entity : mList) {
            if (entity.isSelect) {
                selected.add(entity);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileEntity entity = mList.get(position);
        View item = holder.itemView;
        // A File is made from the path on every bind. Name and length come from it, so a file that
        // no longer exists shows a size of 0.
        File file = new File(entity.getPath());
        ((TextView) item.findViewById(R.id.tv_title)).setText(file.getName());
        ((TextView) item.findViewById(R.id.tv_size)).setText(android.text.format.Formatter.formatFileSize(item.getContext(), file.length()));
        // Glide ties the load to the view's lifecycle and replaces any earlier request on the same
        // ImageView. A recycled row therefore does not end up showing the previous image.
        Glide.with(item).load(file).into((ImageView) item.findViewById(R.id.icon));
        ImageView check = item.findViewById(R.id.check);
        check.setSelected(entity.isSelect);
        // The whole row toggles here, not just the check view. The adapter is not notified, so
        // only this row's check changes.
        item.setOnClickListener(v -> {
            entity.isSelect = !entity.isSelect;
            check.setSelected(entity.isSelect);
            if (onSelectChanged != null) {
                onSelectChanged.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnPreviewListener {
    }
}
