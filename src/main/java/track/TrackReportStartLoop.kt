/*
 * Runs an endless suspend loop that waits TrackReport's delay each pass, counts screen-off passes
 * in TrackReport.count, and calls waitFor("timing") on every interactive pass or once the count
 * reaches 60.
 */
package track

import android.content.Context
import android.os.PowerManager
import app.net.Logger
import app.net.ApiClient
import kotlinx.coroutines.delay

internal object TrackReportStartLoop {
    suspend fun loop() {
        while (true) {
            delay(TrackReport.getDelayMillis())
            val tr = TrackReport
            val context = ApiClient.instance.context
            val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            var isInteractive = false
            // Without a PowerManager the device counts as non-interactive.
            if (pm != null) {
                isInteractive = pm.isScreenOn || pm.isInteractive
            }
            if (!isInteractive) {
                ++TrackReport.count
            }
            // With the screen off, the count going from 59 to 60 triggers a report, and the next
            // step then resets it to 0.
            val shouldReport = isInteractive || TrackReport.count >= 60
            if (TrackReport.count >= 60) {
                // keep the screen-off counter within one reporting period
                TrackReport.count = TrackReport.count % 60
            }
            Logger.d("in loop, shouldReport = $shouldReport, screenOn = $isInteractive, checkDelayCount = 60, mCount = ${TrackReport.count}")

            if (shouldReport) {
                tr.waitFor("timing")
            }
        }
    }
}
