/*
 * Base for requests sent over one shared socket connection: subclasses supply a command byte and a
 * payload, and sendAsync hands them to a background SendTask, which reports errors through onError
 * and the outcome through ResponseCallback.
 */
package app.net3;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import ads.task.TaskExecutor;

public abstract class Request2 {

    public int type;
    public String tag;

    /**
     * Returns null for null or empty input; otherwise the UTF-8 bytes are gzip-compressed into an
     * in-memory buffer.
     */
    public static byte[] compressGzip(String uncompressStr) {
        if (uncompressStr == null || uncompressStr.length() == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(byteArrayOutputStream);
            gzip.write(uncompressStr.getBytes("utf-8"));
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public final void sendAsync(final ResponseCallback callback) {
        SocketConnection instance;
        // Locking on the class means every request lazily creates, then reuses, the same single
        // SocketConnection.
        synchronized (SocketConnection.class) {
            if (SocketConnection.instance == null) {
                SocketConnection.instance = new SocketConnection();
            }

            instance = SocketConnection.instance;
        }

        TaskExecutor.getInstance().execute(new SendTask(instance, this, callback), 4);
    }

    public abstract byte[] getPayload();

    public abstract int getCommand();

    public void onError(String code, String message, String host, int port) {
    }

    public interface ResponseCallback {
        public void onSuccess(Object response);

        public void onFailure();
    }
}
