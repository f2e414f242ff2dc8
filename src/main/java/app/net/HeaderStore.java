package app.net;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Headers added to every request of ApiClient.httpClient (LoginRepo puts "Authorization" here after
 * registering or binding). Read by UserAgentInterceptor.
 */
public final class HeaderStore {
    public static final ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
}
