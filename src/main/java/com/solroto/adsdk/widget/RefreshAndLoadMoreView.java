/*
 * Hosts a ListView inside a SwipeRefreshLayout and turns two gestures into LoadMoreListener calls:
 * a pull-down calls onRefresh(), and scrolling to the last row shows a ProgressBar footer and
 * calls onLoadMore(). The flag isLoadingMore and the public swipeRefreshLayout are shared with the
 * owner. The owner ends each round itself, by calling setRefreshing(false) after a refresh, or by
 * hiding footerView and clearing isLoadingMore after a load.
 */
package com.solroto.adsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A ListView inside a SwipeRefreshLayout: pulling down refreshes, and scrolling to the last row
 * shows the footer and asks for more.
 */
public class RefreshAndLoadMoreView extends FrameLayout {

    /** Told when the list is pulled down or scrolled to its end; both do nothing unless overridden. */
    public interface LoadMoreListener {
        default void onRefresh() {
        }

        default void onLoadMore() {
        }
    }

    /**
     * Public so the owner can stop the spinner with setRefreshing(false); the scroll check also
     * reads isRefreshing() from it.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public View footerView;
    /**
     * Set true when a load starts. Only a pull-to-refresh clears it here; otherwise the owner must
     * reset it to allow the next load.
     */
    public boolean isLoadingMore;
    private final ListView listView;
    private LoadMoreListener loadMoreListener;

    public RefreshAndLoadMoreView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new ProgressBar(context);
        footerView.setVisibility(View.GONE);
        // Adding the footer (not selectable) before any adapter is set makes it the last row of
        // whatever adapter is set later. It also counts in totalItemCount.
        listView.addFooterView(footerView, null, false);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing the flag lets a load that a refresh cut short stop blocking the next one.
            isLoadingMore = false;
            if (loadMoreListener != null) {
                loadMoreListener.onRefresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // totalItemCount includes the footer, so an empty list reports 1 and is skipped. With
            // 10 rows plus the footer the total is 11, and rows 5 to 10 visible gives 5 + 6 = 11
            // >= 11, which triggers.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only one load at a time, and never while a refresh is running.
                if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !isLoadingMore && !swipeRefreshLayout.isRefreshing() && loadMoreListener != null) {
                    // Set before calling the listener, so the many onScroll calls that follow
                    // while it stays at the bottom do not fire again.
                    isLoadingMore = true;
                    footerView.setVisibility(View.VISIBLE);
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadAndRefreshListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public ListView getListView() {
        return listView;
    }
}
