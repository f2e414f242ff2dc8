/*
 * Checks in the background whether an HTTP probe reaches the check endpoint untouched, then hands
 * the answer to a callback on the main thread. doInBackground opens one uncached connection with
 * redirects off and ten-second timeouts, and returns true when the reply code is anything but 204.
 * onPostExecute passes that flag to the callback, if one is set.
 */
package app.ui.click;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkCheckTask extends AsyncTask<Integer, Void, Boolean> {
    public Callback2 callback;

    @Override
    public Boolean doInBackground(Integer... params) {
        HttpURLConnection c = null;
        // portal.check.url points the probe at another host (the tests use one on this machine)
        boolean result = false;
        try {
            c = (HttpURLConnection) new URL(System.getProperty("portal.check.url", "http://g.cn/generate_204")).openConnection();
            // Redirects stay off so a redirect reply is seen as its own non-204 code instead of
            // being followed.
            c.setInstanceFollowRedirects(false);
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setUseCaches(false);
            c.getInputStream();
            // any answer other than 204 means the request did not reach the endpoint directly
            result = c.getResponseCode() != 204;
        } catch (IOException e) {
            // An I/O failure yields false. If no connection object exists it returns at once;
            // otherwise it falls through to disconnect below. A 4xx or 5xx reply makes
            // getInputStream throw, so it also counts as false.
            if (c == null) {
                return false;
            }
        } catch (Throwable th) {
            HttpURLConnection httpURLConnection = c;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
        c.disconnect();
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onResult(result.booleanValue());
        }
    }

    public NetworkCheckTask(Callback2 callback2) {
        this.callback = callback2;
    }

    public interface Callback2 {
        void onResult(boolean isPortal);
    }
}
