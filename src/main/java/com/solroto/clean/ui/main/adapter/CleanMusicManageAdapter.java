/*
 * Shows songs as rows with name, size plus time, and a check state kept on each bean. setList
 * copies the given items into mList and redraws. getSelected scans mList for beans with isSelect
 * set, so the selection survives scrolling and rebinding. onFirstItemClick flips a song's flag,
 * updates the clicked view and runs onSelectChanged. onSecondItemClick starts an activity for the
 * song's path.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.clean.music.MusicItemClickListener;
import app.util2.FileIntentFactory;

/**
 * Music files: the check box selects a song for deletion, a click on the row plays it.
 */
public class CleanMusicManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the adapter's own list of references. A caller's later changes to the list it passed
     * in are not seen until setList runs again.
     */
    public final List<MusciInfoBean> mList = new ArrayList<>();
    // Run when a song is checked or unchecked.
    public Runnable onSelectChanged;

    public void setList(List<MusciInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in display order, or an empty one when nothing is checked.
     */
    public List<MusciInfoBean> getSelected() {
        List<MusciInfoBean> selected = new ArrayList<>();
        for (MusciInfoBean bean : mList) {
            if (bean.isSelect) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Views are
        // looked up by id again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusciInfoBean bean = mList.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_title)).setText(bean.name);
        ((TextView) item.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(item.getContext(), bean.packageSize) + " " + bean.time);
        ImageView check = item.findViewById(R.id.check);
        check.setSelected(bean.isSelect);
        // Both listeners are replaced on every bind so a recycled row acts on its current bean.
        check.setOnClickListener(new MusicItemClickListener(this, bean, 0));
        item.setOnClickListener(new MusicItemClickListener(this, bean, 1));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // check box of a song
    public static void onFirstItemClick(CleanMusicManageAdapter adapter, MusciInfoBean bean, View view) {
        // Flips the bean and the clicked view together without notifying the adapter, so only this
        // row is redrawn. onSelectChanged is optional, and null means nobody is told.
        bean.isSelect = !bean.isSelect;
        view.setSelected(bean.isSelect);
        if (adapter.onSelectChanged != null) {
            adapter.onSelectChanged.run();
        }
    }

    // the row: play the song in a music app
    public static void onSecondItemClick(CleanMusicManageAdapter adapter, MusciInfoBean bean, View view) {
        try {
            Intent intent = FileIntentFactory.buildOpenFileIntent(bean.path, false);
            // Uses the clicked view's context, which need not be an activity, hence
            // FLAG_ACTIVITY_NEW_TASK. Any failure is only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
