/*
 * Runs the ad flows through the real screens and MadStrategyProvider, recognising each placeholder
 * ad by its "X" close view. useConfig puts an AppConfig into both ConfigManager's cache and its
 * live field. defaultConfig then undoes that after every test, together with the ad caches, the
 * userClickProtocol flag and the stored interaction placement. settle alternates main-looper
 * idling with short real sleeps, so callbacks posted from other threads reach the UI. The two
 * interaction-ad tests share interactionAdConfig, which sets the placement and its timing and
 * resets the day's show history.
 */
package com.solroto.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.event.AdActionListener;
import ad.provider.AdCache;
import ad.provider.MadStrategyProvider;

import ads.listener.AppInteractionAdManager;

import app.coin.RewardVideoCallback;
import app.core2.CacheStore;

import cn.solroto.config.ConfigManager;
import cn.solroto.config.model.AppConfig;

import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;
import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;
import com.solroto.app.R;
import com.solroto.app.ui.flash.FlashActivity;
import com.solroto.app.ui.main.MainActivity;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.config2.KvStore;

/** The ad mediation flows as the screens run them: MadStrategyProvider over the GDT stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
    }

    /** The app config as the config backend hands it over (kept in ConfigManager's cache, as after a fetch). */
    private static void useConfig(AppConfig config) {
        // Cached as JSON under "getAppConfig" and also set directly, so a read from the cache and
        // the in-memory config agree.
        ConfigManager.INSTANCE.getCache().encode("getAppConfig", ConfigManager.INSTANCE.getGson().toJson(config));
        ConfigManager.INSTANCE.setAppConfig(config);
    }

    @After
    public void defaultConfig() {
        // static state lives on between tests in this sandbox
        ConfigManager.INSTANCE.getCache().edit().remove("getAppConfig").commit();
        ConfigManager.INSTANCE.setAppConfig(new AppConfig());
        AdCache.layerCache.clear();
        AdCache.adInfoCache.clear();
        // Resets userClickProtocol to false through its property delegate, undoing the splash
        // test's setting.
        CacheStore.userClickProtocol.setValue(CacheStore.instance, CacheStore.delegates[2], false);
        // Removes the interaction placement that interactionAdConfig writes into the KvStore MMKV
        // store.
        MMKV.mmkvWithID(KvStore.storeId, 2).edit()
                .remove(RuntimeEnvironment.getApplication().getString(R.string.interation_ad_native)).commit();
    }

    /**
     * Six rounds of idling plus a 20 ms sleep, about 120 ms of real time, so work finished on
     * background threads gets posted and then run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The X on the placeholder ad (the stand-in's close button) inside root, or null. */
    private static View closeButton(View root) {
        // Depth-first search that returns the first TextView reading exactly "X".
        if (root instanceof TextView && "X".contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = closeButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The X of a full-screen placeholder ad laid over the activity's content, or null. */
    private static View fullScreenAdClose(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The full-screen ad is taken to be the last child added over the content; with a single
        // child only the activity's own layout is there, so null is returned.
        return content.getChildCount() > 1 ? closeButton(content.getChildAt(content.getChildCount() - 1)) : null;
    }

    @Test
    public void splashAdShowsInTheFlashContainerAndItsCloseLeadsToMain() throws Exception {
        // Sets userClickProtocol true before the flash screen starts; defaultConfig resets it
        // afterwards.
        CacheStore.userClickProtocol.setValue(CacheStore.instance, CacheStore.delegates[2], true);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        FrameLayout container = flash.findViewById(R.id.ad_container);
        Intent next = null;
        boolean shown = false;
        // Up to 300 rounds. Each round settles and, if the ad's X is shown, checks that nothing
        // has started yet and closes the ad. It then advances 2.5 s so the flash screen's delayed
        // start of the next activity can fire.
        for (int i = 0; i < 300 && next == null; i++) {
            settle();
            View close = closeButton(container);
            if (close != null) {
                shown = true;
                assertNull("the splash waits while its ad is on screen", shadowOf(flash).peekNextStartedActivity());
                close.performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            next = shadowOf(flash).getNextStartedActivity();
        }
        assertTrue("a placeholder ad filled the splash container", shown);
        assertNotNull("closing the ad goes on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rewardVideoRewardsOnlyAfterTheRewardCallback() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicReference<Boolean> rewardedWhenClosed = new AtomicReference<>();
        MadStrategyProvider.preloadAd(main.getString(R.string.ad_home_reward_video), new AdSize(), AdType.REWARD_VIDEO,
                new AdActionListener() {
                    @Override
                    public void onAdLoad(AdInfo adInfo) {
                        // Shows the ad as soon as it loads, so after settle the full-screen ad is
                        // on screen.
                        adInfo.showAd();
                    }

                    @Override
                    public void onHideAd(AdInfo adInfo) {
                        // Records isRewarded when the ad is hidden; a null reference means no hide
                        // has happened yet.
                        rewardedWhenClosed.set(adInfo.isRewarded());
                    }
                });
        settle();
        View close = fullScreenAdClose(main);
        assertNotNull("the reward video is on screen", close);
        assertNull("no result before the video ends", rewardedWhenClosed.get());
        close.performClick();
        settle();
        // By the time the ad is hidden, isRewarded must be TRUE.
        assertEquals(Boolean.TRUE, rewardedWhenClosed.get());
    }

    @Test
    public void nativeAdFillsTheExitDialogContainer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on MainActivity opens its exit dialog, whose ad container must hold a placeholder
        // ad with its X.
        main.onBackPressed();
        settle();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        FrameLayout container = exit.findViewById(R.id.exit_ad_container);
        assertTrue(container.getChildCount() > 0 && closeButton(container) != null);
    }

    @Test
    public void loadFailureReachesTheRewardCallersFailCallback() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Uses an AppConfig built with false as its first argument; under this config the reward
        // load must fail.
        useConfig(new AppConfig(false, new AppConfig.Switch(), new AppConfig.HomeInsertAd(), new AppConfig.BaiduAd()));
        AtomicReference<Object> result = new AtomicReference<>();
        // RewardVideoCallback reports through the wrapped Continuation, whose resumeWith stores
        // the result here.
        MadStrategyProvider.preloadAd(RuntimeEnvironment.getApplication().getString(R.string.ad_home_reward_video), new AdSize(), AdType.REWARD_VIDEO, new RewardVideoCallback(
                new Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object o) {
                        result.set(o);
                    }
                }));
        settle();
        // A failed load resumes the caller with 0.0 and shows a toast.
        assertEquals(0.0d, result.get());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** The stored placement config lists the interaction placement as an interstitial; a new day: none shown yet. */
    private static void interactionAdConfig() {
        String placement = RuntimeEnvironment.getApplication().getString(R.string.interation_ad_native);
        // Stores an INTERACTION layer for the placement, with the two 60000 ms values and a single
        // code id whose first field is empty and whose second is the placement name.
        MMKV.mmkvWithID(KvStore.storeId, 2).encode(placement, AdCache.gson.toJson(new AdLayerModel(placement, 60000L,
                60000L, AdType.INTERACTION, Collections.singletonList(new AdCodeIdModel("", placement)))));
        // HomeInsertAd(5, 30, 2), read against the interval test below: the first ad by 5 s, the
        // next 30 s after a close, and no more than 2 in a day.
        useConfig(new AppConfig(true, new AppConfig.Switch(), new AppConfig.HomeInsertAd(5, 30, 2),
                new AppConfig.BaiduAd()));
        // A lastShowTime of 0 puts the last show far in the past, so the day starts with no ads
        // shown.
        AppInteractionAdManager.store.encode("lastShowTime", 0L);
    }

    @Test
    public void interactionAdWaitsWhileTheAppIsInTheBackground() throws Exception {
        interactionAdConfig();
        // the user leaves the app at once: the start's foreground tracker sees it in the background
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertNull(fullScreenAdClose(main));
        assertEquals(0, AppInteractionAdManager.INSTANCE.getShowCount());
    }

    @Test
    public void interactionAdKeepsItsIntervalAndDailyCap() throws Exception {
        interactionAdConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first ad appears by t = 5 s, and the show count becomes 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        View close = fullScreenAdClose(main);
        assertNotNull("first ad after first_show", close);
        assertEquals(1, AppInteractionAdManager.INSTANCE.getShowCount());
        close.performClick();
        // 29 s after the close is one second short of the 30 s interval, so no ad is shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        settle();
        assertNull("not before the interval", fullScreenAdClose(main));
        // One more second reaches the 30 s interval, and the second ad brings the count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        close = fullScreenAdClose(main);
        assertNotNull("next ad after the interval", close);
        assertEquals(2, AppInteractionAdManager.INSTANCE.getShowCount());
        close.performClick();
        // Another 120 s passes with no third ad, because 2 is the daily cap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        settle();
        assertNull("the daily cap stops it", fullScreenAdClose(main));
        assertFalse(AppInteractionAdManager.INSTANCE.getShowCount() > 2);
    }
}
