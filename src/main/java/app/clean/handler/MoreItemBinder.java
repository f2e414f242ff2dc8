/*
 * Every bind attaches a new ExpandClickAction bound to this binder to the row's root view. The
 * action reads the adapter only when tapped, so the row needs no data of its own, and each rebind
 * simply replaces the previous listener.
 */
package app.clean.handler;

import app.net.JunkSizeUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.databinding.WifiItemMoreBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AppBinder;

// Binds the "more" row; clicking it expands the full wifi list.
public final class MoreItemBinder extends AppBinder<MoreItem, WifiItemMoreBinding> {

    @Override
    public void convert(final QuickViewBindingItemBinder.BinderVBHolder<WifiItemMoreBinding> holder, MoreItem data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        final ConstraintLayout root = holder.getViewBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "holder.viewBinding.root");
        // The click handler throws unless this binder sits in an AppAdapter.
        JunkSizeUtils.setClickListener(root, new ExpandClickAction(this));
    }
}
