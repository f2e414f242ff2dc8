/*
 * Plugs Gson into Retrofit. For each body type Retrofit asks about, it fetches the matching
 * TypeAdapter from the shared Gson instance and wraps it in a request or response converter,
 * passing the same lenient flag to both.
 */
package app.net2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;
    public final boolean lenient;

    public GsonConverterFactory(Gson gson, boolean z) {
        this.gson = gson;
        this.lenient = z;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit requestFactory) {
        // gson.getAdapter throws when Gson cannot build an adapter for the type, so an unsupported
        // body type fails while Retrofit is creating the converter; the annotation arrays are not
        // consulted.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new JsonRequestBodyConverter(this.gson, adapter, this.lenient);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit requestFactory) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new GsonResponseBodyConverter(this.gson, adapter, this.lenient);
    }
}
