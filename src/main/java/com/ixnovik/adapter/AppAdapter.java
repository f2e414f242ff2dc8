package com.ixnovik.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.adapter.AdapterHost;

/**
 * The kit's multi-binder list adapter: item binders are registered per data class
 * (addItemBinder), and the page that made it (an AdapterHost) stays reachable from the binders.
 * It has the load-more module the LCE pages page with.
 */
public class AppAdapter extends BaseBinderAdapter implements LoadMoreModule {

    public final AdapterHost base;

    public AppAdapter(AdapterHost base) {
        super();
        this.base = base;
    }

    public final AdapterHost getPageInterface() {
        return base;
    }
}
