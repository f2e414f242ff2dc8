/*
 * Sends one request synchronously over HttpURLConnection as a POST, driving the request's callback
 * and failure hooks. It calls onStart, asks the request for its URL, headers and body, and treats
 * any status but 200 as failure. A successful response is read fully, then either parsed or
 * replaced by an empty string, and delivered with the task's callback id. Errors while opening or
 * exchanging report failure, and errors escaping those stages end the callback without a failure.
 */
package app.report;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

import app.executor2.DelayedTask;

import org.apache.http.conn.ConnectTimeoutException;

public final class UploadTask extends DelayedTask {

   public final Job request;
   /**
    * Passed unchanged to deliver together with the parsed result.
    */
   public final int callbackId;

   public UploadTask(Job request, int callbackId) {
      this.request = request;
      this.callbackId = callbackId;
   }


   @Override
   public final void execute() {
      try {
         // onStart runs before the URL is built, so an exception from getUrl lands in the outer
         // catch and only ends the callback.
         if (request.callback != null) {
            request.callback.onStart();
         }

         String url = request.getUrl();
         HttpURLConnection conn = null;
         try {
            URL connectURL = new URL(url);
            // A malformed URL throws MalformedURLException, which falls to the generic Exception
            // catch below and reports failure.
            conn = (HttpURLConnection) connectURL.openConnection();
         } catch (UnknownHostException | ConnectException | SocketTimeoutException e) {
            request.onFailure();
            return;
         } catch (ConnectTimeoutException e) {
            // a connect timeout only ends the callback, no failure is reported
            if (request.callback != null) {
               request.callback.onEnd();
            }
            return;
         } catch (OutOfMemoryError | StackOverflowError oom) {
            // After a memory or stack error the task requests garbage collection, then reports
            // failure and ends this run.
            System.gc();
            request.onFailure();
            return;
         } catch (Error e) {
            System.gc();
            request.onFailure();
            return;
         } catch (Exception e) {
            request.onFailure();
            return;
         }

         try {
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            Map<String, String> map = request.getHeaders();
            // Every header from the request is added; for a report request that means gzip
            // encoding and the JSON content type.
            if (map.size() > 0) {
               for (String key : map.keySet()) {
                  conn.addRequestProperty(key, map.get(key));
               }
            }
            // Timeouts are in milliseconds, 20 seconds to connect and 60 seconds per read, and
            // they are set before connect so they apply to it.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(60000);
            conn.connect();

            byte[] body = request.getBody();
            // A null body writes nothing, leaving a POST with no content.
            if (body != null) {
               OutputStream out = conn.getOutputStream();
               out.write(body);
               out.flush();
               out.close();
            }

            // Any status other than 200, including other 2xx codes such as 204, counts as failure;
            // the finally block still disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
               request.onFailure();
               return;
            }
            InputStream in = Job.getStream(conn);
            InputStreamReader inr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(inr);

            StringBuilder respBuilder = new StringBuilder();
            String line;
            // readLine drops line breaks, so a body "a\nb" is collected as "ab".
            while ((line = br.readLine()) != null) {
               respBuilder.append(line);
            }

            br.close();
            inr.close();
            if (in != null) {
               in.close();
            }

            // Without parsing, the text just read is discarded and parse gets an empty string;
            // either result goes to deliver with this task's callback id.
            if (request.shouldParse()) {
               String response = respBuilder.toString();
               conn.getHeaderFields();
               Object o = request.parse(response);
               request.deliver(callbackId, o);
            } else {
               conn.getHeaderFields();
               Object o = request.parse("");
               request.deliver(callbackId, o);
            }
         } catch (UnknownHostException | ConnectException | SocketTimeoutException e) {
            request.onFailure();
         } catch (ConnectTimeoutException e) {
            // a connect timeout only ends the callback, no failure is reported
            if (request.callback != null) {
               request.callback.onEnd();
            }
         } catch (OutOfMemoryError | StackOverflowError oom) {
            System.gc();
            request.onFailure();
         } catch (Error e) {
            System.gc();
            request.onFailure();
         } catch (Exception e) {
            request.onFailure();
         } finally {
            // Runs on every path after opening, including the early return on a non-200 status, so
            // each of them releases the connection.
            if (conn != null) {
               conn.disconnect();
            }
         }
      } catch (OutOfMemoryError | StackOverflowError oom) {
         // Exceptions and memory errors thrown outside the two inner try blocks, such as from
         // onStart or getUrl, only end the callback and report no failure.
         System.gc();
         if (request.callback != null) {
            request.callback.onEnd();
         }
      } catch (Exception e) {
         if (request.callback != null) {
            request.callback.onEnd();
         }
      }
   }
}
