/*
 * Shows each app from a FirstJunkInfo list as a single CheckBox row. The row shows the app name,
 * or the package name when there is none, plus a size when above zero. The check state lives in
 * each info's allchecked flag. On a change the adapter writes the flag, then passes its whole list
 * and the row's position to OnCheckListener. setData copies the given items, while getLists hands
 * out the adapter's own list.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

import app.net.JunkSizeUtils;

// The boost list: one row a running app, checked ones are stopped; a check change is reported with the list.
public class PhoneAccessBelowAdapter extends RecyclerView.Adapter<PhoneAccessBelowAdapter.AppViewHolder> {

    private final Context mContext;
    private final List<FirstJunkInfo> mLists = new ArrayList<>();
    private OnCheckListener onCheckListener;

    public PhoneAccessBelowAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<FirstJunkInfo> list) {
        mLists.clear();
        if (list != null) {
            // A null list leaves the adapter empty rather than failing.
            mLists.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<FirstJunkInfo> getLists() {
        // The internal list, not a copy. Changing it without a notify leaves the rows out of step.
        return mLists;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is one CheckBox, text and mark in one view, as wide as the parent.
        CheckBox box = new CheckBox(mContext);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppViewHolder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        FirstJunkInfo info = mLists.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // Cleared before setChecked. Otherwise setting a recycled box's state would fire the
        // previous row's listener and write into another info.
        box.setOnCheckedChangeListener(null);
        String name = info.getAppName() != null ? info.getAppName() : info.getAppPackageName();
        // A size of 0 or less shows the name only. A larger one adds two spaces and the text
        // JunkSizeUtils builds.
        if (info.getTotalSize() > 0) {
            name = name + "  " + JunkSizeUtils.buildCountEntity(info.getTotalSize()).getResultSize();
        }
        box.setText(name);
        box.setChecked(info.isAllchecked());
        box.setOnCheckedChangeListener((button, checked) -> {
            info.setAllchecked(checked);
            if (onCheckListener != null) {
                // The position is read at click time, so it reflects the row's current place. It
                // can be RecyclerView.NO_POSITION (-1) while the list is being changed.
                onCheckListener.onCheck(mLists, holder.getAdapterPosition());
            }
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(@NonNull CheckBox itemView) {
            super(itemView);
        }
    }

    public interface OnCheckListener {
        void onCheck(List list, int position);
    }
}
