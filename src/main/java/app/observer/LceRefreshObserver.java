/*
 * A single LiveData observer class whose behaviour is chosen by the constructor that built it,
 * stored in observerType. Type 0 hands each value to VMDialogFragment.invokeObserve with the
 * stored Function1. Type 1 treats the value as a PagingModel and resets the view's
 * NotFixedSizePage to its first page. Type 2 treats the value as a RefreshState and drives the
 * RefreshLayout.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMDialogFragment;

import java.util.Objects;

import app.lce.LceView;
import app.paging.PagingModel;

import kotlin.jvm.functions.Function1;

import app.paging.PageStore;
import app.paging.NotFixedSizePage;

import refresh.RefreshLayout;

import app.stateful.RefreshState;

public final class LceRefreshObserver implements Observer {
    public final int observerType;
    public final Object target;

    public LceRefreshObserver(Function1 callback) {
        this.observerType = 0;
        this.target = callback;
    }

    public LceRefreshObserver(LceView lceView) {
        this.observerType = 1;
        this.target = lceView;
    }

    public LceRefreshObserver(RefreshLayout refreshLayout) {
        this.observerType = 2;
        this.target = refreshLayout;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // observerType is final and only 0, 1 or 2 are ever set, so default handles the
        // RefreshLayout case.
        switch (this.observerType) {
            case 0:
                VMDialogFragment.invokeObserve((Function1) this.target, obj);
                return;
            case 1: {
                LceView lceView = (LceView) this.target;
                PagingModel pagingModel = (PagingModel) obj;
                PageStore page = lceView.getLceDelegate().getPage();
                // Pages of any other kind raise IllegalArgumentException instead of being reset.
                if (!(page instanceof NotFixedSizePage)) {
                    throw new IllegalArgumentException("can not update pagingModel because iPage is not a NotFixedSizePage");
                }
                NotFixedSizePage notFixedSizePage = (NotFixedSizePage) page;
                // A null value throws NullPointerException before the page is touched.
                Objects.requireNonNull(pagingModel);
                notFixedSizePage.pageIndex = 0;
                notFixedSizePage.noMoreData = false;
                return;
            }
            default: {
                RefreshLayout refreshLayout = (RefreshLayout) this.target;
                RefreshState refreshState = (RefreshState) obj;
                // A null layout is tolerated in both branches, though the value is still cast
                // first.
                if (refreshState.refreshing) {
                    if (refreshLayout != null) {
                        refreshLayout.showRefreshing();
                    }
                } else if (refreshLayout != null) {
                    refreshLayout.finishRefresh(refreshState.success);
                }
                return;
            }
        }
    }
}
