/*
 * Runs one bid request as a TimedTask: perform opens an HttpURLConnection, writes the body and
 * turns the outcome into a call on the request. On success the answer text goes through getSetting
 * into notifySuccess. An empty URL or a non-200 code goes straight to notifyError. An exception
 * first calls onError, then notifyError, or onConnectTimeout for a timeout. readText collects all
 * the answer bytes before they are decoded.
 */
package app.request;

import ad.bidding.AdError2;
import ads.config.AdUtils;
import ads.task.TimedTask;
import app.ads.loader.BaseBidRequest;

import org.apache.http.conn.ConnectTimeoutException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

/**
 * Sends one BaseBidRequest: POSTs getBody() with getHeaders() to the URL that getPlacementId()
 * returns, passes the answer through getSetting and tells the listener. A connection failure
 * also goes to the request's onError, where requests that must not be lost store themselves for
 * a later replay.
 */
public final class LoadRunnable extends TimedTask {
    public final BaseBidRequest request;
    public final int timeout;

    public LoadRunnable(BaseBidRequest request, int timeout) {
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public void perform() {
        int type = request.getRequestType();
        Object cb = request.callback;
        // onStart is announced only when the callback is a RequestListener.
        if (cb instanceof RequestListener) {
            ((RequestListener) cb).onStart(type);
        }
        // getPlacementId supplies the URL here; without one the request fails with code 9999
        // before any connection, and onError is not called.
        String url = request.getPlacementId();
        if (url == null || url.length() == 0) {
            request.notifyError(type, "Url is empty.", AdUtils.createAdError("9999", "", "url is empty"));
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A timeout of zero or below falls back to 20000 ms, applied to the connect and to
            // each read; 5000 gives five seconds for each.
            int millis = timeout > 0 ? timeout : 20000;
            connection.setConnectTimeout(millis);
            connection.setReadTimeout(millis);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = request.getBody();
            OutputStream out = connection.getOutputStream();
            if (body != null) {
                out.write(body);
            }
            out.flush();
            out.close();
            int code = connection.getResponseCode();
            // Any other code, including another 2xx such as 204, becomes error 9990 carrying the
            // code and the server's message, without a call to onError.
            if (code != HttpURLConnection.HTTP_OK) {
                request.notifyError(type, "Http code " + code,
                        AdUtils.createAdError("9990", String.valueOf(code), connection.getResponseMessage()));
                return;
            }
            String text = readText(BaseBidRequest.openResponseStream(connection));
            request.notifySuccess(type, request.getSetting(text));
        } catch (SocketTimeoutException e) {
            // Both connect and read timeouts arrive as SocketTimeoutException, and both are
            // reported as a connect timeout with code 9999.
            ConnectTimeoutException timeoutException = new ConnectTimeoutException(e.getMessage());
            request.onError(AdUtils.createAdError("9999", "9999", e.getMessage()));
            request.onConnectTimeout(type, timeoutException);
        } catch (Throwable e) {
            AdError2 error = AdUtils.createAdError("1001", "", String.valueOf(e.getMessage()));
            request.onError(error);
            request.notifyError(type, String.valueOf(e.getMessage()), error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String readText(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // A 10000-byte answer is read as 4096, 4096 and 1808 bytes; decoding UTF-8 only after all
        // are collected keeps a character that is split between chunks whole.
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
