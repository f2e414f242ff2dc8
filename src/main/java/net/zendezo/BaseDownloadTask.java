/*
 * Holds a download's URL, its timing and its content length, which the downloading runnable fills
 * in. It also declares the steps that runnable drives: save the stream, then decode on success, or
 * report a failure code and message.
 */
package net.zendezo;

import java.io.InputStream;

public abstract class BaseDownloadTask {
    /**
     * 任务名.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * 任务url的路径.
     */
    public String url;
    /**
     * 连接打开的时间.
     */
    public long startTimeMillis;
    /**
     * 下载完成的时间.
     */
    public long endTimeMillis;
    /**
     * 连接打开的系统时间.
     */
    public long startElapsed;
    /**
     * 下载完成的系统时间.
     */
    public long endElapsed;
    /**
     * 内容长度.
     */
    public long contentLength;

    public BaseDownloadTask(String url) {
        this.url = url;
    }

    public static String getTag(BaseDownloadTask task) {
        return task.tag;
    }

    public abstract boolean saveStream(final InputStream stream);

    public abstract void decodeAndCache();

    public abstract void notifyResult(final String resultCode, final String resultMsg);
}
