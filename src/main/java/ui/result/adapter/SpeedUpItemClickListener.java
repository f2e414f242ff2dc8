/*
 * Passes a click on a speed-up result group row to the listener stored on its view holder. It
 * supplies the clicked view, the row's junk wrapper and the holder's adapter position. The holder
 * and wrapper are fixed when the object is built, and nothing else is stored apart from the type.
 */
package ui.result.adapter;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter.JunkGroupViewHolder;

import app.util2.ItemClickListener;

public final class SpeedUpItemClickListener implements View.OnClickListener {
    public final JunkGroupViewHolder holder;
    public final JunkResultWrapper wrapper;
    /**
     * This chooses between case 0 and the default branch, and both forward the click the same way.
     */
    public final int type;

    public SpeedUpItemClickListener(JunkGroupViewHolder SpeedUpResultAdapterJunkGroupViewHolder, JunkResultWrapper junkResultWrapper, int type) {
        this.type = type;
        this.holder = SpeedUpResultAdapterJunkGroupViewHolder;
        this.wrapper = junkResultWrapper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JunkGroupViewHolder SpeedUpResultAdapterJunkGroupViewHolder = this.holder;
                JunkResultWrapper junkResultWrapper = this.wrapper;
                // The listener is fetched on each click, so the one the holder has at that moment
                // is used, not one captured at construction.
                ItemClickListener<JunkResultWrapper> itemClickListener = SpeedUpResultAdapterJunkGroupViewHolder.onItemClickListener;
                // When the holder has no listener, the click does nothing.
                if (itemClickListener != null) {
                    // The position is read at click time, so it matches the row's place after any
                    // earlier inserts or removals.
                    itemClickListener.onItemClick(view, junkResultWrapper, SpeedUpResultAdapterJunkGroupViewHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                JunkGroupViewHolder SpeedUpResultAdapterJunkGroupViewHolder2 = this.holder;
                JunkResultWrapper junkResultWrapper2 = this.wrapper;
                ItemClickListener<JunkResultWrapper> itemClickListener2 = SpeedUpResultAdapterJunkGroupViewHolder2.onItemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(view, junkResultWrapper2, SpeedUpResultAdapterJunkGroupViewHolder2.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
