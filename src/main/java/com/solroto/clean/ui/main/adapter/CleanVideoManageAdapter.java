/*
 * Shows one flat list that mixes date headers and videos. Each bean's itemType picks both the view
 * type and the layout: 1 for a video row, any other value for a date row. Selection lives in each
 * bean's isSelect. getSelected returns only itemType 1 beans, so a header's flag never yields a
 * selected item. onVideoItemClick flips a video's flag, updates its check view and runs
 * onSelectChanged.
 */
package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.click2.ClickRouter;

/**
 * Videos grouped by day: a date row (itemType 0) above its videos (itemType 1), each video checkable.
 */
public class CleanVideoManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<VideoInfoBean> mList = new ArrayList<>();
    // Run when a video is checked or unchecked.
    public Runnable onSelectChanged;

    public void setList(List<VideoInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<VideoInfoBean> getSelected() {
        List<VideoInfoBean> selected = new ArrayList<>();
        for (VideoInfoBean bean : mList) {
            // A header bean's isSelect is ignored even if set, e.g. a list of a date row and two
            // checked videos returns just those two.
            if (bean.itemType == 1 && bean.isSelect) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 1 gets the date layout, so header beans need not use 0 exactly.
        int layout = viewType == 1 ? R.layout.item_file_manage : R.layout.item_file_date;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoInfoBean bean = mList.get(position);
        View item = holder.itemView;
        // Header rows only set the date text and get no listener.
        if (bean.itemType != 1) {
            ((TextView) item.findViewById(R.id.tv_title)).setText(bean.date);
            return;
        }
        ((TextView) item.findViewById(R.id.tv_title)).setText(bean.name);
        ((TextView) item.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(item.getContext(), bean.packageSize));
        ImageView check = item.findViewById(R.id.check);
        check.setSelected(bean.isSelect);
        // In a video row only the check box takes clicks; the row itself has no listener, and the
        // listener is replaced on every bind.
        check.setOnClickListener(new ClickRouter(this, bean));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // check box of a video row
    public static void onVideoItemClick(CleanVideoManageAdapter adapter, VideoInfoBean bean, View view) {
        bean.isSelect = !bean.isSelect;
        // The adapter is not notified, so only the clicked view changes; a null onSelectChanged
        // means no one is told.
        view.setSelected(bean.isSelect);
        if (adapter.onSelectChanged != null) {
            adapter.onSelectChanged.run();
        }
    }
}
