/*
 * Shows a pull-to-refresh, paged list of feed items fetched through CpuAdManager and shown by
 * MadNewsBdAdapter. onCreateView inflates the layout once, reads the app id, channel id and
 * refresh flag from the arguments, wires the refresh layout and starts the first load. Every load
 * goes through loadDbContent, which bumps pageIndex and asks CpuAdManager for that page with this
 * fragment as the callback. onAdLoaded or onAdError then clears isRequesting and ends the refresh
 * animations. The isPullDown flag, set before a load, decides whether the returned items replace
 * the list or are appended to it.
 */
package com.solroto.adsdk.news.fragment;

import analytics.StatisticsManager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solroto.config.ConfigManager;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.beizi.fusion.R;
import com.solroto.adsdk.news.adapter.MadNewsBdAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import ad.callback.CpuAdCallback;

import ad.cpu.CpuAdManager;

import app.config2.ApplicationHolder;
import app.config2.LogUtils;

import app.util.StringDecoder;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MadNewsBdFragment extends BasePagerFragment implements CpuAdCallback {

    /**
     * Bundle keys written by both instance factories and read back in initArguments; since both
     * sides use these same static fields, the written and read keys match.
     */
    private static String EXTRA_MIDAS_BD_APP_ID;
    private static String EXTRA_MIDAS_BD_CHANNEL_ID;
    private static String EXTRA_ENABLE_REFRESH;


    private View view;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ViewGroup emptyViewGroup;
    private ProgressBar progressBar;

    private String appId;
    private int channelId;
    /**
     * Stays true only when the fragment has no arguments; otherwise it comes from the bundle,
     * where a missing key yields false.
     */
    private boolean enableRefresh = true;

    private MadNewsBdAdapter madNewsBdAdapter;

    /**
     * True while the next response should replace the adapter data rather than append to it. It is
     * set by the refresh listener, refresh() and the first load, and cleared after each successful
     * response.
     */
    private boolean isPullDown = false;
    /**
     * Lets only one request be in flight; both callbacks clear it.
     */
    private boolean isRequesting = false;

    /**
     * Page number sent with each request. It is incremented before sending, so starting from 1 the
     * first request asks for page 2 and the next for page 3. It falls back to 1 when a response is
     * empty or fails.
     */
    private int pageIndex = 1;

    static {
        EXTRA_MIDAS_BD_APP_ID = StringDecoder.decode("");
        EXTRA_MIDAS_BD_CHANNEL_ID = StringDecoder.decode("");
        EXTRA_ENABLE_REFRESH = StringDecoder.decode("");

    }

    /**
     * Without arguments the fields keep their defaults: null appId, channel 0 and refresh enabled.
     */
    private void initArguments() {
        if (getArguments() == null) {
            return;
        }
        appId = getArguments().getString(EXTRA_MIDAS_BD_APP_ID);
        channelId = getArguments().getInt(EXTRA_MIDAS_BD_CHANNEL_ID);
        enableRefresh = getArguments().getBoolean(EXTRA_ENABLE_REFRESH);
    }

    private void initViews() {
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyViewGroup = view.findViewById(R.id.empty_root);
        progressBar = view.findViewById(R.id.progress_bar);

        madNewsBdAdapter = new MadNewsBdAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(madNewsBdAdapter);

        swipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swipeRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swipeRefreshLayout.setEnableRefresh(enableRefresh);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isPullDown = true;
                loadDbContent();
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadDbContent();
            }
        });

        // Records an analytics event each time scrolling comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
                }
            }
        });

        // The retry button is optional in the layout. When it is present, it starts the header
        // refresh, whose listener above then performs the load.
        View noDataRefreshBtn = view.findViewById(R.id.no_data_refresh_btn);
        if (noDataRefreshBtn != null) {
            noDataRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeRefreshLayout.autoRefresh();
                }
            });
        }
        // The first page is fetched as a pull-down, so its results replace the adapter contents
        // instead of being appended.
        isPullDown = true;
        loadDbContent();
    }

    /**
     * Factory with refresh always enabled; the bundle keys here must match those read in
     * initArguments.
     */
    public static MadNewsBdFragment instance(String appId, int channelId) {
        MadNewsBdFragment fragment = new MadNewsBdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MIDAS_BD_APP_ID, appId);
        bundle.putInt(EXTRA_MIDAS_BD_CHANNEL_ID, channelId);
        bundle.putBoolean(EXTRA_ENABLE_REFRESH, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Synchronized together with the isRequesting check, so a refresh and a load-more fired
     * together start only one request. The second call just returns, and its spinner is finished
     * when the first response arrives, because both callbacks end both refresh and load-more.
     */
    private synchronized void loadDbContent() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        pageIndex++;
        CpuAdManager.getInstance().loadAd(appId, channelId, pageIndex, this);
    }

    /**
     * On failure paging restarts at 1, and the empty view appears only when the adapter holds
     * nothing. Both spinners end as failed, and load-more stays off until a later success turns it
     * back on. isPullDown is left unchanged, so a failed pull-down makes the next successful
     * response replace the list.
     */
    @Override
    public void onAdError(String s, int i) {
        isRequesting = false;
        pageIndex = 1;
        LogUtils.logDebug(StringDecoder.decode("") + s + StringDecoder.decode("") + i);
        emptyViewGroup.setVisibility(madNewsBdAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.finishRefresh(false);
        swipeRefreshLayout.finishLoadMore(false);
        swipeRefreshLayout.setEnableRefresh(enableRefresh);
        swipeRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Turns on both refresh and load-more whatever enableRefresh holds. A non-empty list replaces
     * the data after a pull-down and is appended otherwise. A null or empty list only resets
     * pageIndex to 1, so the next load asks for page 2 again.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        isRequesting = false;
        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(true);
        if (list != null) {
            LogUtils.logDebug(StringDecoder.decode("") + list.size());
        }

        if (list != null && list.size() > 0) {
            if (isPullDown) {
                madNewsBdAdapter.refreshData(list);
            } else {
                madNewsBdAdapter.loadMoreData(list);
            }
            isPullDown = false;
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        } else {
            pageIndex = 1;
            isPullDown = false;
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }

        // Hides the empty view on every response that reaches this callback, even an empty one.
        if (emptyViewGroup != null) {
            emptyViewGroup.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);

        // The adapter count equals the batch size when this batch is the whole list. For example,
        // a pull-down of 10 items leaves an adapter holding 10, and then a full redraw is
        // requested.
        if (list != null && list.size() > 0 && madNewsBdAdapter.getItemCount() == list.size()) {
            madNewsBdAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls, so a recreated fragment view returns the same
        // tree and sets up arguments, listeners and the first load only once.
        if (null == view) {
            view = inflater.inflate(2131493124, container, false);
            initArguments();
            initViews();
        }
        return view;
    }

    /**
     * Removes the item at the position reported by the dislike callback.
     */
    @Override
    public void onDisLikeAdClick(int i, String s) {
        LogUtils.logDebug(StringDecoder.decode("") + i + StringDecoder.decode("") + s);
        madNewsBdAdapter.removeBaiDuAdItem(i);
    }

    /**
     * Does nothing while the fragment is not attached to an activity. Otherwise it reloads as a
     * pull-down, subject to the isRequesting guard.
     */
    public void refresh() {
        if (getActivity() == null) {
            return;
        }
        isPullDown = true;
        loadDbContent();
    }

    /**
     * A channel id of 0 is replaced by 1022. The app id comes from the first configured info entry
     * when that entry is non-empty, and otherwise from a string resource; an empty list also falls
     * back to the resource.
     */
    public static MadNewsBdFragment instance(int id, boolean enableRefresh) {
        if (id == 0) {
            id = 1022;
        }
        MadNewsBdFragment fragment = new MadNewsBdFragment();
        Bundle bundle = new Bundle();
        List<String> infoList = ConfigManager.INSTANCE.getAppConfig().getBaidu_ad().getInfo();
        if (infoList.size() > 0 && !infoList.get(0).isEmpty()) {
            bundle.putString(EXTRA_MIDAS_BD_APP_ID, infoList.get(0));
        } else {
            bundle.putString(EXTRA_MIDAS_BD_APP_ID, ApplicationHolder.getContext().getString(2131755008));
        }

        bundle.putInt(EXTRA_MIDAS_BD_CHANNEL_ID, id);
        bundle.putBoolean(EXTRA_ENABLE_REFRESH, enableRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }
}
