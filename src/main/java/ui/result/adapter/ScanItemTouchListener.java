/*
 * Forwards a click on a scan result group row to the item listener on its view holder. It passes
 * the clicked view, the bound junk wrapper and the holder's adapter position as read at click
 * time. Only the click callback is implemented.
 */
package ui.result.adapter;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter.JunkGroupViewHolder;

import app.util2.ItemClickListener;

public final class ScanItemTouchListener implements View.OnClickListener {
    public final JunkGroupViewHolder holder;
    public final JunkResultWrapper wrapper;
    /**
     * Type 0 and any other value lead to branches that forward the click identically.
     */
    public final int type;

    public ScanItemTouchListener(JunkGroupViewHolder junkGroupViewHolder, JunkResultWrapper junkResultWrapper, int type) {
        this.type = type;
        this.holder = junkGroupViewHolder;
        this.wrapper = junkResultWrapper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JunkGroupViewHolder junkGroupViewHolder = this.holder;
                JunkResultWrapper junkResultWrapper = this.wrapper;
                // The listener is looked up on each click, so it can be set or replaced after this
                // object is built; if it is null, the click is ignored.
                ItemClickListener<JunkResultWrapper> listener = junkGroupViewHolder.clickListener;
                if (listener != null) {
                    // The adapter position is taken at the moment of the click, not when the
                    // listener was attached.
                    listener.onItemClick(view, junkResultWrapper, junkGroupViewHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                JunkGroupViewHolder junkGroupViewHolder2 = this.holder;
                JunkResultWrapper junkResultWrapper2 = this.wrapper;
                ItemClickListener<JunkResultWrapper> listener2 = junkGroupViewHolder2.clickListener;
                if (listener2 != null) {
                    listener2.onItemClick(view, junkResultWrapper2, junkGroupViewHolder2.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
