package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import ad.bidding.AdCacheManager;
import ad.bidding.AdError2;
import ad.bidding.AdLoadTask;
import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BaseTask;
import ad.bidding2.AdOffer;
import ad.bidding2.BidUnit;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;
import ads.model.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AdServer;

/** One header-bidding round of a placement against the replacement ad server. */
@RunWith(RobolectricTestRunner.class)
public class HeadBiddingRoundTest {

    @After
    public void stopServer() {
        AdServer.stop();
    }

    private static AdOffer unit(String key) {
        AdOffer offer = new AdOffer();
        offer.unitKey = key;
        offer.unitId = "{}";
        offer.networkType = 66;
        offer.adType = 1;
        offer.appId = "com.anythink.network.adx.AdxATBannerAdapter";
        return offer;
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void roundRanksTheHighestBidFirstAndReportsWinAndLoss() throws Exception {
        AdServer.start(18840);
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().init(app, "app_hb", "key_hb");

        AdOffer low = unit("hb_low");
        AdOffer high = unit("hb_high");
        AdSettingResult setting = new AdSettingResult();
        setting.requestType = 2;
        setting.timeoutMillis = 8000;
        setting.cacheDuration = 8000;
        setting.maxFilledCount = 1;
        setting.offers = new ArrayList<>(Arrays.asList(low, high));
        AdSettingStore.getInstance(app).settings.put("placement_hb", setting);

        BaseAdHandler handler = new BaseAdHandler(app, "placement_hb") {
            @Override
            public BaseBidLoader createLoader(BaseTask task) {
                return null;
            }

            @Override
            public void onError(BaseTask task, AdError2 error) {
            }

            @Override
            public void onAdLoaded(BaseTask task) {
            }
        };
        BaseBidLoader loader = new BaseBidLoader(app) {
            @Override
            public void onError(AdError2 error) {
            }

            @Override
            public void onAllLoaded() {
            }

            @Override
            public void onUnitReady(AdLoader adLoader) {
            }

            @Override
            public void onUnitsExhausted() {
            }
        };
        loader.placementId = "placement_hb";
        loader.requestId = "request_hb";
        loader.requestConfig = setting;
        handler.loaders.put("request_hb", loader);
        BaseTask task = new BaseTask() {
        };

        // the placement's offer cache for this request, as the request's starter sets it up
        AdCacheManager.getInstance().putOffers("request_hb", "request_hb", setting, new ArrayList<AdOffer>());
        new AdLoadTask(handler, app, "placement_hb", "request_hb", setting, false,
                new ArrayList<>(setting.offers), null, task, new BidUnit()).run();

        assertTrue("the round's bids reach the placement's loader", waitFor(() -> loader.sortedUnits.size() == 2));
        assertEquals("one bid request for the round", 1, AdServer.hits("/v1/open/hb").size());
        // the server prices bids by their place in hb_list, so the second unit bids highest
        assertSame("the highest bid ranks first", high, loader.sortedUnits.get(0));
        assertTrue(high.price > low.price);
        // the winner's notice names the runner-up's bid as the second price (the loader may go on to the
        // next unit when the first fills nothing, and notify its win too)
        assertTrue("the winner's notice reaches the server", waitFor(() -> AdServer.hits("/win").stream()
                .anyMatch(hit -> hit.path.contains("hb_high") && hit.path.contains("second=" + low.price))));

        // a second round for the same units: each new bid only ties the one kept from the first
        // round, so the kept bids stay and the new ones are reported lost
        AdCacheManager.getInstance().putOffers("request_hb2", "request_hb2", setting, new ArrayList<AdOffer>());
        new AdLoadTask(handler, app, "placement_hb", "request_hb2", setting, false,
                new ArrayList<>(Arrays.asList(unit("hb_low"), unit("hb_high"))), null, task, new BidUnit()).run();
        assertTrue("loss notices reach the server", waitFor(() ->
                AdServer.hits("/loss").stream().filter(hit -> hit.path.contains("request_hb2")).count() == 2));
    }
}
