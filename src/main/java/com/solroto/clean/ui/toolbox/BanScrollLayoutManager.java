/*
 * A LinearLayoutManager whose vertical scrolling can be turned off for good by a constructor flag.
 */
package com.solroto.clean.ui.toolbox;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可禁止竖向滚动的 LinearLayoutManager
 */
public final class BanScrollLayoutManager extends LinearLayoutManager {
    private final boolean canScroll;

    public BanScrollLayoutManager(Context context, boolean canScroll) {
        super(context);
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so a horizontal manager stays vertically unscrollable even with the flag
        // set.
        return canScroll && super.canScrollVertically();
    }
}
