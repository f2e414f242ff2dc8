package app.net5;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Measures the network latency to a host: each message sent to handler opens one TCP connection
 * to the host's port 80 on a background thread and reports the time it took (or the error) to the
 * callback on the main thread.
 */
public final class LatencyProbe {
    public Handler handler;
    private final HandlerThread thread = new HandlerThread("LatencyProbe");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String host;
    private final ProbeCallback callback;
    private int count;

    public LatencyProbe(Activity activity, String host, ProbeCallback callback) {
        this.activity = activity;
        this.host = host;
        this.callback = callback;
        thread.start();
        handler = new Handler(thread.getLooper(), msg -> {
            probe();
            return true;
        });
    }

    private void probe() {
        int attempt = ++count;
        long start = SystemClock.elapsedRealtime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, 80), 3000);
            long latency = SystemClock.elapsedRealtime() - start;
            deliver(() -> callback.onLatency(latency, attempt));
        } catch (IOException | IllegalArgumentException e) {
            deliver(() -> callback.onError(String.valueOf(e.getMessage())));
        }
    }

    private void deliver(Runnable result) {
        mainHandler.post(() -> {
            if (activity == null || !activity.isFinishing()) {
                result.run();
            }
        });
    }

    /** Stops the background thread; later results are dropped. */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        thread.quitSafely();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public interface ProbeCallback {
        void onLatency(long latency, int count);

        void onError(String error);
    }
}
