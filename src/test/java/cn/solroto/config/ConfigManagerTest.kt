/*
 * Runs ConfigManager against a stub config server that is started once on a fixed port for the
 * whole class. update() forces a fetch and blocks up to 10 s for its callback, returning false
 * when the callback never comes. The tests check that the info tab follows the server's switch,
 * that a fetched config is served from cache until CACHE_DURATION has passed, and that an expired
 * cache brings one background fetch. They also check that an empty device id prevents any fetch.
 * Each test first stores the device id in ApiClient's MMKV.
 */
package cn.solroto.config

import app.net.ApiClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.TrackConfigServer

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Fetch counts carry across tests, so the tests compare counts before and after rather
            // than absolute numbers.
            TrackConfigServer.start(18732)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            TrackConfigServer.stop()
        }
    }

    private fun update(): Boolean {
        val done = CountDownLatch(1)
        // Passing true fetches even within the cache hour: infoTabFollowsTheServersSwitch sees the
        // second switch value at once.
        ConfigManager.updateAppConfig(true) { done.countDown() }
        // await gives false on timeout; withoutADeviceIdNothingIsFetched relies on that.
        return done.await(10, TimeUnit.SECONDS)
    }

    @Test
    fun infoTabFollowsTheServersSwitch() {
        ApiClient.instance.mmkv.encode("deviceId", "device-1")
        // The server keys its switches and fetch counts by this config code.
        val code = RuntimeEnvironment.getApplication().getString(R.string.CONFIG_CODE)
        TrackConfigServer.get().setSwitch(code, "info_tab", 1)
        assertTrue(update())
        assertTrue(ConfigManager.enableInfoTab())
        TrackConfigServer.get().setSwitch(code, "info_tab", 0)
        assertTrue(update())
        assertFalse(ConfigManager.enableInfoTab())
    }

    @Test
    fun aFetchedConfigIsKeptForItsHour() {
        ApiClient.instance.mmkv.encode("deviceId", "device-1")
        val code = RuntimeEnvironment.getApplication().getString(R.string.CONFIG_CODE)
        assertTrue(update())
        val fetches = TrackConfigServer.get().configFetches(code)
        val cached = CountDownLatch(1)
        ConfigManager.updateAppConfig { cached.countDown() }
        assertTrue(cached.await(10, TimeUnit.SECONDS))
        // The count is unchanged, so the callback came from the cached config.
        assertEquals(fetches, TrackConfigServer.get().configFetches(code))
        // an hour later the cached config is served and fetched again in the background
        ConfigManager.lastCacheTime -= ConfigManager.CACHE_DURATION
        ConfigManager.updateAppConfig()
        // Up to 200 rounds of 50 ms (about 10 s), stopping at the first new fetch.
        for (i in 0 until 200) {
            if (TrackConfigServer.get().configFetches(code) > fetches) break
            Thread.sleep(50)
        }
        // Exactly one new fetch for the expired cache.
        assertEquals(fetches + 1, TrackConfigServer.get().configFetches(code))
    }

    @Test
    fun withoutADeviceIdNothingIsFetched() {
        ApiClient.instance.mmkv.encode("deviceId", "")
        val code = RuntimeEnvironment.getApplication().getString(R.string.CONFIG_CODE)
        // a fetch the start launched with an earlier test's device id may still land: wait until none does
        var before: Int
        // Repeats until the count stays the same across a full second.
        do {
            before = TrackConfigServer.get().configFetches(code)
            Thread.sleep(1000)
        } while (before != TrackConfigServer.get().configFetches(code))
        // The callback never runs without a device id, and the unchanged count shows that no
        // request went out.
        assertFalse(update())
        assertEquals(before, TrackConfigServer.get().configFetches(code))
    }
}
