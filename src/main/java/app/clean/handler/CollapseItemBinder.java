/*
 * Binds the collapse marker row by giving its root view a fresh CollapseClickAction on every bind.
 * The action holds this binder rather than an adapter, so the click reaches whatever adapter the
 * binder has when tapped; the item itself carries no data.
 */
package app.clean.handler;

import app.net.JunkSizeUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.databinding.WifiItemCollapseBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AppBinder;

public final class CollapseItemBinder extends AppBinder<CollapseItem, WifiItemCollapseBinding> {


    @Override
    public void convert(final QuickViewBindingItemBinder.BinderVBHolder<WifiItemCollapseBinding> holder, CollapseItem data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        final ConstraintLayout root = holder.getViewBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "holder.viewBinding.root");
        JunkSizeUtils.setClickListener(root, new CollapseClickAction(this));
    }


}
