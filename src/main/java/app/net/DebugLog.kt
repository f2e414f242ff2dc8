package app.net

import android.util.Log

/** Debug log of the tracking queue (TrackEventStubDBHelper). */
fun debugLog(msg: String) {
    Log.d("__debug_track", msg)
}

fun tagLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
