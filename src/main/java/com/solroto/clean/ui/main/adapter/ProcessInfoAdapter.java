/*
 * Shows running processes as plain text rows and opens the system app-details page for a tapped
 * one. setData replaces the rows and redraws them all. onCreateViewHolder builds each row as a
 * bare full-width TextView, and onBindViewHolder writes the name and size into it.
 * onBindViewHolder also attaches a ClickRouter built from the adapter and the row's FirstJunkInfo.
 * onProcessItemClick takes that same pair plus the tapped view and launches the settings page.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

import ad.provider.AdCallbackDispatcher;
import app.click2.ClickRouter;
import app.net.JunkSizeUtils;

/**
 * Running processes of the cooling screen: one row per process (name and memory); a tap opens the app's
 * system details page, where it can be stopped.
 */
public class ProcessInfoAdapter extends RecyclerView.Adapter<ProcessInfoAdapter.ProcessViewHolder> {

    /**
     * Owned by the adapter: setData copies the elements in, so later adds or removes on the
     * caller's list don't show here until setData runs again.
     */
    private final List<FirstJunkInfo> mData = new ArrayList<>();
    private AdCallbackDispatcher onItemClickListener;

    public ProcessInfoAdapter() {
    }

    /**
     * The raw list is cast unchecked, so it must hold only FirstJunkInfo; a wrong element type
     * only fails later, as a ClassCastException in onBindViewHolder. A null list leaves the
     * adapter empty.
     */
    public void setData(List list) {
        mData.clear();
        if (list != null) {
            mData.addAll((List<FirstJunkInfo>) list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdCallbackDispatcher listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ProcessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ProcessViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProcessViewHolder holder, int position) {
        FirstJunkInfo info = mData.get(position);
        // Uses the package name when no app name was set; for example, a null app name, package
        // "com.a.b" and size 0 give the row text "com.a.b".
        String name = info.getAppName() != null ? info.getAppName() : info.getAppPackageName();
        // Only a positive size is appended, after two spaces; a zero or negative size leaves the
        // bare name.
        if (info.getTotalSize() > 0) {
            name = name + "  " + JunkSizeUtils.buildCountEntity(info.getTotalSize()).getResultSize();
        }
        ((TextView) holder.itemView).setText(name);
        // Set on every bind because holders are reused and the listener must carry the current
        // row's info, not the one it was first bound to.
        holder.itemView.setOnClickListener(new ClickRouter(this, info));
    }

    public static void onProcessItemClick(ProcessInfoAdapter adapter, FirstJunkInfo info, android.view.View view) {
        // Without a package name there is no details page to open, so the tap does nothing.
        if (info == null || info.getAppPackageName() == null) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", info.getAppPackageName(), null));
            // Needed when the view's context is not an Activity, since Android refuses to start an
            // activity from such a context without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ProcessViewHolder extends RecyclerView.ViewHolder {
        public ProcessViewHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
