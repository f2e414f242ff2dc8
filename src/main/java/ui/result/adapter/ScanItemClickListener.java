/*
 * Handles a click on a first-level scan result row. It passes the clicked view, the row's junk
 * wrapper and the row's adapter position to the listener that the view holder carries. The holder
 * and wrapper are fixed at construction, while the listener and position are read only when the
 * click happens.
 */
package ui.result.adapter;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter.FirstJunkViewHolder;

import app.util2.ItemClickListener;

public final class ScanItemClickListener implements View.OnClickListener {
    public final JunkResultWrapper wrapper;
    public final FirstJunkViewHolder holder;
    /**
     * This selects a switch branch; types 0, 1 and any other value all forward the click the same
     * way.
     */
    public final int type;

    public ScanItemClickListener(FirstJunkViewHolder junkItemViewHolder, JunkResultWrapper junkResultWrapper, int type) {
        this.type = type;
        this.holder = junkItemViewHolder;
        this.wrapper = junkResultWrapper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FirstJunkViewHolder junkItemViewHolder = this.holder;
                JunkResultWrapper junkResultWrapper = this.wrapper;
                // The listener is read at click time rather than at construction, so one assigned
                // after binding still receives the click.
                ItemClickListener<JunkResultWrapper> listener = junkItemViewHolder.clickListener;
                // When no listener is set, the click is dropped without an error.
                if (listener != null) {
                    // The position comes from the holder at click time, so it reflects any moves
                    // that happened after this listener was created.
                    listener.onItemClick(view, junkResultWrapper, junkItemViewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                FirstJunkViewHolder junkItemViewHolder2 = this.holder;
                JunkResultWrapper junkResultWrapper2 = this.wrapper;
                ItemClickListener<JunkResultWrapper> listener2 = junkItemViewHolder2.clickListener;
                if (listener2 != null) {
                    listener2.onItemClick(view, junkResultWrapper2, junkItemViewHolder2.getAdapterPosition());
                    return;
                }
                return;
            default:
                FirstJunkViewHolder junkItemViewHolder3 = this.holder;
                JunkResultWrapper junkResultWrapper3 = this.wrapper;
                ItemClickListener<JunkResultWrapper> listener3 = junkItemViewHolder3.clickListener;
                if (listener3 != null) {
                    listener3.onItemClick(view, junkResultWrapper3, junkItemViewHolder3.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
