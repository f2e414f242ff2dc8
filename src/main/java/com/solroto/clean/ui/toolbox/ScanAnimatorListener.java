package com.solroto.clean.ui.toolbox;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the looping scan animation of WiFiSecurityMeasureFragment; it holds no state, the
 * screen ends the animation itself when it leaves.
 */
public final class ScanAnimatorListener extends AnimatorListenerAdapter {
}
