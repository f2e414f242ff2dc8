/*
 * Base fragment that sets up a presenter through injection. Each onViewCreated builds a
 * FragmentComponent from the app-wide component and this fragment, and passes it to the subclass's
 * inject. It then hands the fragment to the presenter's onAdLoaded before calling the superclass.
 * Injection failures are printed and swallowed, so mPresenter keeps whatever value it had.
 */
package com.solroto.clean.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Objects;

import app.ads.util.AdUtils;

import app.config4.AdLoadListener;
import app.config4.ActivityHolder;

import app.injection.ComponentBase;
import app.injection.FragmentComponent;
import app.injection.ComponentApi;

import app.lifecycle.FragmentHolder;

import app.state.AppHolder;

import app.util2.ToastUtils;

public abstract class BaseMvpFragment<T extends AdLoadListener> extends SimpleFragment implements ActivityHolder {


    public T mPresenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract void inject(ComponentBase componentBase);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initInjector();
        // Null when inject did not set a presenter or injection failed, in which case the call is
        // skipped.
        if (mPresenter!=null)
        mPresenter.onAdLoaded(this);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initInjector() {
        try {
            // requireNonNull throws when no app component is available, and the catch below turns
            // that into a printed stack trace.
            ComponentApi componentWeakReference = Objects.requireNonNull(AppHolder.getHelper());
            FragmentHolder holder = new FragmentHolder(this);
            AdUtils.requireNotNull(holder, FragmentHolder.class);
            AdUtils.requireNotNull(componentWeakReference, ComponentApi.class);
            inject(new FragmentComponent(holder, componentWeakReference, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void refresh() {

    }

    public abstract void netError();


    public void showToast(String content) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(content))
            ToastUtils.showToast(content, 0);
    }

}
