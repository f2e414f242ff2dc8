/*
 * Shows a search page of hot words: it loads pages of CPU content through CpuAdManager, lists
 * their hot words in a HotWordAdapter, and opens ESActivity with a typed, hinted or tapped word.
 * onCreate reads the app and search ids from the intent before initViews, because initViews starts
 * the first load with bdAppId. The activity itself is the CpuAdCallback for list loads, and its
 * onAdLoaded and onAdError reset the refresh and load-more state of RefreshAndLoadMoreView. A
 * separate HotWordHintCallback, driven by a 4-second RxJava interval, rotates the search box hint,
 * and onDestroy disposes that interval.
 */
package com.solroto.adsdk.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.solroto.adsdk.R;
import com.solroto.adsdk.widget.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import ad.callback.CpuAdCallback;
import ad.callback.HotWordCallback;

import ad.cpu.CpuAdLoadCallback;
import ad.cpu.CpuAdManager;

import app.news.ui.HotWordAdapter;

import app.config2.AppInfoUtils;
import app.config2.StatusBarUtils;
import app.config2.UiUtils;
import app.config2.LogUtils;

import app.net2.OpenIdHelper;

import app.util.StringDecoder;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public class HRActivity extends AppCompatActivity implements CpuAdCallback {
    // 当前页面的索引
    public int mPageIndex = 1;

    /**
     * Intent extra keys shared by start and initArguments; both sides use these same constants, so
     * the ids put in by start are the ones read back.
     */
    private static final String EXTRA_LOCK_APP_ID = StringDecoder.decode("");
    private static final String EXTRA_LOCK_SEARCH_APP_ID = StringDecoder.decode("");

    private String bdAppId;
    private String bdSearchId;

    public EditText editText;

    private TextView textView;
    private RefreshAndLoadMoreView refreshAndLoadMoreView;
    private ImageView returnIcon;

    private RelativeLayout mEmptyLayout;

    /**
     * Accumulated hot-word items; onAdLoaded assigns this same list object to the adapter, so
     * clearing or appending here changes what the adapter holds.
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<IBasicCPUData>();
    private ListView listView;
    private HotWordAdapter mHotAdapter;

    private FrameLayout mllHotContainer;

    /**
     * A missing extra leaves an id null; jumpChannelPage treats an empty search id by falling back
     * to bdAppId.
     */
    private void initArguments() {
        if (getIntent() != null) {
            bdAppId = getIntent().getStringExtra(EXTRA_LOCK_APP_ID);
            bdSearchId = getIntent().getStringExtra(EXTRA_LOCK_SEARCH_APP_ID);
        }
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.et_search);
        textView = (TextView) findViewById(R.id.tv_search);
        refreshAndLoadMoreView = (RefreshAndLoadMoreView) findViewById(R.id.rlm_view);
        returnIcon = (ImageView) findViewById(R.id.return_icon);

        mEmptyLayout = findViewById(R.id.rl_empty);
        mllHotContainer = findViewById(R.id.v_hot_container);

        setListener();

        listView = refreshAndLoadMoreView.getListView();

        mHotAdapter = new HotWordAdapter(this);
        mHotAdapter.listener = new HotWordAdapter.OnHotItemClickListener() {
            @Override
            public void onItemClick(int position, String hotWord) {
                // Reads the adapter's current list at click time and bounds-checks the position,
                // so a click on a row beyond the list opens nothing.
                List<IBasicCPUData> data = mHotAdapter.hotWords;
                if (data != null && data.size() > position && position >= 0) {
                    // Hot-word taps pass isSearch false, so they always open with bdAppId even
                    // when a search id is set.
                    jumpChannelPage(data.get(position).getHotWord(), false);
                }
            }
        };
        listView.setAdapter(mHotAdapter);
        loadAd(mPageIndex);

        // 点击替换一批词的逻辑
        findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a refreshing load replaces the shown words (onAdLoaded)
                refreshAndLoadMoreView.swipeRefreshLayout.setRefreshing(true);
                loadAd(++mPageIndex);
            }
        });

        // 以下为搜索框动态滚动逻辑
        CpuAdManager cpuAdManager = CpuAdManager.getInstance();
        HotWordCallback cpuAdCallback = new HotWordHintCallback(this) {
            @Override
            public void onAdError(String reason, int code) {

            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    // 如果不为空则说明用户已经搜索了一个关键词 则不需要处理滚动逻辑
                    return;
                }
                // Skips the hint once the activity is finishing, since an interval tick can still
                // be delivered before onDestroy disposes it.
                if (isFinishing()) {
                    return;
                }
                if (ads != null && ads.size() > 0) {
                    // Picks uniformly among all returned words; e.g. with 5 ads, nextInt(5) yields
                    // an index from 0 to 4.
                    editText.setHint(ads.get(new Random().nextInt(ads.size())).getHotWord());
                }
            }

            @Override
            public void onDisLikeAdClick(int position, String reason) {

            }
        };
        // When CpuAdManager already holds loaded ads, the hint callback is applied at once;
        // otherwise page 1 is fetched with a CpuAdLoadCallback wrapping the same hint callback.
        if (cpuAdManager.loadedAds.isEmpty()) {
            cpuAdManager.loadAd(bdAppId, 1090, 1, new CpuAdLoadCallback(cpuAdManager, cpuAdCallback));
        } else {
            cpuAdManager.applyHotWordHint(cpuAdCallback);
        }
        // Emits every 4000 ms, first 4 s after subscribing, and delivers on the main thread so the
        // hint callback can touch the EditText; the Disposable is kept for onDestroy.
        disposable = Observable.interval(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DelayedLoadConsumer(cpuAdManager, cpuAdCallback), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        OpenIdHelper.logWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private Disposable disposable;

    /**
     * The search box's hot-word callback; CpuAdManager reaches the page's search box through it.
     */
    public abstract static class HotWordHintCallback implements HotWordCallback {
        public final HRActivity activity;

        public HotWordHintCallback(HRActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Every list load, first or reload, goes through here with this activity as the callback, so
     * results land in onAdLoaded or onAdError.
     */
    public final void loadAd(int index){
        CpuAdManager cpuAdManager = CpuAdManager.getInstance();
        /**
         * 广告位id  1090
         */
        cpuAdManager.loadAd(bdAppId, 1090, index, this);
    }

    private void setListener() {
        // 返回图标的点击事件
        returnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registers a listener object that overrides no method.
        refreshAndLoadMoreView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadMoreListener() {
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs the search, so one press opens one page;
                // returning true consumes the event, and other keys return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    UiUtils.hideKeyboard(HRActivity.this);
                    String search = "";
                    if (editText.getText() != null && editText.getText().toString() != null) {
                        search = editText.getText().toString().trim();
                    }
                    // An empty or blank box searches for the current hint instead, which is the
                    // word the hint rotation or onAdLoaded last set.
                    if (TextUtils.isEmpty(search) && editText.getHint() != null && editText.getHint().toString() != null) {
                        search = editText.getHint().toString().trim();
                    }

                    jumpChannelPage(search, true);
                    return true;
                }
                return false;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same text-then-hint fallback as the Enter key path, followed by a log call
                // before the jump.
                UiUtils.hideKeyboard(HRActivity.this);
                String search = "";
                if (editText.getText() != null && editText.getText().toString() != null) {
                    search = editText.getText().toString().trim();
                }

                if (TextUtils.isEmpty(search) && editText.getHint() != null && editText.getHint().toString() != null) {
                    search = editText.getHint().toString().trim();
                }

                OpenIdHelper.logWithTag(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                jumpChannelPage(search, true);
            }
        });
    }

    /**
     * 跳转到信息流二级频道页的方法，需要将SearchId传入
     */
    public final void jumpChannelPage(String key, boolean isSearch) {
        // Uses bdSearchId only for explicit searches with a non-empty search id; e.g. a hot-word
        // tap, or a search with no search id, opens ESActivity with bdAppId.
        ESActivity.start(this, isSearch && !TextUtils.isEmpty(bdSearchId) ? bdSearchId : bdAppId, key);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mllHotContainer != null) {
            // Requests focus for the hot-word container on each resume, moving focus away from the
            // search box when the container accepts it.
            mllHotContainer.requestFocus();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews runs its findViewById calls, which would otherwise
        // find no views.
        setContentView(R.layout.rb_news_activity_h_r);
        AppInfoUtils.setShowOnLockScreen(this, getWindow());
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.rb_colorStatusBar));
        ViewGroup fitSystemWindowLayout = (ViewGroup) findViewById(R.id.fitSystemWindow);
        if (fitSystemWindowLayout != null) {
            // Pads the root's top by the status bar height so the content starts below the bar.
            fitSystemWindowLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        // Ids are read before initViews, because its first loadAd passes bdAppId.
        initArguments();
        initViews();
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        LogUtils.logDebug(StringDecoder.decode(""));
        mEmptyLayout.setVisibility(View.GONE);
        // A refreshing state means a reload is in progress, so the old words are dropped before
        // the new page is added; a load that is not refreshing just appends.
        if (refreshAndLoadMoreView.swipeRefreshLayout.isRefreshing()) {
            nrAdList.clear();
        }
        if (ads != null && ads.size() > 0) {
            nrAdList.addAll(ads);
            mHotAdapter.hotWords = nrAdList;
            mHotAdapter.notifyDataSetChanged();
        }
        // 从前8个热词中随机取一个作为搜索框提示
        int index = new Random().nextInt(8);
        List<IBasicCPUData> hotWords = mHotAdapter.hotWords;
        // The hint is taken only when the random index is below the list size; e.g. with 5 words
        // and index 6, the hint becomes empty.
        editText.setHint(hotWords != null && hotWords.size() > 0 && mHotAdapter.hotWords.size() > index
                ? mHotAdapter.hotWords.get(index).getHotWord() : "");
        // Clears the spinner, load-more flag and footer so the view is ready for the next load.
        refreshAndLoadMoreView.swipeRefreshLayout.setRefreshing(false);
        refreshAndLoadMoreView.isLoadingMore = false;
        refreshAndLoadMoreView.footerView.setVisibility(View.GONE);
    }

    @Override
    public void onAdError(String reason, int code) {
        LogUtils.logDebug(StringDecoder.decode("") + code + StringDecoder.decode("") + reason);
        refreshAndLoadMoreView.swipeRefreshLayout.setRefreshing(false);
        refreshAndLoadMoreView.isLoadingMore = false;
        refreshAndLoadMoreView.footerView.setVisibility(View.GONE);
        // The empty layout shows only when a load fails and the adapter has no items; a failed
        // reload keeps the old words visible.
        if (mHotAdapter != null && mHotAdapter.getCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the 4-second hint ticks so they no longer reach the callback after the
            // activity is destroyed; any exception from dispose is ignored.
            if (disposable != null&&!disposable.isDisposed()) {
                disposable.dispose();
            }
        }catch (Exception ex){}
    }

    @Override
    public void onDisLikeAdClick(int position,String reason) {
    }

    /**
     * Puts both ids under the same extra keys that initArguments reads back.
     */
    public static void start(Context it, String bdAppId, String bdSearchId) {
        Intent intent = new Intent(it, HRActivity.class);
        intent.putExtra(EXTRA_LOCK_APP_ID, bdAppId);
        intent.putExtra(EXTRA_LOCK_SEARCH_APP_ID, bdSearchId);
        it.startActivity(intent);
    }
}
