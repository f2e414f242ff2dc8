/*
 * A GridView that reports the full height of all its rows instead of a scrolling viewport's
 * height, so it can sit inside a scrolling parent and show every cell.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class FixRowGridView extends GridView {
    public FixRowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(
                        ""));
        Intrinsics.checkNotNullParameter(attrs,
                StringDecoder.decode(""));
    }

    /**
     * The top two bits of a MeasureSpec hold the mode, so the size must fit in the lower 30 bits;
     * Integer.MAX_VALUE >> 2 is the largest size that fits, and AT_MOST lets GridView shrink to
     * its real content height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure at full height so every row is shown without scrolling
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
