/*
 * Suspending wrapper that runs TrackRegister.registerBecauseATID for callers here.
 */
package app.net

import track.TrackRegister

suspend fun updateATID() {
    TrackRegister.registerBecauseATID()
}
