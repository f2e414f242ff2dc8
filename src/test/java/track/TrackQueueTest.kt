/*
 * Tracks two events while the tracking server is unreachable and checks that they stay in the
 * Room-backed queue. It then starts TrackConfigServer and checks that they go out in one batch of
 * two and leave the queue. queued polls the queue's count on the IO dispatcher until it matches,
 * because storing and sending happen in the background. TrackReport.waitFor("timing") is awaited
 * before each check so that a report attempt has run, and stopServer shuts the server down after
 * the test.
 */
package track

import app.net.TrackHelper
import cn.solroto.api.model.TrackEventParam
import db.helper.TrackEventStubDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.TrackConfigServer

@RunWith(RobolectricTestRunner::class)
class TrackQueueTest {

    @After
    fun stopServer() {
        TrackConfigServer.stop()
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and returns the last count, so a mismatch
     * shows its actual number in the assert.
     */
    private fun queued(expected: Int): Int = runBlocking(Dispatchers.IO) {
        var count = TrackEventStubDBHelper.count()
        var tries = 0
        while (count != expected && tries++ < 100) {
            Thread.sleep(50)
            count = TrackEventStubDBHelper.count()
        }
        count
    }

    @Test
    fun eventsTrackedOfflineAreKeptAndSentInOneBatch() {
        // the tracking backend is not up yet: its address points at a port where nothing answers
        System.setProperty(TrackConfigServer.TRACK_PROPERTY, "http://127.0.0.1:18881/")
        // a fresh install: the queue (one database per JVM here) holds no events of earlier tests
        runBlocking(Dispatchers.IO) { TrackEventStubDBHelper.deleteList(TrackEventStubDBHelper.take(1000)) }
        // Two distinct actions, so the server can later be checked for both.
        TrackHelper.trackEvent(TrackEventParam("page", "show", "wheel", null, null))
        TrackHelper.trackEvent(TrackEventParam("page", "click", "wheel", null, null))
        assertEquals("both events wait in the Room queue", 2, queued(2))
        runBlocking(Dispatchers.IO) { TrackReport.waitFor("timing") }
        assertEquals("offline: nothing leaves the queue", 2, queued(2))

        // Same port the property pointed at, so the queued events now find a server.
        TrackConfigServer.start(18881)
        runBlocking(Dispatchers.IO) { TrackReport.waitFor("timing") }
        assertEquals(listOf(2), TrackConfigServer.get().batchSizes())
        // Sorting drops the order within the batch from the check; only both actions arriving
        // matters.
        assertEquals(listOf("click", "show"), TrackConfigServer.get().events().map { it.get("action").asString }.sorted())
        assertEquals("sent events leave the queue", 0, queued(0))
    }
}
