/*
 * Callbacks for an upload: start, one result keyed by id, and end.
 */
package app.report;

public interface UploadCallback {
   void onStart();

   void onResult(int id, Object result);

   void onEnd();
}
