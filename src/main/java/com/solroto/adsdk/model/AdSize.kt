/*
 * Width, height and scale for an ad; by default it fills the parent's width, wraps its content's
 * height and uses scale 1.
 */
package com.solroto.adsdk.model

import android.view.ViewGroup

data class AdSize(
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val scale: Float = 1f
) {
    companion object {
        /**
         * JvmStatic lets Java call AdSize.width(w) without Companion; height and scale keep their
         * defaults.
         */
        @JvmStatic
        fun width(width: Int): AdSize {
            return AdSize(width)
        }
    }
}
