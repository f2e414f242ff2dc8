/*
 * Gives a fragment base for paged list screens with refresh, load-more and an error view. Most
 * list, paging and loading callbacks are forwarded to a single LceDelegate that is created lazily
 * and attached once the fragment's view exists. Load results reach the delegate through
 * onLoadDataSuccess or onLoadDataFailed, together with the stateful delegate's refresh view.
 * Subclasses provide the RecyclerView and configure the adapter in onAppAdapterCreated.
 */
package com.solroto.base.lce;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.solroto.base.stateful.StatefulFragment;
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

public abstract class LceFragment<VM extends LceViewModel, B extends ViewBinding> extends StatefulFragment
        implements LceView<Object> {

    /**
     * createLceDelegate runs on the first getValue rather than during construction, so an override
     * may use subclass fields; later calls get the same delegate.
     */
    private final Lazy mLceDelegate = LazyKt.lazy(() -> createLceDelegate());

    @SuppressWarnings("unchecked")
    private LceDelegate<Object> getMLceDelegate() {
        return (LceDelegate<Object>) mLceDelegate.getValue();
    }

    @Override
    public abstract RecyclerView requireRecyclerView();

    /**
     * 创建默认的Lce视图代理
     */
    public LceDelegate<Object> createLceDelegate() {
        return new DefaultLceDelegate<>(this);
    }

    /**
     * 获取Lce视图代理
     */
    @Override
    public LceDelegate<Object> getLceDelegate() {
        return getMLceDelegate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached after the base onViewCreated, so the delegate gets its context only once the
        // view exists; requireContext throws if the fragment is not attached.
        LceDelegate<Object> lceDelegate = getLceDelegate();
        Context context = requireContext();
        lceDelegate.attach(context);
    }

    /**
     * AppAdapter 创建完毕后的回调方法
     */
    public abstract void onAppAdapterCreated(AppAdapter adapter);

    @Override
    public RecyclerView.Adapter<?> onCreateAdapter() {
        // The callback casts the adapter built by appAdapter to AppAdapter before handing it on;
        // returning Unit satisfies the Kotlin function type.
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
        // The delegate's adapter must be a BaseBinderAdapter or this cast fails; the load-more
        // helper and setAdapterData work on that same adapter.
        return new LoadMoreHelper((BaseBinderAdapter) getLceDelegate().getAdapter());
    }

    @Override
    public PageStore<Object> onCreateIPage() {
        // Page size and start both come from the delegate through pageSize and pageStart.
        return new DefaultPageStore<Object>(
                this,
                this.pageSize(),
                this.pageStart()
        );
    }

    @Override
    public void updateUI(Object data) {
        // Casts data to List and calls the list overload, which throws, naming the class, unless a
        // subclass overrides it.
        updateUI((List) data);
    }

    public void updateUI(List<? extends Object> data) {
        throw new IllegalArgumentException(StringDecoder.decode("") + getClass().getSimpleName());
    }

    /**
     * Replaces the whole list of the delegate's adapter through setList.
     */
    @Override
    public void setAdapterData(List<? extends Object> data) {
        ((BaseBinderAdapter) getLceDelegate().getAdapter()).setList(data);
    }

    @Override
    public void initViewModel() {
        // Runs after the base view model setup; the view model must be an LceViewModel, and this
        // fragment fills both arguments of enableNotFixedSizePage.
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
        // The refresh view is read from the stateful delegate at each call and passed with the
        // request, as in onLoadDataFailed and onLoadDataSuccess.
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
