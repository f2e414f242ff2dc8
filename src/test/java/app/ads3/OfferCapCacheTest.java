package app.ads3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import ad.bidding2.ImpressionTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An offer's daily show cap stops it once reached, and the count outlives the process. */
@RunWith(RobolectricTestRunner.class)
public class OfferCapCacheTest {

    @Test
    public void offerStopsOnceItsShowCapIsReached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImpressionTracker offer = new ImpressionTracker();
        offer.placementId = "offer_cap";
        // two shows a day, no pacing
        offer.retryAttempts = 2;
        offer.startTime = 0;

        OfferCapCache caps = OfferCapCache.getInstance(app);
        assertFalse(caps.isCapReached(offer));
        caps.recordShow(offer);
        assertFalse("one show of two", caps.isCapReached(offer));
        caps.recordShow(offer);
        assertTrue("cap reached after the second show", caps.isCapReached(offer));

        // the shows are stored: a new process reads them back and still refuses the offer
        boolean stored = false;
        for (int i = 0; i < 100 && !stored; i++) {
            Thread.sleep(50);
            OfferCapCache.instance = null;
            stored = OfferCapCache.getInstance(app).isCapReached(offer);
        }
        assertTrue(stored);
    }
}
