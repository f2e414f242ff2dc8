package app.net;

import java.io.IOException;

import checks.NullChecks;

import lang.UnitValue;

import textutil.TextCharsets;

import functions.OneArgFunction;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Callback {
    public final OneArgFunction<String, UnitValue> onResult;

    public ResponseCallback(OneArgFunction<? super String, UnitValue> callback) {
        this.onResult = (OneArgFunction<String, UnitValue>) callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        NullChecks.checkNotNull(call, "call");
        NullChecks.checkNotNull(e, "e");
        // Failures reach onResult as an empty string, which cannot be told apart from an empty
        // body.
        this.onResult.invoke("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        NullChecks.checkNotNull(call, "call");
        NullChecks.checkNotNull(response, "response");
        ResponseBody body = response.body();
        // A missing body also gives an empty string.
        String string = "";
        if (body != null) {
            // Reads the whole body into memory, whatever the status code, so error responses reach
            // onResult like successes.
            byte[] bytes = body.bytes();
            string = new String(bytes, TextCharsets.DEFAULT);
        }
        this.onResult.invoke(string);
    }
}
