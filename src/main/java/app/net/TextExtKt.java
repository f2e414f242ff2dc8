package app.net;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import app.net2.OpenIdHelper;

public final class TextExtKt {
    /**
     * The executor is created on first access.
     */
    public static final Lazy singleThreadExecutor =
            OpenIdHelper.lazyOf(SingleThreadHolder.INSTANCE);

    public static final void requireMessage(String message, String msg) {
        Intrinsics.checkNotNull(msg, "msg");
    }

    /**
     * Null, empty or whitespace-only text becomes null; e.g. "  " gives null, while " a" stays "
     * a".
     */
    public static final String nullIfBlank(String message) {
        return message == null || StringsKt.isBlank(message) ? null : message;
    }
}
