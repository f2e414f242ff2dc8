/*
 * A RecyclerView laid out as a four-column grid whose inner adapter owns a list of strings, shown
 * one per TextView cell. setData replaces that list wholesale. Each view holder installs a click
 * listener that runs a CleanTaskHandler built from the holder, but only when the table has a
 * listener and the holder still has an adapter position.
 */
package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clean.handler.CleanTaskHandler;

// A grid of tool names; a tap on a cell hands that cell's item to the table's click listener.
public class MainTableView extends RecyclerView {
    public OnItemClick onItemClick;
    private final RecycleViewAdapter adapter = new RecycleViewAdapter();

    public MainTableView(Context context) {
        this(context, null);
    }

    public MainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns, so items fill each row left to right in list order.
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(adapter);
    }

    public void setData(List<String> items) {
        // The list is cleared before adding, so a null list empties the grid instead of keeping
        // the old items.
        adapter.mData.clear();
        if (items != null) {
            adapter.mData.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(String item);
    }

    public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ItemViewHolder> {
        /**
         * The outer table, read by the holder's click lambda to check for a listener.
         */
        public final MainTableView this$0 = MainTableView.this;
        public final List<String> mData = new ArrayList<>();

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mData.get(position));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final RecycleViewAdapter this$1 = RecycleViewAdapter.this;

            public ItemViewHolder(@NonNull TextView itemView) {
                super(itemView);
                // One handler per holder, created once and reused for every item later bound into
                // it.
                CleanTaskHandler handler = new CleanTaskHandler(this);
                itemView.setOnClickListener(v -> {
                    // getAdapterPosition is NO_POSITION while the holder is being removed or its
                    // data is pending, so taps in that state are ignored.
                    if (this$0.onItemClick != null && getAdapterPosition() != NO_POSITION) {
                        try {
                            // Any exception from the handler is printed and swallowed, so a
                            // failing tap does not propagate out of the click.
                            handler.accept(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
