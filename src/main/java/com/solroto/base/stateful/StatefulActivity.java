/*
 * Base activity that ties a StatefulViewModel to a stateful view delegate and turns load results
 * into UI updates. initViewModel subscribes the activity to the view model's data-loading and
 * refresh-loading states and to its data LiveData. Each LoadResult then goes either to
 * onLoadDataSuccess, which calls the abstract updateUI, or to onLoadDataFailed. loadData starts a
 * request through requestWithStateful with the view model. Almost every StatefulHost method
 * forwards to one delegate that createStatefulDelegate builds lazily. The error view is the one
 * view built here rather than by the delegate.
 */
package com.solroto.base.stateful;

import app.click2.ViewClickRouter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.solroto.base.databinding.BaseErrorViewBinding;
import com.solroto.base.loading.LoadingActivity;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

import app.loadable.DataLoader;
import app.loadable.LoadResult;
import app.loadable.Request2;
import app.loadable.StatefulRequest;
import app.loadable.StatefulRequestKt;

import refresh.RefreshView;

import app.stateful.RefreshStatefulView;
import app.stateful.StatefulDelegate;
import app.stateful.StatefulHost;
import app.stateful.StatefulScreen;

import app.util.StringDecoder;

/**
 * Subclasses must implement updateUI. They can override createStatefulDelegate to replace the
 * default RefreshStatefulView, and onLoadDataFailed to go beyond printing the stack trace.
 */
