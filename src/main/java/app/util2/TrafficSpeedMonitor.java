/*
 * Measures download speed for display. Each run of speedTask samples the device-wide received
 * total in KB, divides the change by the time since the previous run, and sends a formatted string
 * to the supplied Handler as message 100. The caller must schedule the task, for example on a
 * java.util.Timer. lastTotalBytes and lastTimestamp carry the previous sample between runs.
 */
package app.util2;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

import app.util.StringDecoder;

public class TrafficSpeedMonitor {

    public  Context context;

    public Handler handler;

    /**
     * Both start at 0, so the first run compares against 0 KB at time 0.
     */
    public long lastTotalBytes = 0;

    public long lastTimestamp = 0;

    public final long getTotalRxKb() {
        if (context == null) {
            return 0;
        }
        // The per-uid query only tests whether traffic stats are supported. The value returned is
        // the total for all apps in whole KB, or 0 without a context.
        return (TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) ? 0
                : (TrafficStats.getTotalRxBytes() / 1024);// 转为KB
    }

    public TimerTask speedTask = new TimerTask() {
        @Override
        public void run() {
            long nowTotalBytes = getTotalRxKb();
            long nowTimestamp = System.currentTimeMillis();
            // Returning when no time has passed avoids a division by zero below.
            if (nowTimestamp == lastTimestamp) {
                return;
            }
            // The change in KB is multiplied by 1000 because elapsed is in milliseconds. For
            // example, 300 KB over 1,500 ms gives 300,000 / 1,500 = 200, remainder 0. 7 KB over
            // 2,000 ms gives 3, remainder 1,000.
            long scaledBytes = (nowTotalBytes - lastTotalBytes) * 1000;// 毫秒转换
            long elapsed = nowTimestamp - lastTimestamp;

            long speedKb = scaledBytes / elapsed;
            long speedByte = scaledBytes % elapsed;

            lastTimestamp = nowTimestamp;
            lastTotalBytes = nowTotalBytes;

            Message msg = handler.obtainMessage();
            msg.what = 100;
            if (speedKb == 0 && speedByte == 0) {
                msg.obj = StringDecoder.decode("");
            } else {
                String Byte = StringDecoder.decode("");
                // The remainder is shown as at most its first two digits, so 1000 becomes "10". A
                // zero or negative remainder uses another decoded string instead.
                if (speedByte <= 0) {
                    Byte = StringDecoder.decode("");
                } else if (String.valueOf(speedByte).length() < 2) {
                    Byte = String.valueOf(speedByte);
                } else {
                    Byte = String.valueOf(speedByte).substring(0, 2);
                }
                msg.obj = speedKb + StringDecoder.decode("") + Byte + StringDecoder.decode("");
            }

            handler.sendMessage(msg);
        }
    };


    public TrafficSpeedMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

}
