/*
 * Moves a progress bar toward 100 over the given time, updating it after each AdUtils.delay(30).
 */
package app.ads.util

import com.solroto.widget.MyProgressBar

suspend fun launcherAnimation(myProgressBar: MyProgressBar, time: Long = 5000) {
    val start = System.currentTimeMillis()
    AdUtils.delay(30)
    while (true) {
        // Elapsed time as a percentage of the span; for example, 2500 of 5000 gives 50.
        val progress = ((System.currentTimeMillis() - start) / time.toFloat() * 100).toInt()
        myProgressBar.setProgress(progress)
        if (progress >= 100) break
        AdUtils.delay(30)
    }
}
