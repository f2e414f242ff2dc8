/*
 * Base for the junk-clean main screen. Subclasses supply the scan and complete views, the ad
 * container, the news tab and the scan callbacks. Every onResume, checkScanState chooses between a
 * permission prompt, a cached result, a stored finished result or a fresh scan through
 * CleanViewModel. The view-model listeners turn byte counts into CountEntity values and save
 * finished results into JunkScanCache. The fragment also loads a native ad and the news tab,
 * listens for ToggleFlag events on EventBus between onViewCreated and onDestroyView, and brackets
 * an analytics event between onResume and onPause.
 */
package com.solroto.clean.ui.clean;

import app.net.JunkSizeUtils;

import analytics.StatisticsManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import cn.solroto.config.ConfigManager;

import com.google.gson.Gson;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.news.view.NestedScrollView2;
import com.solroto.adsdk.news.view.NewsTabView;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ad.event.AdActionListener;

import app.prilemex.NativeAdLoader;

import app.config4.JunkScanCache;

import app.util.StringDecoder;

import app.util2.AppUtils;
import app.util2.CleanPrefs;
import app.util2.MmkvStore;
import app.util2.StatusBarUtils;

import app.model4.ToggleFlag;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseCleanMainFragment extends Fragment {
    public abstract void onScanProgress(CountEntity countEntity);

    public abstract void onScanBegin();

    public abstract void onScanFinish();

    public abstract void initListener();

    public abstract View completeView();

    public abstract View scanView();

    public abstract FrameLayout adContainer();

    public abstract NewsTabView newsTabView();

    public abstract NestedScrollView2 nestedScrollView2();

    public abstract void onNoPermission();

    public abstract void onHasPermission();

    private final Lazy viewModel$delegate;

    public BaseCleanMainFragment() {
        BaseCleanMainFragment$FragmentGetter fragmentGetter = new BaseCleanMainFragment$FragmentGetter(this);
        // The view model is created on first getViewModel call and scoped to this fragment's own
        // store through the getter chain. A null factory producer means the fragment's default
        // factory is used.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CleanViewModel.class),
                new BaseCleanMainFragment$ViewModelStoreGetter(fragmentGetter), this::getDefaultViewModelCreationExtras, null);
    }

    public static void runSetupAd(BaseCleanMainFragment fragment) {
        fragment.setupAdLambda();
    }

    private void setupAdLambda() {
        String string = BaseCleanMainFragment .this.getString(R.string.ad_cold_result);
        // Sizes the ad to the container's current width, which is only known after layout; this is
        // why setupAd posts this method.
        NativeAdLoader.loadNativeAd(string, AdSize.Companion.width(BaseCleanMainFragment.this.adContainer().getWidth()), new AdActionListener() {
            @Override
            public void onHideAd(AdInfo adInfo) {
                adInfo.hideAd();
                // 8 is View.GONE, so a hidden ad also frees its space.
                BaseCleanMainFragment.this.adContainer().setVisibility(8);
            }

            @Override
            public void onAdLoad(AdInfo adInfo) {
                adInfo.showAd(BaseCleanMainFragment.this.adContainer());
            }
        });
    }

    private static final void setupNewsLambda(NewsTabView newsTabView, BaseCleanMainFragment baseCleanMainFragment) {
        ViewGroup.LayoutParams layoutParams = newsTabView.getLayoutParams();
        // Makes the news tab as tall as the scroll view, so it fills one screen when scrolled to;
        // it runs posted, so the height is already measured.
        layoutParams.height = (baseCleanMainFragment.nestedScrollView2().getHeight());
        newsTabView.setLayoutParams(layoutParams);
    }
    public void initViewModel() {
        getViewModel().setScanJunkListener(new Function1() {
            @Override
            public Object invoke(Object p1) {
                // p1 is a byte count from the scan, converted into display units before the
                // subclass sees it.
                CountEntity countEntity = JunkSizeUtils.buildCountEntity(((Number) p1).longValue());
                StringDecoder.decode("");
                onScanProgress(countEntity);
                return Unit.INSTANCE;
            }
        });

        getViewModel().setScanFinishListener(new Function1() {
            @Override
            public Object invoke(Object p1) {
                LinkedHashMap junkGroups = (LinkedHashMap) p1;
                long totalSize = 0;
                // Adds up mSize over every group; an empty map gives a total of 0.
                for (Map.Entry entry : (Set<Map.Entry>) junkGroups.entrySet()) {
                    totalSize += ((JunkGroup) entry.getValue()).mSize;
                }
                CountEntity countEntity = JunkSizeUtils.buildCountEntity(totalSize);
                // The total byte size goes into the cache's scanStartTime field, which
                // checkScanState later reads as the cached size.
                JunkScanCache.getInstance().scanStartTime = totalSize;
                JunkScanCache.getInstance().countEntity = countEntity;
                JunkScanCache.getInstance().updateJunkGroups(junkGroups);
                // A scan count above zero marks the cache as usable by checkScanState.
                JunkScanCache.getInstance().scanCount = 1;
                onScanFinish();
                return Unit.INSTANCE;
            }
        });
    }

    @Subscribe
    public final void onEventClean(ToggleFlag adSwitch) {
        if (adSwitch == null || !adSwitch.enabled) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // With nothing stored, the empty default parses to null and the method returns early.
        String str = MmkvStore.getStringOrDefault(StringDecoder.decode(""), ""); // 清理数据
        CountEntity countEntity = new Gson().fromJson(str, CountEntity.class); // 清理数据

        if (countEntity == null || TextUtils.isEmpty(countEntity.getResultSize())) {
            return;
        }
        scanView().setVisibility(View.GONE);
        completeView().setVisibility(View.VISIBLE);

    }
    public final void checkScanState() {
        // Every check starts from the scanning view; only the stored-result branches switch to the
        // complete view.
        scanView().setVisibility(View.VISIBLE); // 扫描中
        completeView().setVisibility(View.GONE); // 扫描完成
        if (AppUtils.hasStoragePermission(getActivity())) {
            onHasPermission();
            if (CleanPrefs.isCheckIntervalPassed()) {
                // Saves the switch as false before deciding between the cache and a fresh scan.
                CleanPrefs.saveSwitchWithEditor(false);

                // 50 * 1024 * 1024 is 52,428,800 bytes. A cached result above that is shown again
                // without a new scan.
                if (JunkScanCache.getInstance().getScanCount() > 0 && JunkScanCache.getInstance().countEntity != null && JunkScanCache.getInstance().scanStartTime > 50 * 1024 * 1024) { // 超过50M时直接使用缓存结果
                    CountEntity countEntity = JunkSizeUtils.buildCountEntity(JunkScanCache.getInstance().scanStartTime);
                    StringDecoder.decode("");
                    onScanProgress(countEntity);
                } else {
                    onScanBegin();
                    // Prepares the scan before starting it; progress and results come back through
                    // the listeners set in initViewModel.
                    getViewModel().readyScanningJunk();
                    getViewModel().scanningJunk();
                }
            } else {
                String str = MmkvStore.getStringOrDefault(StringDecoder.decode(""), ""); // 清理数据
                CountEntity countEntity = new Gson().fromJson(str, CountEntity.class); // 清理数据
                // With no stored result, the scanning view set above stays visible and no scan
                // starts.
                if (countEntity != null && !TextUtils.isEmpty(countEntity.getResultSize())) {
                    scanView().setVisibility(View.GONE);
                    completeView().setVisibility(View.VISIBLE);
                    return;
                }


            }
        } else {
            // Only calls onNoPermission while the fragment is attached.
            if (!isAdded()) {
                return;
            }
            onNoPermission();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setLightStatusBar(getActivity(), true);
        // Runs on every resume, so returning from a permission screen or a cleanup updates the
        // state.
        checkScanState();
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
        // Paired with onEventEnd in onPause.
        StatisticsManager.INSTANCE.onEventStart(StringDecoder.decode(""));
        setupAd();
    }
    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.INSTANCE.onEventEnd(StringDecoder.decode(""));
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registration here is paired with the unregister in onDestroyView, so a recreated view
        // registers only once at a time.
        EventBus.getDefault().register(this);
        initViewModel();
        initListener();
        setupNews();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



    public void setupAd() {
        NewsTabView newsTabView = newsTabView();
        if (newsTabView != null) {
            newsTabView.showAd();
        }
        // Loads a native ad only into a visible container.
        if (adContainer().getVisibility() == View.VISIBLE) {
            adContainer().post(this::setupAdLambda);
        }
    }

    public void setupNews() {
        NewsTabView newsTabView = newsTabView();
        if (newsTabView == null) {
            return;
        }
        ConfigManager manager = ConfigManager.INSTANCE;
        // The tab is set up only when both the global switch and the info_tab flag equal 1;
        // otherwise it is hidden.
        if (manager.getAppConfig().getTotalOpen() && manager.getAppConfig().getSwitch().getInfo_tab() == 1) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            // Uses the child fragment manager so the tab's pages stay inside this fragment's
            // lifecycle.
            newsTabView.setup(childFragmentManager);
            nestedScrollView2().post(()->
                    setupNewsLambda(newsTabView, this));

        } else {
            newsTabView.setVisibility(View.GONE);
        }
    }


    public final CleanViewModel getViewModel() {
        return (CleanViewModel) viewModel$delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
    }
}
