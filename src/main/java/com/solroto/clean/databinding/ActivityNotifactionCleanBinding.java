/*
 * Holds the views of the notification-clean screen, namely the animation view, the settings and
 * clean buttons, and the list, as final fields. The Impl subclass fills them once from the root
 * view.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

public abstract class ActivityNotifactionCleanBinding extends ViewDataBinding {
    public final NotityCleanAnimView animView;
    public final TextView tvSet;
    public final RecyclerView recyclerView;
    public final TextView tvClean;

    /**
     * The view arguments come straight from the subclass's lookups and are stored unchanged;
     * localFieldCount is passed to ViewDataBinding.
     */
    protected ActivityNotifactionCleanBinding(Object bindingComponent, View root, int localFieldCount, NotityCleanAnimView animView, TextView tvSet, RecyclerView recyclerView, TextView tvClean) {
        super(bindingComponent, root, localFieldCount);
        this.animView = animView;
        this.tvSet = tvSet;
        this.recyclerView = recyclerView;
        this.tvClean = tvClean;
    }
}
