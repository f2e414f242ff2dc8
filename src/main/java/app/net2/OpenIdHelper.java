/*
 * Static helpers that share no instance state: some turn ad loaders, offers and creatives into
 * flat event maps, some read the OUID through the OpenIdClient singleton, and others parse bounded
 * numeric system properties, adjust atomic request counters, track foreground listeners and handle
 * bytes. The ad map helpers all go through creativeToMap, so a null anywhere along that path gives
 * null rather than a map. The OUID lookup needs DispatcherKt.initialized to be set first and must
 * run off the main thread. It serialises on the shared client, so only one caller binds the
 * service at a time. The property readers run from the $default variants through
 * getSystemPropertyLong to getSystemProperty, and a value that will not parse or falls outside the
 * range throws instead of falling back.
 */
package app.net2;

import app.ad.loader.BaseAdLoader;
import app.ad.AdOffer;
import app.core2.ForegroundListener;
import app.core2.ForegroundTracker;
import app.ads.util.AdUtils;
import app.text.TextBuilder;
import app.util.StringDecoder;
import analytics.StatisticsManager;
import kotlin.jvm.internal.Intrinsics;
import ad.bidding2.AdRequestInfo;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import openid.OpenIdSource;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.UnsafeLazyImpl;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.SystemPropsKt;

import openid.OpenIdClient;


import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import dispatch.DispatcherKt;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Static helpers used by the SDK: OUID lookup, ad event maps, system property
 * parsing, counters and byte utilities.
 *
 * @see OpenIdClient
 */
public class OpenIdHelper implements OpenIdSource {

    /**
     * 解析{@link BaseAdLoader}中的{@link AdRequestInfo}
     *
     * @param click 广告加载器
     * @return Map
     */
    public static Map<String, Object> adResponseToMap(BaseAdLoader click) {
        // A null loader, or a loader with no cachedAd, gives null, because creativeToMap returns
        // null for a null creative.
        return click != null ? creativeToMap(click.cachedAd) : null;
    }

    /**
     * 解析{@link AdRequestInfo}
     *
     * @param creative 广告创意
     * @return Map
     */
    public static Map<String, Object> creativeToMap(AdRequestInfo creative) {
        if (creative != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("offer_id", creative.adFormat);
            hashMap.put("creative_id", creative.requestId);
            // is_deeplink is 0 only when contentUrl and extraString are both empty or null. If
            // either one has text, it is 1.
            hashMap.put("is_deeplink", TextUtils.isEmpty(creative.contentUrl) && TextUtils.isEmpty(creative.extraString) ? 0 : 1);
            return hashMap;
        }
        return null;
    }

    /**
     * 解析{@link AdOffer}
     *
     * @param ad 广告offer
     * @return Map
     */
    public static Map<String, Object> offerToMap(AdOffer ad) {
        // A null offer or a null request both give null.
        return ad != null ? creativeToMap(ad.request) : null;
    }

