package app.net;

import android.os.Build;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * First interceptor of ApiClient.httpClient: puts the device User-Agent and the stored headers
 * (HeaderStore, e.g. "Authorization: Bearer ...") on every request.
 */
public final class UserAgentInterceptor implements Interceptor {
    public static final UserAgentInterceptor instance = new UserAgentInterceptor();

    /** The headers a request gets: User-Agent plus HeaderStore's. */
    public static Map<String, String> header() {
        Map<String, String> map = new HashMap<>(HeaderStore.headers);
        map.put("User-Agent", "Android/" + Build.VERSION.RELEASE + " (" + Build.MANUFACTURER + " " + Build.MODEL + ")");
        return map;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> e : header().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return chain.proceed(builder.build());
    }
}
