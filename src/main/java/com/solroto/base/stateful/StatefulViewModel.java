/*
 * Holds the three LiveData a stateful screen observes: load results, the data-loading view state
 * and the refresh state. Each is created lazily by a shared factory singleton. enableDataLoading
 * and enableRefreshLoading attach observers, bound to an owner's lifecycle, that receive those
 * states. withDataLoading and withRefreshLoading launch a coroutine in viewModelScope that runs a
 * block inside the matching state wrapper. Subclasses supply the actual fetch through the abstract
 * loadData.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.solroto.base.loading.LoadingViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.loadable.LoadResult;
import app.loadable.Request2;

import action.loading.FileCleanPresenter;

import refresh.RefreshLayout;

import app.observer.LceRefreshObserver;

import app.stateful.RefreshState;
import app.stateful.StatefulScreen;
import app.stateful.ViewState;
import app.stateful.WithDataLoadingCoroutineKt;
import app.stateful.WithRefreshLoadingCoroutineKt;

public abstract class StatefulViewModel<M> extends LoadingViewModel implements app.stateful.StatefulViewModel2<M> {
    /**
     * Each Lazy calls its factory's invoke only once, so every view model gets its own LiveData
     * even though the factory instance is shared. Nothing is allocated until a getter is first
     * used.
     */
    private final Lazy _dataLoading$delegate = LazyKt.lazy(DataLoadingFactory.instance);
    private final Lazy _refreshLoading$delegate = LazyKt.lazy(RefreshLoadingFactory.instance);
    private final Lazy _data$delegate = LazyKt.lazy(DataFactory.instance);

    private final MutableLiveData<LoadResult<M>> get_data() {
        return (MutableLiveData) _data$delegate.getValue();
    }

    private final MutableLiveData<ViewState> get_dataLoading() {
        return (MutableLiveData) _dataLoading$delegate.getValue();
    }

    private final MutableLiveData<RefreshState> get_refreshLoading() {
        return (MutableLiveData) _refreshLoading$delegate.getValue();
    }

    public void enableDataLoading(LifecycleOwner owner, StatefulScreen screen) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The observer is bound to owner, so LiveData delivers only while owner is at least
        // STARTED and drops the observer when owner is destroyed. A second call registers a
        // second, separate observer. screen is not null-checked here.
        getDataLoading().observe(owner, new FileCleanPresenter(screen));
    }

    public void enableRefreshLoading(LifecycleOwner owner, RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Refresh states go to a new LceRefreshObserver that wraps refreshLayout. Like the
        // data-loading observer, it follows owner's lifecycle.
        getRefreshLoading().observe(owner, new LceRefreshObserver(refreshLayout));
    }

    @Override
    public MutableLiveData<LoadResult<M>> getData() {
        // The mutable LiveData itself is returned, so callers can set results on it as well as
        // observe it.
        return get_data();
    }

    @Override
    public MutableLiveData<ViewState> getDataLoading() {
        return get_dataLoading();
    }

    @Override
    public MutableLiveData<RefreshState> getRefreshLoading() {
        return get_refreshLoading();
    }

    @Override
    public Object load(Request2 request, Continuation<? super LoadResult<M>> continuation) {
        // Delegates to the interface's default implementation of load, passing this view model
        // along.
        return app.stateful.StatefulViewModel2.DefaultImpls.load(this, request, continuation);
    }

    public void withDataLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(block, "block");
        // Behaves like the two-argument form with no error callback (null).
        withDataLoading(block, null);
    }

    public void withRefreshLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(block, "block");
        withRefreshLoading(block, null);
    }

    @Override
    public void withDataLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block,
            Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The coroutine is launched at once with CoroutineStart.DEFAULT in viewModelScope, with no
        // extra context, and this method returns without waiting. The Job is not kept.
        // WithDataLoadingCoroutineKt.withDataLoading receives this view model, the block and
        // onError.
        BuildersKt.launch(viewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WithDataLoadingCoroutineKt.withDataLoading(scope, this, block, onError, continuation));
    }

    @Override
    public void withRefreshLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block,
            Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Uses the same launch pattern, but the block runs inside
        // WithRefreshLoadingCoroutineKt.withRefreshLoading with this view model and onError.
        BuildersKt.launch(viewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WithRefreshLoadingCoroutineKt.withRefreshLoading(scope, this, block, onError, continuation));
    }

    /**
     * Subclasses implement the fetch as a suspending call that returns the data for the given
     * request.
     */
    @Override
    public abstract Object loadData(Request2 request, Continuation<? super M> continuation);
}
