/*
 * Checks that args is non-null, then returns contArgs at index, or null when index is out of
 * range.
 */
package ad.provider;

import app.util.StringDecoder;

public final class ArgsHelper {
    public static Object getArgument(String tag, Object[] args, Object[] contArgs, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(args, StringDecoder.decode(tag));

        return kotlin.collections.ArraysKt.getOrNull(contArgs, index);
    }
}
