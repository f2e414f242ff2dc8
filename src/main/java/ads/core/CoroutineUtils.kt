/*
 * Collects unrelated helpers on one singleton: list builders, hand-written coroutine plumbing that
 * starts, intercepts, resumes and completes continuations, IP and host-name canonicalisation, and
 * ad-related media and resource lookups. The file-level suppression lets this code compile against
 * internal members of kotlinx.coroutines and okhttp. Host text flows from toCanonicalHost into
 * parseIpv6 and back out as compressed hex, while a media URL flows from getMediaDuration into
 * formatDuration. Coroutine results travel as untyped values and are converted between
 * Result.Failure and CompletedExceptionally by toFailure, unwrapResult and mapResult. The mutable
 * json field is the only shared state, and no method here reads or writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package ads.core

import android.content.Context
import android.media.MediaPlayer
import ad.bidding2.AdRequestInfo
import ads.util.SdkUtils
import app.text.TextBuilder
import openid.OpenIdSource
import kotlin.Result
import kotlin.Unit
import kotlin.collections.EmptyList
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Function1
import kotlin.Function2
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import okhttp3.internal.parseHexDigit
import okio.Buffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.CompletedExceptionally

import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Collections
import java.util.Locale

import kotlin.math.abs

import org.json.JSONObject

object CoroutineUtils : OpenIdSource {
    /**
     * Starts as null; because it is a var on a singleton, any assignment is seen by every caller
     * in the process.
     */
    var json: JSONObject? = null

    /**
     * An empty list gives -1, so loops of the form 0..lastIndex run zero times.
     */
    fun <T> lastIndex(list: List<T>): Int {
        return list.size - 1
    }

    /**
     * Only widths 1 and 4 pick the install label; every other width falls through to the
     * learn-more label. Both are looked up by resource name, not by a compiled R id.
     */
    fun ctaStringResId(context: Context, info: AdRequestInfo<*>): Int {
        if (info.width == 1 || info.width == 4) {
            return SdkUtils.getAnythinkResId(context, "myoffer_cta_install_now", "string")
        }
        return SdkUtils.getAnythinkResId(context, "myoffer_cta_learn_more", "string")
    }

    /**
     * Appends |len1 - len| spaces to s whatever the order of lengths, so ("ab", "abcd") gives "ab
     * " and ("abcd", "ab") gives "abcd  ".
     */
    fun padWithSpaces(s: String, s1: String): String {
        val len = s.length
        val len1 = s1.length
        if (len == len1) return s
        val diff = abs(len1 - len)
        val sb = StringBuilder(s)
        for (i in 0 until diff) {
            sb.append(" ")
        }
        return sb.toString()
    }

    /**
     * An empty list gives false; an empty string in the list matches any s, because every string
     * contains "".
     */
    fun containsAny(list: List<String>, s: String): Boolean {
        return list.any { s.contains(it) }
    }

    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
        return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
    }

    /**
     * A SuspendLambda builds its own state machine through create. Any other function gets a
     * two-state wrapper: label 0 runs the block and label 1 hands back the value it was resumed
     * with. Resuming it a third time throws.
     */
    fun <R, T> createCoroutine(block: Function2<R, Continuation<T>, Any?>, receiver: R, completion: Continuation<T>): Continuation<Unit> {
        return if (block is SuspendLambda) {
            val cc = completion as Continuation<Any?>
            block.create(receiver, cc)
        } else {
            val context = completion.context
            // The restricted base class is used only when the completion's context is
            // EmptyCoroutineContext, which that base class requires; any other context needs
            // ContinuationImpl so it can carry that context.
            if (context === EmptyCoroutineContext) {
                object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        when (label) {
                            0 -> {
                                label = 1
                                // Rethrows a failure passed to the very first resume before the
                                // block runs.
                                result.getOrThrow()
                                return block(receiver, this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                // Rethrows a failure from the block's own suspension; otherwise
                                // that value becomes this continuation's result.
                                result.getOrThrow()
                                return result.getOrThrow()
                            }
                            else -> throw IllegalStateException("This coroutine had already completed")
                        }
                    }
                } as Continuation<Unit>
            } else {
                object : ContinuationImpl(completion as Continuation<Any?>, context) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                return block(receiver, this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                                return result.getOrThrow()
                            }
                            else -> throw IllegalStateException("This coroutine had already completed")
                        }
                    }
                } as Continuation<Unit>
            }
        }
    }

    /**
     * Throws without a message, so callers get no detail beyond the exception type.
     */
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Returns the boxed failure as Any so it can stand in wherever an untyped Result value is
     * passed around, as in resumeCoroutine.
     */
    fun toFailure(exception: Throwable): Any {
        return Result.Failure(exception)
    }

    /**
     * Parses s[start, end) into 16 bytes, or returns null on bad input. k is the next byte to
     * write, compress is the byte index just after "::", and group is where the current group's
     * text starts. For "1::2": "1" fills bytes 0–1, so k=2. "::" makes k=4 and compress=4, and "2"
     * fills bytes 4–5, so k=6. The zero fill then moves bytes 4–5 to 14–15.
     */
    fun parseIpv6(s: String, start: Int, end: Int): InetAddress? {
        val address = ByteArray(16)
        var i = start
        var k = 0
        var compress = -1
        var group = -1
        while (i < end) {
            if (k == address.size) {
                return null
            } // Too many groups. To prevent ArrayIndexOutOfBoundsException.
            // Read a delimiter.
            if (i + 2 <= end && s.regionMatches(i, "::", 0, 2)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) {
                    return null
                } // Multiple "::" delimiters are not allowed.
                // The "::" itself counts as at least one zero group: bytes k..k+1 stay zero
                // because the array starts zeroed.
                k += 2
                compress = k
                if (i + 2 == end) {
                    break
                } // Trailing "::" with nothing after it.
                group = i + 2
            } else {
                // Only the first group may appear without a leading delimiter.
                if (k != 0) {
                    if (s.regionMatches(i, ":", 0, 1)) {
                        // Group separator ":" delimiter.
                        i++
                    } else if (s.regionMatches(i, ".", 0, 1)) {
                        // A '.' means the last group read starts a dotted IPv4 address in the final 32 bits.
                        val addressOffset = k - 2
                        var j = addressOffset
                        var ipv4Read = false
                        ipv4@ while (true) {
                            if (group >= end) {
                                ipv4Read = j == addressOffset + 4 // Too few octets otherwise.
                                break
                            }
                            if (j == address.size) {
                                break
                            } // Too many octets.
                            // Read a delimiter.
                            if (j != addressOffset) {
                                if (s[group] != '.') {
                                    break
                                } // Wrong delimiter.
                                group++
                            }
                            // Read 1 or more decimal digits for the current group.
                            var value = 0
                            var digit = group
                            while (digit < end) {
                                val c = s[digit]
                                if (c !in '0'..'9') break
                                if (value == 0 && group != digit) {
                                    break@ipv4
                                } // Reject unnecessary leading '0's.
                                value = value * 10 + (c - '0')
                                if (value > 255) {
                                    break@ipv4
                                } // Value out of range.
                                digit++
                            }
                            if (digit - group == 0) {
                                break
                            } // No digits.
                            address[j++] = value.toByte()
                            group = digit
                        }
                        if (!ipv4Read) {
                            return null
                        }
                        // After the dotted part the loop stops: a valid dotted part always ends
                        // the input, because it must reach end to set ipv4Read.
                        k += 2 // We've successfully read an IPv4 address.
                        break // We just consumed the last of the input. There must be no trailing data.
                    } else {
                        return null
                    } // Wrong delimiter.
                }
                group = i
            }
            i = group

            // Read a group, one to four hex digits.
            var value = 0
            // Reads hex digits until a non-hex character; a run longer than four digits is
            // rejected just below, so overflow in value never reaches the result.
            while (i < end) {
                val hexDigit = s[i].parseHexDigit()
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - group
            if (groupLength == 0 || groupLength > 4) {
                // Group with zero or more than four hex digits.
                return null
            }

            // We've successfully read a group. Assign its value to our byte array.
            address[k++] = ((value ushr 8) and 0xff).toByte()
            address[k++] = (value and 0xff).toByte()
        }

        // All done. Now we need to check that the input was valid.
        if (k != address.size) {
            // The k - compress bytes written after "::" are shifted to the end and the gap is
            // zeroed. In the "1::2" case that is 2 bytes, copied to index 14, and then bytes 4–13
            // are filled with zero.
            if (compress == -1) return null // Address did not have '::' to indicate zeros were elided.
            System.arraycopy(address, compress, address, address.size - (k - compress), k - compress) // Expand implicit zeros.
            Arrays.fill(address, compress, compress + (address.size - k), 0.toByte())
        }

        // For an IPv4-mapped address (::ffff:a.b.c.d), InetAddress.getByAddress returns a 4-byte
        // Inet4Address; toCanonicalHost relies on this.
        return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun getMediaDuration(s: String): String {
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setDataSource(s)
            mediaPlayer.prepare()
            val duration = mediaPlayer.duration
            formatDuration(duration.toLong())
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            mediaPlayer.release()
        }
    }

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        // Only ContinuationImpl instances are routed through their dispatcher's interceptor; any
        // other continuation is returned unchanged.
        return ((continuation as? ContinuationImpl)?.intercepted() ?: continuation) as Continuation<T>
    }

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> {
        // An empty call returns the shared EmptyList.
        return if (elements.size > 0) elements.asList() else EmptyList
    }

    @JvmStatic
    fun <T> singletonList(o: T): List<T> {
        return Collections.singletonList(o)
    }

    fun <T> listOfNotNull(vararg elements: T?): List<T> {
        // Nulls are dropped into a new ArrayList, so an all-null or empty call gives an empty
        // mutable list.
        return elements.filterNotNullTo(ArrayList())
    }

    fun <T> mutableListOf(vararg elements: T): MutableList<T> {
        return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
    }

    fun <T> unwrapResult(result: Any?, continuation: Continuation<T>): Any? {
        // Turns the coroutines library's exceptional state into a Result.Failure; any other state,
        // including null, passes through as the success value.
        return if (result is CompletedExceptionally) toFailure(result.cause) else result
    }

    /**
     * Zero elements give the shared EmptyList and one element gives an immutable single-element
     * copy. Two or more return the same list instance, not a copy.
     */
    fun <T> compactList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> EmptyList
            1 -> singletonList(list[0])
            else -> list
        }
    }

    /**
     * Takes the task's state once, converts it into a Result, and resumes the continuation. When
     * mode is true it resumes inline on the current thread instead of dispatching.
     */
    fun <T> resumeCoroutine(delegate: DispatchedTask<in T>, continuation: Continuation<in T>, mode: Boolean) {
        val state = delegate.takeState()
        val exception = delegate.getExceptionalResult(state)
        val result = if (exception != null) toFailure(exception) else delegate.getSuccessfulResult(state)
        when {
            mode -> {
                // When mode is true, the continuation must be a DispatchedContinuation, or this cast throws.
                val dc = continuation as DispatchedContinuation<T>
                val continuation = dc.continuation
                val value = dc.countOrElement
                val context = continuation.context
                // Installs the inner continuation's thread-context elements for the length of the
                // inline resume. NO_THREAD_ELEMENTS means there are none, so no undispatched
                // completion is looked up.
                val oldValue = updateThreadContext(context, value)
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
                try {
                    dc.continuation.resumeWith(Result(result))
                } finally {
                    // The saved context is restored here unless an undispatched completion exists
                    // and clearThreadContext returns false, which leaves restoring to that
                    // coroutine.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            }
            else -> continuation.resumeWith(Result(result))
        }
    }

    /**
     * Hosts with a colon are parsed as IPv6, with or without brackets, and rewritten in the
     * compressed form of RFC 5952. Any other host is converted with IDN.toASCII. Unparsable input
     * gives null.
     */
    fun toCanonicalHost(host: String): String? {
        // If the host contains a colon, treat it as an IPv6 address literal.
        if (host.contains(":")) {
            val inetAddress =
                if (host.startsWith("[") && host.endsWith("]")) {
                    parseIpv6(host, 1, host.length - 1)
                } else {
                    parseIpv6(host, 0, host.length)
                }
                ?: return null
            val address = inetAddress.address
            if (address.size == 16) {
                // Find the longest run of zero groups that is at least two groups long.
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val currentRunOffset = i
                    // i stays even, so address[i + 1] is at most index 15.
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    // A run must span at least two groups (4 bytes). The strict > keeps the first
                    // of equal runs: in 2001:db8:0:0:1:0:0:1 the run at offset 4 wins, giving
                    // "2001:db8::1:0:0:1".
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    // Skips the non-zero group that ended the run, or moves past the end.
                    i += 2
                }
                // Write the groups in hex, replacing the longest zero run with "::".
                val result = Buffer()
                i = 0
                while (i < address.size) {
                    if (i == longestRunOffset) {
                        // The preceding group wrote no trailing colon, so this ':' plus the next
                        // group's leading ':' form "::". A run reaching byte 16 has no following
                        // group and needs the second ':' added below.
                        result.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) result.writeByte(':'.code)
                    } else {
                        if (i > 0) result.writeByte(':'.code)
                        val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                        // Groups are written without leading zeros, so 0x00ab becomes "ab".
                        result.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }
                return result.readUtf8()
            }
            // An IPv4-mapped IPv6 literal comes back as a 4-byte address and is given in
            // dotted-decimal form.
            if (address.size == 4) return inetAddress.hostAddress
            throw AssertionError("Invalid IPv6 address: '$host'")
        }

        return try {
            // Locale.US keeps lowercasing the same on every device locale. IDN.toASCII throws
            // IllegalArgumentException for labels it rejects, and that becomes null below.
            val result = IDN.toASCII(host).lowercase(Locale.US)
            when {
                result.isEmpty() -> null
                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                result.any { it <= '\u001f' || it >= '\u007f' || " #%/:?@[\\]".indexOf(it) != -1 } -> null
                else -> result
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Runs the block directly with the scope coroutine as its continuation, with no dispatch. If
     * it suspends, the sentinel is returned. Otherwise the result completes the scope: a failure
     * is rethrown, a value is unboxed and returned, and waiting on children is reported as
     * suspension.
     */
    fun <T, R> runUninterceptedOrSuspend(delegate: ScopeCoroutine<in T>, r: R, block: Function2<R, Continuation<T>, Any?>): Any? {
        val result =
            try {
                @Suppress("UNCHECKED_CAST")
                block(r, delegate as Continuation<T>)
            } catch (e: Throwable) {
                // A throw from the block becomes a failure value, so it goes through makeCompletingOnce
                // like any other result.
                CompletedExceptionally(e, false)
            }
        if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
            val token = delegate.makeCompletingOnce(result)
            // COMPLETING_WAITING_CHILDREN means child jobs are still running, so the caller gets
            // COROUTINE_SUSPENDED and is resumed when they finish.
            if (token !== COMPLETING_WAITING_CHILDREN) {
                if (token is CompletedExceptionally) throw token.cause
                return token.unboxState()
            }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /**
     * l is milliseconds, rounded to whole seconds before splitting. For example, 125400 ms rounds
     * to 125 s, giving minute 2 and second 5. Each value below 10 gets an extra piece from
     * StringCodec.appendDecoded before it, and a further decoded piece is appended after each
     * value.
     */
    fun formatDuration(l: Long): String {
        val minute = Math.round(l / 1000.0) / 60L
        val second = Math.round(l / 1000.0) % 60L
        val minutePrefix = if (minute < 10L) StringCodec.appendDecoded("AQ==", TextBuilder.newBuilder("")) else ""
        val theM = StringCodec.appendDecoded("1Li2", StringBuilder().append(minutePrefix).append(minute))
        val secondPrefix = if (second < 10L) StringCodec.appendDecoded("AQ==", TextBuilder.newBuilder(theM)) else theM
        return StringCodec.appendDecoded("1pei", StringBuilder().append(secondPrefix).append(second))
    }

    fun <T> mapResult(result: Any?, transform: Function1<Throwable, Unit>?): Any? {
        // Anything that is not a Result.Failure, including null, gives a null exception and is
        // returned as it is.
        val exception = (result as? Result.Failure)?.exception
        return when {
            // A failed result becomes a ScreenUtil failure. A success is passed on as it is: the
            // coroutines library in use keeps no cancellation handler in the completed state.
            exception != null -> CompletedExceptionally(exception, false)
            else -> result
        }
    }

    /**
     * Returns true only for 1 or 2; every other value, including 0 and negatives, gives false.
     */
    fun isTerminalState(i: Int): Boolean {
        return (i == 1 || i == 2)
    }
}
