/*
 * Turns a Retrofit response body into an object by reading all of its bytes, decoding them as
 * UTF-8 and handing the text to the TypeAdapter supplied by GsonConverterFactory.
 */
package app.net2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter, boolean z) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Only the adapter is kept; gson is checked for null but not stored.
        this.adapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(responseBody, "value");
        // bytes() loads the whole body into memory, and the decode always uses UTF-8, whatever
        // charset the response header names.
        byte[] bytes = responseBody.bytes();
        Charset charset = Charsets.UTF_8;
        return this.adapter.fromJson(new String(bytes, charset));
    }
}
