/*
 * TextWatcher that passes the current text as a String to a callback on every change. Null text
 * becomes an empty string, so the callback never receives null.
 */
package app.text6;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CallbackTextWatcher extends SimpleTextWatcher {
    public final Function1<String, Unit> callback;

    public CallbackTextWatcher(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String valueOf = s == null ? null : s.toString();
        callback.invoke(valueOf == null ? "" : valueOf);
    }
}