    /**
     * 检查网络接口名称
     *
     * @return 1006 when the name of the last active interface contains one of
     * the decoded markers, otherwise 0
     */
    public static int checkNetworkInterfaces() {
        try {
            // name keeps the last interface that was up, and it is checked after every interface.
            // So a down interface still re-checks the name of the earlier up interface, and the
            // first match returns at once.
            String name = "";
            Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                NetworkInterface next = it.next();
                if (next.isUp()) {
                    name = next.getName();
                }
                if (name.contains(StringDecoder.decode("RUVe")) ||
                        name.contains(StringDecoder.decode("QUBA")) ||
                        name.contains(StringDecoder.decode("QUBEQg=="))) {
                    return 1006;
                }
            }
        } catch (SocketException e) {
            // A SocketException ends the scan early and the method returns 0.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sorts the list in place, ascending, with a stable insertion sort on a primitive copy. Every
     * element must be non-null, because unboxing a null throws, and the list must support clear
     * and add. For example, [3, 1, 2] is copied, sorted to 1, 2, 3, and written back.
     */
    public static void sortIntegers(List<Integer> arr) {
        if (arr == null || arr.size() <= 1) {
            return;
        }
        int outIndex = 0;
        int[] values = new int[arr.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = arr.get(i);
        }
        // insertion sort
        for (int i = 1; i < values.length; i++) {
            int current = values[i];
            int pos = i;
            while (true) {
                if (pos <= 0) {
                    break;
                }
                int prev = pos - 1;
                // Larger earlier values shift one slot right until a value no greater than current
                // is found, which keeps equal values in their original order.
                if (values[prev] > current) {
                    values[pos] = values[prev];
                    pos--;
                } else {
                    break;
                }
            }
            values[pos] = current;
        }
        arr.clear();
        while (outIndex < values.length) {
            arr.add(values[outIndex]);
            outIndex++;
        }
    }

    /**
     * Opens u with a VIEW intent started from c. Any exception, such as no activity handling the
     * URI, is printed and swallowed, so callers get no signal that it failed.
     */
    public static void openUrl(Context c, String u) {
        Intent intent;
        try {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(u));
            intent.addFlags(268468224);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the OUID from the system open-id service.
     *
     * <p>When no service is connected yet, binds to
     * {@code com.heytap.openid.IdentifyService} and waits up to three seconds
     * for the connection. Must not be called on the main thread.</p>
     *
     * @return the OUID string, or an empty string if the service is unavailable
     * or the call fails
     */
    public static String getOuid(Context context) {
        // This check comes before the lock and before the main-thread check, so an uninitialised
        // SDK fails even on the main thread.
        if (!DispatcherKt.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdClient client = OpenIdClient.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        String ouid;
        // Holding the client monitor for the whole lookup stops two threads from binding or
        // reading the service at the same time.
        synchronized (client) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (client.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // If bindService returns false there is no wait, and the null check below returns
                // an empty string.
                if (applicationContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                    synchronized (client.lock) {
                        try {
                            // The wait ends after 3000 ms or earlier if client.lock is notified,
                            // after which client.service is checked again.
                            client.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (client.service == null) {
                    ouid = "";
                } else {
                    try {
                        ouid = client.getId(applicationContext, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ouid = "";
                    }
                }
            } else {
                try {
                    ouid = client.getId(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ouid = "";
                }
            }
        }
        return ouid;
    }

    /**
     * Adds {@code n} to the counter, capping at {@link Long#MAX_VALUE}.
     *
     * @return the value before the addition
     */
    public static long getAndAddCapped(AtomicLong require, long n) {
        long curr;
        long doc;
        do {
            curr = require.get();
            doc = Long.MAX_VALUE;
            // Long.MAX_VALUE works as a sticky "unbounded" marker, so it is never changed and is
            // returned as it is.
            if (curr == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long add = curr + n;
            // A negative sum means the addition overflowed, so the stored value is capped at
            // Long.MAX_VALUE. For example, curr = Long.MAX_VALUE - 1 with n = 5 wraps negative and
            // stores Long.MAX_VALUE.
            if (add >= 0) {
                doc = add;
            }
        } while (!require.compareAndSet(curr, doc));
        return curr;
    }

    /**
     * Subtracts n from the counter atomically and returns the new value, or Long.MAX_VALUE
     * untouched if the counter is unbounded.
     */
    public static long subtractRequested(AtomicLong require, long n) {
        long curr;
        long update;
        do {
            curr = require.get();
            if (curr == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = curr - n;
            // Taking away more than was requested is reported to RxJavaPlugins and the value is
            // clamped to 0. For example, curr = 3 with n = 5 reports -2 and stores 0.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
        } while (!require.compareAndSet(curr, update));
        return update;
    }

    /**
     * Registers a {@link ForegroundListener} to receive foreground/
     * background transition callbacks.
     *
     * @param app      the {@link Application} instance used for lifecycle tracking
     * @param listener the listener to add
     */
    public static void registerForegroundListener(Application app, ForegroundListener listener) {
        // The tracker is created and registered with app only once. After that, app is ignored and
        // listeners just accumulate, with duplicates kept.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker();
            app.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        }
        ForegroundTracker tracker = ForegroundTracker.instance;
        if (tracker != null) {
            tracker.listeners.add(listener);
        } else {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
    }

    /**
     * Returns a remainder in [0, i2) for positive i2, where plain % keeps the sign of i1. For
     * example, -7 % 3 is -1, which becomes 2. A zero i2 throws ArithmeticException.
     */
    public static final int positiveModulo(int i1, int i2) {
        int x = i1 % i2;
        return x < 0 ? x + i2 : x;
    }

    /**
     * Maps the mode by ordinal in Kotlin's declared order: SYNCHRONIZED uses the default locked
     * lazy, PUBLICATION uses the publication lazy, and NONE uses UnsafeLazyImpl with no
     * synchronisation. A null mode throws when ordinal is read.
     */
    public static final <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        int ordinal = mode.ordinal();
        Lazy<T> lazy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                lazy = new UnsafeLazyImpl<>(initializer);
            } else {
                lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
            }
        } else {
            lazy = LazyKt.lazy(initializer);
        }
        return lazy;
    }

    /**
     * Same as lazyWithMode with SYNCHRONIZED.
     */
    public static final <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * Orders null before any value. It returns 0 for the same reference, including both null, and
     * otherwise defers to a.compareTo(b).
     */
    public static final <T extends Comparable<?>> int compareNullable(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /**
     * Throws if offset or byteCount is negative, which the OR of the two detects by its sign bit,
     * or if the range runs past size. Writing it as size - offset < byteCount avoids the overflow
     * that offset + byteCount could cause. For example, size 10, offset 4, byteCount 7 fails
     * because 6 < 7.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(new StringBuilder().append("size=").append(size).append(" offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    /**
     * Wraps the executor in a coroutine dispatcher without taking ownership of its shutdown in
     * this code.
     */
    public static final ExecutorCoroutineDispatcher asDispatcher(Executor executor) {
        return new ExecutorCoroutineDispatcherImpl(executor);
    }

    /**
     * Reverses the byte order of a 32-bit int by moving each masked byte to its mirrored position.
     * For example, 0x11223344 becomes 0x44332211.
     */
    public static final int reverseInt(int i) {
        return ((i & 255) << 24) | ((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
    }

    /**
     * Does the same byte reversal for 64 bits, with eight masked bytes each shifted to its
     * mirrored position.
     */
    public static final long reverseLong(long value) {
        return ((255 & value) << 56) | ((-72057594037927936L & value) >>> 56) | ((71776119061217280L & value) >>> 40) | ((280375465082880L & value) >>> 24) | ((1095216660480L & value) >>> 8) | ((4278190080L & value) << 8) | ((16711680 & value) << 24) | ((65280 & value) << 40);
    }

    /**
     * Joins the tag, a decoded separator and the message into one line and
     * passes it to {@link StatisticsManager}.
     *
     * @param tag     the label that originates the message
     * @param message the log content
     */
    public static void logWithTag(String tag, String message) {
        String sb = TextBuilder.newBuilder(tag).append(StringDecoder.decode("HA==")).append(message).toString();
        StatisticsManager.INSTANCE.onEvent(sb);
    }

    /**
     * Masking after the shift removes sign extension, so a negative byte such as -1 (0xFF) gives
     * "ff", not an index error. The output is always two lowercase digits.
     */
    public static final String toHexByte(byte value) {
        char[] chars = new char[2];
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        chars[0] = digits[(value >> 4) & 15];
        chars[1] = digits[value & 15];
        return new String(chars);
    }

    /**
     * Compares bytesLimit bytes, where bytesLimit is a count and not an end index, from segment at
     * segmentPos with bytes at bytesOffset. It returns false at the first mismatch, and indexes
     * past either array throw.
     */
    public static final boolean rangeEquals(byte[] segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        Intrinsics.checkNotNullParameter(segment, "a");
        for (int i = 0; i < bytesLimit; i++) {
            if (segment[i + segmentPos] != bytes[i + bytesOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the property is absent or when reading it is denied by a
     * SecurityException.
     */
    public static final String getSystemProperty(String key) {
        // reading the field makes sure SystemConfig is initialised
        int i = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String value = null;
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
        }
        return value;
    }

    /**
     * Only an absent property yields defaultValue. A value that will not parse as a base-10 long,
     * or that lies outside [min, max], throws IllegalStateException.
     */
    public static final long getSystemPropertyLong(String key, long defaultValue, long min, long max) {
        String value = getSystemProperty(key);
        if (value == null) {
            return defaultValue;
        }

        Intrinsics.checkNotNullParameter(value, "$this$toLongOrNull");
        Intrinsics.checkNotNullParameter(value, "$this$toLongOrNull");
        AdUtils.checkRadix(10);
        int length = value.length();
        Long l;
        parsing:
        {
            invalid:
            {
                // An empty string, a lone sign, or a first character below '0' other than '+' or
                // '-' leaves l as null.
                if (length != 0) {
                    char firstChar = value.charAt(0);
                    // The default limit is -Long.MAX_VALUE for positive input. A leading '-'
                    // widens it to Long.MIN_VALUE, so "-9223372036854775808" parses but the same
                    // digits without the sign do not.
                    long limit = -9223372036854775807L;
                    boolean negative;
                    int i;
                    if (Intrinsics.compare(firstChar, 48) < 0) {
                        if (length == 1) {
                            break invalid;
                        }
                        if (firstChar == '-') {
                            limit = Long.MIN_VALUE;
                            negative = true;
                        } else {
                            if (firstChar != '+') {
                                break invalid;
                            }
                            negative = false;
                        }
                        i = 1;
                    } else {
                        negative = false;
                        i = 0;
                    }
                    // digits are accumulated as a negative number to cover Long.MIN_VALUE
                    long result = 0L;
                    // The starting bound is a looser overflow guard. Once result passes it, the
                    // bound is recomputed once as limit / 10, and passing that bound too stops
                    // parsing.
                    long multiply = -256204778801521550L;
                    while (true) {
                        if (i >= length) {
                            // The negative running total is negated for positive input. For
                            // example, "123" builds 0, -1, -12, -123, then returns 123, while "-5"
                            // returns -5 as it is.
                            l = negative ? result : -result;
                            break parsing;
                        }
                        int digit = Character.digit((int) value.charAt(i), 10);
                        // Any character that is not a decimal digit, including whitespace or a
                        // second sign, makes the whole value invalid.
                        if (digit < 0) {
                            break;
                        }
                        if (result < multiply) {
                            if (multiply != -256204778801521550L) {
                                break;
                            }
                            multiply = limit / 10;
                            if (result < multiply) {
                                break;
                            }
                        }
                        long multiplied = result * 10;
                        long digitValue = digit;
                        // This stops the final subtraction from going past limit, which catches an
                        // overflow from the last digit.
                        if (multiplied < limit + digitValue) {
                            break;
                        }
                        result = multiplied - digitValue;
                        i++;
                    }
                }
            }
            l = null;
        }
        Long parsed = l;
        if (parsed == null) {
            String decodedValue = "System property '" + key + "' has unrecognized value '" + value + "'";
            throw new IllegalStateException(decodedValue.toString());
        }
        long decoded = parsed.longValue();
        defaultValue = decoded;
        boolean inRange = min <= decoded && decoded <= max;
        if (inRange) {
            return decoded;
        }
        String outOfRange = "System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + decoded + "'";
        throw new IllegalStateException(outOfRange.toString());
    }

    /**
     * Bits 4 and 8 of {@code mask} replace {@code min} with 1 and {@code max}
     * with {@link Integer#MAX_VALUE}.
     */
    public static int getSystemPropertyInt$default(String key, int defaultValue, int min, int max, int mask, Object unused) {
        // The value is checked against the 1..Integer.MAX_VALUE default range, but parsing happens
        // in the long domain before the cast, so the range check runs before any narrowing.
        return (int) getSystemPropertyLong(key, defaultValue, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    /**
     * Bits 4 and 8 of {@code mask} replace {@code min} with 1 and {@code max}
     * with {@link Long#MAX_VALUE}.
     */
    public static long getSystemPropertyLong$default(String key, long defaultValue, long min, long max, int mask, Object unused) {
        return getSystemPropertyLong(key, defaultValue, (mask & 4) != 0 ? 1L : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }
}
