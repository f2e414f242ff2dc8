package com.solroto.clean.tool.wechat.adapter;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.util.ArrayList;

import java.util.List;

/**
 * Received files of the messaging app, one checkable row each (name and size); a change of the selection is reported
 * with the chosen files and their count.
 */
public class WechatCleanFileAdapter extends RecyclerView.Adapter<WechatCleanFileAdapter.Holder> {

    public final List<CleanWxChildInfo> data;
    public final OnSelectListener listener;
    public final List<CleanWxChildInfo> selected = new ArrayList<>();

    public WechatCleanFileAdapter(List<CleanWxChildInfo> data, OnSelectListener listener) {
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
        CleanWxChildInfo info = data.get(position);
        CheckBox row = (CheckBox) holder.itemView;
        row.setOnCheckedChangeListener(null);
        row.setText(info.file.getName() + "  " + Formatter.formatFileSize(row.getContext(), info.file.length()));
        row.setChecked(selected.contains(info));
        row.setOnCheckedChangeListener((button, checked) -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            CleanWxChildInfo item = data.get(pos);
            selected.remove(item);
            if (checked) {
                selected.add(item);
            }
            if (listener != null) {
                listener.onCheck(selected, selected.size());
            }
        });
    }

    // chooses every row or none
    public void selectAll(boolean select) {
        selected.clear();
        if (select) {
            selected.addAll(data);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheck(selected, selected.size());
        }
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

    public interface OnSelectListener {
        void onCheck(List list, int count);
    }
}