public abstract class StatefulActivity<VM extends StatefulViewModel<M>, B extends ViewBinding, M>
        extends LoadingActivity<VM, B> implements StatefulHost, DataLoader<M> {
    /**
     * Holds the delegate once it has been created. Every forwarding method reads it through
     * getMStatefulDelegate, so all of them talk to the same instance.
     */
    private final Lazy mStatefulDelegate$delegate;

    public StatefulActivity() {
        // Creates the stateful delegate on first access.
        final class DelegateInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return StatefulActivity.this.createStatefulDelegate();
            }

            public DelegateInitializer() {
                super(0);
            }
        }
        // The delegate is not built in the constructor. createStatefulDelegate runs on the first
        // getValue, so a subclass override sees its own fields already set, as long as nothing
        // asks for the delegate during construction.
        mStatefulDelegate$delegate = LazyKt.lazy(new DelegateInitializer());
    }

    private static final void createErrorView$lambda_0(StatefulActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.onErrorViewClicked();
    }

    private final StatefulDelegate getMStatefulDelegate() {
        return (StatefulDelegate) mStatefulDelegate$delegate.getValue();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // The activity itself serves as the Context. The view built by LoadingActivity is wrapped
        // by the StatefulHost default, and whatever that returns becomes the screen's content.
        return initStatefulView(this, super.createContentView(inflater, container));
    }

    @Override
    public View createErrorView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The binding is inflated with the activity's own layout inflater. The context argument is
        // only null-checked and is not used to build the view.
        BaseErrorViewBinding binding = BaseErrorViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        // The listener is given this activity. The static onErrorViewClick below leads to
        // onErrorViewClicked and from there to the delegate.
        binding.tvReload.setOnClickListener(new ViewClickRouter(this));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
        // 8 is View.GONE, so the error view starts hidden and takes no layout space until
        // something makes it visible.
        root.setVisibility(8);
        LinearLayout root1 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root1, StringDecoder.decode(""));
        return root1;
    }

    @Override
    public View createLoadingView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike the error view, the loading and refresh views come from the delegate, so
        // replacing createStatefulDelegate changes them as well.
        return getStatefulDelegate().createLoadingView(context);
    }

    @Override
    public RefreshView createRefreshView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getStatefulDelegate().createRefreshView(context);
    }

    public StatefulDelegate createStatefulDelegate() {
        // This is the default delegate, and it receives this activity as its host. It is reached
        // through the lazy field, so it is built once and not once per getter call.
        return new RefreshStatefulView(this);
    }

    public StatefulScreen createStatefulImpl() {
        return getStatefulDelegate().createStatefulImpl();
    }

    public View dataView() {
        return getStatefulDelegate().dataView();
    }

    @Override
    public boolean enableRefresh() {
        return getStatefulDelegate().enableRefresh();
    }

    public View errorView() {
        return getStatefulDelegate().errorView();
    }

    @Override
    public void finishRefresh(boolean success) {
        getStatefulDelegate().finishRefresh(success);
    }

    @Override
    public StatefulDelegate getStatefulDelegate() {
        return getMStatefulDelegate();
    }

    public View initStatefulView(Context context, View contentView) {
        return StatefulHost.StatefulHostDefaults.initStatefulView(this, context, contentView);
    }

    @Override
    public void initViewModel() {
        // super.initViewModel runs first, and the view model is read only after it. The activity
        // then registers itself as LifecycleOwner and StatefulScreen for data-loading states, and
        // as LifecycleOwner and RefreshLayout for refresh states. Those observers are bound to the
        // activity's lifecycle.
        super.initViewModel();
        ((StatefulViewModel) getViewModel()).enableDataLoading(this, this);
        ((StatefulViewModel) getViewModel()).enableRefreshLoading(this, this);
        // Routes each load result to the success or failure callback.
        final class DataObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LoadResult result = (LoadResult) o;
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                // A failed result must carry both a throwable and its request.
                // Intrinsics.checkNotNull throws NullPointerException if either one is null, and
                // in that case onLoadDataFailed is never reached.
                if (result.isSuccess()) {
                    StatefulActivity.this.onLoadDataSuccess(result);
                } else {
                    StatefulActivity<VM, B, M> activity = StatefulActivity.this;
                    Throwable e = result.throwable;
                    Intrinsics.checkNotNull(e);
                    Request2 request = result.loadRequest;
                    Intrinsics.checkNotNull(request);
                    activity.onLoadDataFailed(e, request);
                }
                return Unit.INSTANCE;
            }

            public DataObserver() {
                super(1);
            }
        }
        // Each LoadResult that the view model's data LiveData emits is handed to a DataObserver.
        observe(((StatefulViewModel) getViewModel()).getData(), new DataObserver());
    }

    @Override
    public void loadData(Request2 request) {
        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(""));
        // The request is cast to StatefulRequest, so any other Request2 fails with
        // ClassCastException. The request and the view model are then passed together to
        // requestWithStateful.
        StatefulRequestKt.requestWithStateful((StatefulRequest) request, (com.solroto.base.stateful.StatefulViewModel) getViewModel());
    }

    public View loadingView() {
        return getStatefulDelegate().loadingView();
    }

    @Override
    public void onErrorViewClicked() {
        getStatefulDelegate().onErrorViewClicked();
    }

    public void onLoadDataFailed(Throwable throwable, Request2 request) {
        Intrinsics.checkNotNullParameter(throwable, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(""));
        // By default the failure is only reported by printing the stack trace, and no view is
        // changed here.
        throwable.printStackTrace();
    }

    public void onLoadDataSuccess(LoadResult<M> it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        // Only the result's data reaches updateUI; the rest of the LoadResult is not passed on.
        updateUI(it.data);
    }

    @Override
    public void onRefreshViewPulled() {
        getStatefulDelegate().onRefreshViewPulled();
    }

    public RefreshView refreshView() {
        return getStatefulDelegate().refreshView();
    }

    @Override
    public void showDataLoading() {
        getStatefulDelegate().showDataLoading();
    }

    @Override
    public void showDataView() {
        getStatefulDelegate().showDataView();
    }

    @Override
    public void showErrorView(String show) {
        getStatefulDelegate().showErrorView(show);
    }

    @Override
    public void showRefreshing() {
        getStatefulDelegate().showRefreshing();
    }

    // Entry point for the reload button's click listener.
    public static void onErrorViewClick(StatefulActivity activity, View view) {
        createErrorView$lambda_0(activity, view);
    }

    /**
     * The data observer calls this with the loaded data after every successful result.
     */
    public abstract void updateUI(M m);
}
