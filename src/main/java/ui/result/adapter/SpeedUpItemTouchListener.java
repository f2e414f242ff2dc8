/*
 * Forwards a click on a first-level speed-up result row to the item listener on its view holder.
 * The click carries the clicked view, the row's junk wrapper and the holder's current adapter
 * position. The holder and wrapper are set once in the constructor, and the listener and position
 * are read from the holder only when a click arrives. Although the name says touch, only click
 * events are handled.
 */
package ui.result.adapter;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter.FirstJunkViewHolder;

import app.util2.ItemClickListener;

public final class SpeedUpItemTouchListener implements View.OnClickListener {
    public final FirstJunkViewHolder holder;
    public final JunkResultWrapper wrapper;
    /**
     * Types 0, 1 and any other value each reach a branch that forwards the click in the same way.
     */
    public final int type;

    public SpeedUpItemTouchListener(FirstJunkViewHolder SpeedUpResultAdapterFirstJunkViewHolder, JunkResultWrapper junkResultWrapper, int type) {
        this.type = type;
        this.holder = SpeedUpResultAdapterFirstJunkViewHolder;
        this.wrapper = junkResultWrapper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FirstJunkViewHolder SpeedUpResultAdapterFirstJunkViewHolder = this.holder;
                JunkResultWrapper junkResultWrapper = this.wrapper;
                // The listener is read per click, so a listener attached after this object exists
                // still receives the event.
                ItemClickListener<JunkResultWrapper> itemClickListener = SpeedUpResultAdapterFirstJunkViewHolder.onItemClickListener;
                // With no listener set, the click is consumed silently and no callback runs.
                if (itemClickListener != null) {
                    // The adapter position is taken now rather than stored, so it stays correct if
                    // rows shift after binding.
                    itemClickListener.onItemClick(view, junkResultWrapper, SpeedUpResultAdapterFirstJunkViewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                FirstJunkViewHolder SpeedUpResultAdapterFirstJunkViewHolder2 = this.holder;
                JunkResultWrapper junkResultWrapper2 = this.wrapper;
                ItemClickListener<JunkResultWrapper> itemClickListener2 = SpeedUpResultAdapterFirstJunkViewHolder2.onItemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(view, junkResultWrapper2, SpeedUpResultAdapterFirstJunkViewHolder2.getAdapterPosition());
                    return;
                }
                return;
            default:
                FirstJunkViewHolder SpeedUpResultAdapterFirstJunkViewHolder3 = this.holder;
                JunkResultWrapper junkResultWrapper3 = this.wrapper;
                ItemClickListener<JunkResultWrapper> itemClickListener3 = SpeedUpResultAdapterFirstJunkViewHolder3.onItemClickListener;
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(view, junkResultWrapper3, SpeedUpResultAdapterFirstJunkViewHolder3.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
