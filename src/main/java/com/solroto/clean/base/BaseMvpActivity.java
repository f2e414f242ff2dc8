/*
 * Connects a presenter to the SimpleActivity lifecycle. onCreate first builds an ActivityInjector
 * and hands it to the subclass's inject(), then tells the presenter onAdLoaded(this) before the
 * layout exists. onDestroy tells it onAdFailed() before teardown. mPresenter is non-null only if
 * inject() set it.
 */
package com.solroto.clean.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.config4.ActivityHolder;
import app.config4.AdLoadListener;
import app.injection.ActivityInjector;
import app.injection.ActivityNavigator;
import app.state.AppHolder;

// A clean screen driven by a presenter: the injector creates the presenter, which is attached before the views are built.
public abstract class BaseMvpActivity<T extends AdLoadListener> extends SimpleActivity implements ActivityHolder {
    public T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initInjector();
        if (mPresenter != null) {
            // Runs before super.onCreate sets the layout and calls initView, so view setup can
            // already use a bound presenter.
            mPresenter.onAdLoaded(this);
        }
        super.onCreate(savedInstanceState);
    }

    private void initInjector() {
        try {
            // Any exception from injection is printed and swallowed; the screen still opens, with
            // mPresenter possibly null.
            inject(new ActivityInjector(new app.lifecycle.ActivityHolder(this), AppHolder.getHelper(), null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onAdFailed();
        }
        super.onDestroy();
    }

    public abstract void inject(ActivityNavigator activityNavigator);

    public abstract void netError();
}
