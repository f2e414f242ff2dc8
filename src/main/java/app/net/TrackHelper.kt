/*
 * Sends app lifecycle events to the track collector. initTrack runs at startup: it starts the
 * report loop, reports the current foreground state, then registers a ForegroundTracker with
 * ActivityMonitor so later changes and resumes are reported. The tracker shares appStartTime and
 * lastPageShowTime with the object, using the first to time foreground sessions and the second to
 * limit page-show events.
 */
package app.net

import android.app.Activity
import app.net2.AppUtils
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import track.TrackCollect
import track.TrackRegister
import track.TrackReport
import track.TrackReportStartLoop

object TrackHelper {
    // Java and Kotlin callers reach the object as TrackHelper.instance too.
    @JvmField
    val instance = this

    val scope = AppUtils.createCoroutineScope(Dispatchers.IO)

    var appStartTime = System.currentTimeMillis()
    var lastPageShowTime = 0L

    suspend fun initTrack(activityClass: Class<out Activity>, isDebug: Boolean) {
        TrackRegister.isDebug = isDebug
        // Start the background report job
        TrackReport.scope.launch { TrackReportStartLoop.loop() }
        val tracker = ForegroundTracker(activityClass)
        val monitor = ActivityMonitor.instance
        // Report the current state once, then keep listening
        tracker.onStateChanged(!monitor.isBackground)
        monitor.listeners.add(tracker)
        TrackRegister.register("first")
        trackEvent(TrackEventParam.ping())
    }

    fun trackEvent(param: TrackEventParam) {
        TrackCollect.launchCollect(param)
    }

    class ForegroundTracker(private val activityClass: Class<out Activity>) : ResumeListener {

        override fun onStateChanged(isForeground: Boolean) {
            L.d("isForeground = $isForeground")
            val activity = ActivityMonitor.instance.activities.lastOrNull()
            val activityName = activity?.javaClass?.simpleName
            if (isForeground) {
                appStartTime = System.currentTimeMillis()
                TrackCollect.launchCollect(TrackEventParam.appStart(activityName))
            } else {
                // Duration is the time since the last appStart, e.g. foreground at 12000 ms and
                // background at 17000 ms give 5000.
                val duration: Long = if (appStartTime == 0L) {
                    0L
                } else {
                    System.currentTimeMillis() - appStartTime
                }
                TrackCollect.launchCollect(
                    TrackEventParam.appStop(
                        activityName = activityName,
                        duration = duration
                    )
                )
            }
        }

        override fun onActivityResumed(activity: Activity) {
            scope.launch { TrackRegister.register("resume") }
            // Page-show fires only for the given activity class and at most once per 60 s: resumes
            // at 0 s, 30 s and 90 s after a first report yield events at 0 s and 90 s only.
            if (activity::class.java == activityClass) {
                val current = System.currentTimeMillis()
                if (current - lastPageShowTime > 60 * 1000) {
                    lastPageShowTime = current
                    TrackCollect.launchCollect(TrackEventParam.pageShow())
                }
            }
        }

    }
}
