/*
 * Shows a shared list of file entries as plain CheckBox rows labelled with the file name and
 * formatted size. Each tick is written straight into the entry at that row. The owner edits the
 * list and calls notify. After storing a tick, the adapter passes the whole list and the row index
 * to the listener, when one was given.
 */
package com.solroto.clean.tool.qq.adapter;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.io.File;

import java.util.List;

/**
 * Files of the QQ-type messaging app of one age group, one checkable row each (name and size); a change of a check is reported with the
 * list and the changed row.
 */
public class BeltaFenFileAdapter extends RecyclerView.Adapter<BeltaFenFileAdapter.Holder> {

    public final List<CleanWxClearInfo> data;
    public final OnCheckListener listener;

    public BeltaFenFileAdapter(List<CleanWxClearInfo> data, OnCheckListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox row = new CheckBox(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CleanWxClearInfo info = data.get(position);
        CheckBox row = (CheckBox) holder.itemView;
        // A recycled row still holds the listener from its previous binding, so it is detached
        // before setChecked below, which would otherwise fire it and report a change the user did
        // not make.
        row.setOnCheckedChangeListener(null);
        row.setText(new File(info.getFilePath()).getName() + "  " + Formatter.formatFileSize(row.getContext(), info.getSize()));
        row.setChecked(info.getIsSelect());
        row.setOnCheckedChangeListener((button, checked) -> {
            // The position is read at click time, because the row may have moved since binding; a
            // negative value means it is no longer in the adapter, so the click is dropped.
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            data.get(pos).setIsSelect(checked);
            if (listener != null) {
                listener.onCheck(data, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(CheckBox itemView) {
            super(itemView);
        }
    }

    public interface OnCheckListener {
        void onCheck(List list, int position);
    }
}
