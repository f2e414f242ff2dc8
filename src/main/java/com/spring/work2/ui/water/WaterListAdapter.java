/*
 * Supplies a RecyclerView with 40 rows, each inflated from the same layout resource and held by a
 * ViewHolder that only wraps the inflated view.
 */
package com.spring.work2.ui.water;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class WaterListAdapter
        extends RecyclerView.Adapter<WaterListAdapter.ViewHolder> {
    public WaterListAdapter() {
    }

    @Override
    public WaterListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the row's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492928, viewGroup, false);
        return new WaterListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 40;
    }

    @Override
    public void onBindViewHolder(WaterListAdapter.ViewHolder holder, int position) {
    }

    public final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
