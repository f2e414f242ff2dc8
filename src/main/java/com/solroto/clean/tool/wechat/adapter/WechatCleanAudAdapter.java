package com.solroto.clean.tool.wechat.adapter;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.util.List;

/**
 * Voice files of the messaging app, one checkable row each (name and size); a change of a check is reported with the
 * list and the changed row.
 */
public class WechatCleanAudAdapter extends RecyclerView.Adapter<WechatCleanAudAdapter.Holder> {

    public final List<CleanWxItemInfo> data;
    public final OnCheckListener listener;

    public WechatCleanAudAdapter(List<CleanWxItemInfo> data, OnCheckListener listener) {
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
        CleanWxItemInfo info = data.get(position);
        CheckBox row = (CheckBox) holder.itemView;
        row.setOnCheckedChangeListener(null);
        row.setText(info.getFile().getName() + "  " + Formatter.formatFileSize(row.getContext(), info.getFileSize()));
        row.setChecked(info.isChecked());
        row.setOnCheckedChangeListener((button, checked) -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            data.get(pos).setChecked(checked);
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
