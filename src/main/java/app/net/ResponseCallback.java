package app.net;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.text.Charsets;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Callback {
    public final Function1<String, Unit> onResult;

    public ResponseCallback(Function1<? super String, Unit> callback) {
        this.onResult = (Function1<String, Unit>) callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(e, "e");
        // Failures reach onResult as an empty string, which cannot be told apart from an empty
        // body.
        this.onResult.invoke("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(response, "response");
        ResponseBody body = response.body();
        // A missing body also gives an empty string.
        String string = "";
        if (body != null) {
            // Reads the whole body into memory, whatever the status code, so error responses reach
            // onResult like successes.
            byte[] bytes = body.bytes();
            string = new String(bytes, Charsets.UTF_8);
        }
        this.onResult.invoke(string);
    }
}
