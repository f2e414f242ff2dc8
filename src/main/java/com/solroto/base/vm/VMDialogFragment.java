package com.solroto.base.vm;

import app.ads.util.AdUtils;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.binding.BindingDialogFragment;

import checks.NullChecks;

import app.loadable.LoadResult;

import app.reflect.GenericTypes;

import app.util.StringDecoder;

import core.LazyValue;
import core.VoidValue;

import functions.NoArgFunction;
import functions.OneArgFunction;

import lambdas.LambdaBase;

import classref.ClassRef;

import app.observer.LceRefreshObserver;
import app.observer.VmActivityObserver;

public abstract class VMDialogFragment<VM extends BaseViewModel, B extends ViewBinding> extends BindingDialogFragment<B> {

    private final LazyValue<VM> viewModelDelegate = vmLazy();

    private static final void observeValue(OneArgFunction block, Object value) {
        NullChecks.checkNotNullParameter(block, StringDecoder.decode(""));
        block.invoke(value);
    }

    private static final void observeResultValues(OneArgFunction block, OneArgFunction onError, LoadResult result) {
        NullChecks.checkNotNullParameter(block, StringDecoder.decode(""));
        NullChecks.checkNotNullParameter(onError, StringDecoder.decode(""));
        if (result.isSuccess()) {
            block.invoke(result.data);
        }
        if (result.isError()) {
            Throwable e = result.throwable;
            NullChecks.checkNotNull(e);
            onError.invoke(e);
        }
    }

    private final LazyValue<VM> vmLazy() {
        final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
            @Override
            public Object invoke() {
                return VMDialogFragment.this.baseViewModelStore();
            }

            public ViewModelStoreProvider() {
                super(0);
            }
        }
        final class DefaultFactoryProvider extends LambdaBase implements NoArgFunction {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = VMDialogFragment.this.getDefaultViewModelProviderFactory();
                NullChecks.checkNotNullExpressionValue(defaultViewModelProviderFactory, StringDecoder.decode(""));
                return defaultViewModelProviderFactory;
            }

            public DefaultFactoryProvider() {
                super(0);
            }
        }
        return new ViewModelLazy<>(getVMKClass(), new ViewModelStoreProvider(), new DefaultFactoryProvider());
    }

    public ViewModelStore baseViewModelStore() {
        ViewModelStore viewModelStore = getViewModelStore();
        NullChecks.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(""));
        return viewModelStore;
    }

    public ClassRef<VM> getVMKClass() {
        NullChecks.checkNotNullParameter(this, StringDecoder.decode(""));
        return AdUtils.kotlinClassOf(GenericTypes.findSuperTypeArgument(getClass(), BaseViewModel.class));
    }

    public final VM getViewModel() {
        return viewModelDelegate.getValue();
    }

    public final <T> void observe(MutableLiveData<T> data, OneArgFunction<? super T, VoidValue> block) {
        NullChecks.checkNotNullParameter(data, StringDecoder.decode(""));
        NullChecks.checkNotNullParameter(block, StringDecoder.decode(""));
        data.observe(getViewLifecycleOwner(), new LceRefreshObserver(block));
    }

    public final <T> void observeResult(MutableLiveData<LoadResult<T>> data, OneArgFunction<? super T, VoidValue> block, OneArgFunction<? super Throwable, VoidValue> onError) {
        NullChecks.checkNotNullParameter(data, StringDecoder.decode(""));
        NullChecks.checkNotNullParameter(block, StringDecoder.decode(""));
        NullChecks.checkNotNullParameter(onError, StringDecoder.decode(""));
        data.observe(getViewLifecycleOwner(), new VmActivityObserver(block, onError, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        initViewModel();
    }

    // Entry point for the observer classes.
    public static void invokeObserve(OneArgFunction block, Object value) {
        observeValue(block, value);
    }

    // Entry point for the observer classes.
    public static void invokeObserveResult(OneArgFunction block, OneArgFunction onError, LoadResult result) {
        observeResultValues(block, onError, result);
    }

    public abstract void initViewModel();
}
