package app.push;

import android.content.Context;

import com.igexin.sdk.message.GTNotificationMessage;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Holds a callback taking a context and a GeTui notification message.
public final class PushClickHolder {
    /**
     * Static and mutable, so each assignment replaces any earlier callback.
     */
    public static Function2<? super Context, ? super GTNotificationMessage, Unit> clickCallback;
}
