package app.push;

import android.content.Context;

import com.igexin.sdk.message.GTNotificationMessage;

import o0O00oO0.Oooo0_2;

import o0O0OO0.o0OoOo0_2;

// Holds a callback taking a context and a GeTui notification message.
public final class PushClickHolder {
    /**
     * Static and mutable, so each assignment replaces any earlier callback.
     */
    public static o0OoOo0_2<? super Context, ? super GTNotificationMessage, Oooo0_2> clickCallback;
}
