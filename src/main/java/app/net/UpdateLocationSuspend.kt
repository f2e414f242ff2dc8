/*
 * Suspending wrapper that runs TrackRegister.registerBecauseLocation for callers here.
 */
package app.net

import track.TrackRegister

suspend fun updateLocation() {
    TrackRegister.registerBecauseLocation()
}
