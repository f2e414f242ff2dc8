/*
 * Gives an activity base for paged list screens with refresh, load-more and an error view. Most
 * list, paging and loading callbacks are forwarded to a single LceDelegate that is created lazily
 * on first use and attached in onCreate. Load results arrive through onLoadDataSuccess or
 * onLoadDataFailed, which also hand over the stateful delegate's refresh view. Subclasses supply
 * the RecyclerView and set up the adapter in onAppAdapterCreated.
 */
package com.solroto.base.lce;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.solroto.base.stateful.StatefulActivity;
import com.ixnovik.adapter.AppAdapter;

import java.util.List;

import kotlin.LazyKt;

import app.lce.DefaultLceDelegate;
import app.lce.LceDelegate;
import app.lce.LceView;

import app.view2.StatefulView;

import app.loadable.LoadResult;
import app.loadable.Request2;

import app.loadmore.LoadMoreHelper;

import app.paging.DefaultPageStore;
import app.paging.PageStore;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.StringDecoder;

public abstract class LceActivity<VM extends LceViewModel, B extends ViewBinding> extends StatefulActivity
        implements LceView<Object> {

    /**
     * Built by createLceDelegate on the first getValue, not during construction, so an overriding
     * createLceDelegate runs after subclass fields are set; every later call returns that same
     * delegate.
     */
    private final Lazy mLceDelegate = LazyKt.lazy(() -> createLceDelegate());

    @SuppressWarnings("unchecked")
    private LceDelegate<Object> getMLceDelegate() {
        return (LceDelegate<Object>) mLceDelegate.getValue();
    }

    public LceDelegate<Object> createLceDelegate() {
        return new DefaultLceDelegate<>(this);
    }

    @Override
    public LceDelegate<Object> getLceDelegate() {
        return getMLceDelegate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the delegate is attached, and this activity is passed as the
        // context.
        super.onCreate(savedInstanceState);

        getLceDelegate().attach(this);
    }

    public abstract void onAppAdapterCreated(AppAdapter adapter);

    @Override
    public RecyclerView.Adapter<?> onCreateAdapter() {
        // The callback casts the adapter built by appAdapter to AppAdapter and passes it to
        // onAppAdapterCreated; returning Unit satisfies the Kotlin function type.
        return appAdapter(adapter -> {
            onAppAdapterCreated((AppAdapter) adapter);
            return Unit.INSTANCE;
        });
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return getLceDelegate().onCreateLayoutManager(context);
    }

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        return getLceDelegate().onCreateItemDecoration(context);
    }

    @Override
    public StatefulView onCreateILoadMore() {
        // The delegate's adapter must be a BaseBinderAdapter or this cast fails; setAdapterData
        // relies on the same type.
        return new LoadMoreHelper((BaseBinderAdapter) getLceDelegate().getAdapter());
    }

    @Override
    public PageStore<Object> onCreateIPage() {
        return new DefaultPageStore<>(
                this,
                this.pageSize(),
                this.pageStart()
        );
    }

    /**
     * Casts data to List and calls the list overload, which throws, naming the class, unless a
     * subclass overrides it.
     */
    @Override
    public void updateUI(Object data) {
        updateUI((List) data);
    }

    public void updateUI(List<? extends Object> data) {
        throw new IllegalArgumentException(StringDecoder.decode("") + getClass().getSimpleName());
    }

    /**
     * Replaces the adapter's whole list through setList rather than appending.
     */
    @Override
    public void setAdapterData(List<? extends Object> data) {
        ((BaseBinderAdapter) getLceDelegate().getAdapter()).setList(data);
    }

    @Override
    public abstract RecyclerView requireRecyclerView();

    @Override
    public void initViewModel() {
        // Runs after the base view model setup; the view model must be an LceViewModel, and this
        // activity fills both arguments of enableNotFixedSizePage.
        super.initViewModel();

        ((LceViewModel) getViewModel()).enableNotFixedSizePage(this, this);
    }

    @Override
    public boolean enableLoadMore() {
        return getLceDelegate().enableLoadMore();
    }

    @Override
    public boolean goneLoadMoreView() {
        return getLceDelegate().goneLoadMoreView();
    }

    @Override
    public void onLoadMoreRequest() {
        // The refresh view is read from the stateful delegate on each call and passed along, as in
        // onLoadDataFailed and onLoadDataSuccess.
        getLceDelegate().onLoadMoreRequest(getStatefulDelegate().refreshView());
    }

    @Override
    public void onRefreshViewPulled() {
        getLceDelegate().onRefreshViewPulled();
    }

    @Override
    public void onLoadDataFailed(Throwable throwable, Request2 request) {
        getLceDelegate().onLoadDataFailed(throwable, request, getStatefulDelegate().refreshView());
    }

    @Override
    public void onLoadDataSuccess(LoadResult loadResult) {
        getLceDelegate().onLoadDataSuccess(loadResult, getStatefulDelegate().refreshView());
    }

    @Override
    public void onErrorViewClicked() {
        getLceDelegate().onErrorViewClicked();
    }

    @Override
    public int pageIndex() {
        return getLceDelegate().pageIndex();
    }

    @Override
    public int pageStart() {
        return getLceDelegate().pageStart();
    }

    @Override
    public int pageSize() {
        return getLceDelegate().pageSize();
    }
}
