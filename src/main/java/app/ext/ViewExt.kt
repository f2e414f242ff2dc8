/*
 * Each function passes its receiver as the first argument to a Java helper and returns that
 * helper's result unchanged.
 */
package app.ext

import android.text.Spannable
import android.view.View
import android.widget.FrameLayout
import ads.config.AdUtils
import app.net.JunkSizeUtils
import app.prilemex.AdContainerLoader
import app.text6.SpanUtils
import com.solroto.adsdk.model.AdSize

/**
 * Kotlin extension forms of the app's Java helpers, as the work2 Kotlin screens call them.
 */
fun View.setClickListener(l: (View) -> Unit) = JunkSizeUtils.setClickListener(this, l)

fun Spannable.setColorSpan(spanText: String, color: Int): Spannable = SpanUtils.setColorSpan(this, spanText, color)

fun Spannable.setSizeSpan(spanText: String, sizeFactor: Float): Spannable = SpanUtils.setSizeSpan(this, spanText, sizeFactor)

/**
 * orZero, intOrZero() and the intOrZero property are three spellings of the same AdUtils.intOrZero
 * call on a nullable Int.
 */
fun Int?.orZero(): Int = AdUtils.intOrZero(this)

fun Int?.intOrZero(): Int = AdUtils.intOrZero(this)

val Int?.intOrZero: Int get() = AdUtils.intOrZero(this)

fun FrameLayout.loadIntoContainer(scene: Int, adSize: AdSize) = AdContainerLoader.loadIntoContainer(this, scene, adSize)
