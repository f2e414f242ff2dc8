/*
 * Runs one request on a worker thread: it writes the framed request, reads a one-byte status where
 * 0x01 means success, and notifies the callback. A SocketException triggers one retry on a fresh
 * socket; any other failure, or a failed retry, goes to the request's onError with an empty code
 * and then to onFailure.
 */
package app.net3;

import java.net.SocketException;

import ads.task.TimedTask;

/**
 * Socket异步发送请求的任务
 */
public final class SendTask extends TimedTask {
    public final SocketConnection connection;
    public final Request2 request;
    public final Request2.ResponseCallback callback;

    public SendTask(SocketConnection connection, Request2 request, Request2.ResponseCallback callback) {
        this.connection = connection;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        try {
            SocketConnection.writeRequest(connection, request);
            // A read timeout throws SocketTimeoutException, which is not a SocketException, so it
            // skips the retry and lands in the last catch.
            final int status = SocketConnection.readByte(connection);
            if (status != 0x01) {
                throw new Exception("Response Error Code:" + status);
            }
            if (this.callback != null) {
                // The callback receives the request object itself, since no response body is read.
                this.callback.onSuccess(request);
            }
        } catch (SocketException e) {
            // Drop the broken socket and retry once with a fresh connection
            synchronized (connection) {
                try {
                    if (connection.socket != null) {
                        connection.socket.close();
                        // Nulling the socket makes writeRequest create and connect a new one on
                        // the retry.
                        connection.socket = null;
                    }
                } catch (Exception ignore) {
                }
            }
            try {
                SocketConnection.writeRequest(connection, request);
                final int status = SocketConnection.readByte(connection);
                if (status != 0x01) {
                    throw new Exception("Response Error Code:" + status);
                }
                if (this.callback != null) {
                    this.callback.onSuccess(request);
                }
            } catch (Throwable e1) {
                request.onError("", e1.getMessage(), connection.host, connection.port);
                if (this.callback != null) {
                    this.callback.onFailure();
                }
            }
        } catch (Throwable e) {
            request.onError("", e.getMessage(), connection.host, connection.port);
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }
}
