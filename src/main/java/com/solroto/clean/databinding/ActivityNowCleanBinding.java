/*
 * Holds the views of the clean-now screen, namely the back text, the cleaned amount and its unit,
 * a hint, the content container and the clean button. The Impl subclass fills them once.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNowCleanBinding extends ViewDataBinding {
    public final TextView tvBack;
    public final TextView tvCleanCount;
    public final TextView tvCleanUnit;
    public final TextView tvHint;
    public final LinearLayout mainContent;
    public final TextView cleanButton;

    /**
     * The six views are stored in parameter order, which is the order the subclass must use for
     * its lookups.
     */
    protected ActivityNowCleanBinding(Object bindingComponent, View root, int localFieldCount, TextView tvBack, TextView tvCleanCount, TextView tvCleanUnit, TextView tvHint, LinearLayout mainContent, TextView cleanButton) {
        super(bindingComponent, root, localFieldCount);
        this.tvBack = tvBack;
        this.tvCleanCount = tvCleanCount;
        this.tvCleanUnit = tvCleanUnit;
        this.tvHint = tvHint;
        this.mainContent = mainContent;
        this.cleanButton = cleanButton;
    }
}
