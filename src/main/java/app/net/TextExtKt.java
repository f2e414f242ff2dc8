package app.net;

import checks.NullChecks;

import lang.LazyValue;

import textutil.StringChecks;

import app.net2.OpenIdHelper;

public final class TextExtKt {
    /**
     * The executor is created on first access.
     */
    public static final LazyValue singleThreadExecutor =
            OpenIdHelper.lazyOf(SingleThreadHolder.INSTANCE);

    public static final void requireMessage(String message, String msg) {
        NullChecks.checkNotNull(msg, "msg");
    }

    /**
     * Null, empty or whitespace-only text becomes null; e.g. "  " gives null, while " a" stays "
     * a".
     */
    public static final String nullIfBlank(String message) {
        return message == null || StringChecks.isBlank(message) ? null : message;
    }
}
