/*
 * Base fragment that lazily obtains a typed view model and delivers LiveData updates to callbacks
 * tied to the fragment's view lifecycle. Construction resolves the view model class, while the
 * store, taken through the overridable baseViewModelStore, and the default factory are fetched
 * only on the first getViewModel call; ViewModelLazy then caches the instance. onViewCreated calls
 * initViewModel after the superclass, and subclasses register observe or observeResult there.
 * VmFragmentObserver and VmActivityObserver receive the updates and reach the lambdas through the
 * static invoke methods, which unwrap values or load results.
 */
package com.solroto.base.vm;


import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.binding.BindingFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.loadable.LoadResult;

import app.reflect.GenericTypes;

import app.util.StringDecoder;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import app.observer.VmActivityObserver;
import app.observer.VmFragmentObserver;

public abstract class VMFragment<VM extends BaseViewModel, B extends ViewBinding> extends BindingFragment<B> {

    /**
     * Created during construction, so an override of getVMKClass must not depend on subclass
     * fields, which are not yet assigned at that point.
     */
    private final Lazy<VM> viewModelDelegate = vmLazy();

    private static final void observeValue(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        block.invoke(value);
    }

    /**
     * A success result passes result.data to block; an error result passes its throwable to
     * onError and throws if it is null; other states produce no callback.
     */
    private static final void observeResultValues(Function1 block, Function1 onError, LoadResult result) {
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onError, StringDecoder.decode(""));
        if (result.isSuccess()) {
            block.invoke(result.data);
        }
        if (result.isError()) {
            Throwable e = result.throwable;
            Intrinsics.checkNotNull(e);
            onError.invoke(e);
        }
    }

    private final Lazy<VM> vmLazy() {
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Delegating to baseViewModelStore lets a subclass return another owner's store,
                // for example to share one view model between screens.
                return VMFragment.this.baseViewModelStore();
            }

            public ViewModelStoreProvider() {
                super(0);
            }
        }
        final class DefaultFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = VMFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, StringDecoder.decode(""));
                return defaultViewModelProviderFactory;
            }

            public DefaultFactoryProvider() {
                super(0);
            }
        }
        return new ViewModelLazy<>(getVMKClass(), new ViewModelStoreProvider(), new DefaultFactoryProvider());
    }

    /**
     * Fragment.getViewModelStore throws while the fragment is detached, so getViewModel is only
     * usable between attach and detach.
     */
    public ViewModelStore baseViewModelStore() {
        ViewModelStore viewModelStore = getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(""));
        return viewModelStore;
    }

    public KClass<VM> getVMKClass() {
        Intrinsics.checkNotNullParameter(this, StringDecoder.decode(""));
        // Default lookup of the view model class from the runtime subclass via
        // GenericTypes.findSuperTypeArgument; subclasses can override to return a class directly.
        return Reflection.getOrCreateKotlinClass(GenericTypes.findSuperTypeArgument(getClass(), BaseViewModel.class));
    }

    public final VM getViewModel() {
        return viewModelDelegate.getValue();
    }

    public final <T> void observe(MutableLiveData<T> data, Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        // Scoped to the view lifecycle rather than the fragment, so the observer is removed with
        // the view and re-registering in onViewCreated after a back-stack return does not double
        // callbacks.
        data.observe(getViewLifecycleOwner(), new VmFragmentObserver(block, 1));
    }

    public final <T> void observeResult(MutableLiveData<LoadResult<T>> data, Function1<? super T, Unit> block, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onError, StringDecoder.decode(""));
        data.observe(getViewLifecycleOwner(), new VmActivityObserver(block, onError, 2));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        // Invoked after super.onViewCreated so getViewLifecycleOwner is valid when subclasses
        // register observers.
        initViewModel();
    }

    // Entry point for the observer classes.
    public static void invokeObserveResult(Function1 block, Function1 onError, LoadResult result) {
        observeResultValues(block, onError, result);
    }

    // Entry point for the observer classes.
    public static void invokeObserve(Function1 block, Object value) {
        observeValue(block, value);
    }

    public abstract void initViewModel();
}
