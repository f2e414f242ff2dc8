/*
 * Lists apps with name, package name and icon. The adapter keeps the caller's list itself rather
 * than a copy, so the caller's changes show after a notify. When mCheckable is true, the check
 * view is shown and a row click flips the app's isSelect. When it is false, the check is hidden
 * and rows have no click listener.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.List;

/**
 * Games (installed apps) to accelerate; with checking on, a click on a row chooses or drops the game.
 */
public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<AppInfoBean> mList;
    public final boolean mCheckable;

    public GameListAdapter(List<AppInfoBean> list, boolean checkable) {
        // The same list the caller holds; add and remove through it, then notify the adapter.
        this.mList = list;
        this.mCheckable = checkable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppInfoBean bean = mList.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_title)).setText(bean.name);
        ((TextView) item.findViewById(R.id.tv_size)).setText(bean.packageName);
        ((ImageView) item.findViewById(R.id.icon)).setImageDrawable(bean.icon);
        ImageView check = item.findViewById(R.id.check);
        check.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
        // The selected state is set even when the check is hidden.
        check.setSelected(bean.isSelect);
        // mCheckable is the same for every row, so a recycled row never keeps a listener it should
        // not have.
        if (mCheckable) {
            // No callback runs here; the choice is kept only in bean.isSelect, which the caller
            // reads back from the list.
            item.setOnClickListener(v -> {
                bean.isSelect = !bean.isSelect;
                check.setSelected(bean.isSelect);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemListener {
    }
}
