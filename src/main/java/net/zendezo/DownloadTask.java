/*
 * Binds an image download request to the image loader. The body is saved into a cache store under
 * the request's cache key and a hash of its URL, then decoded, put in the loader's memory cache
 * and delivered. A failure is posted to every request waiting on that URL. Both callbacks do
 * nothing while listener is null, and they cast it to ImageLoadListener.
 */
package net.zendezo;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.LinkedList;

import ad.adx.image.CacheStore;
import ad.adx.image.DownloadRequest;
import ad.adx.image.FailureRunnable;
import ad.adx.image.ImageLoadListener;
import ad.adx.image.ImageLoader;
import ads.loader.SessionManager;
import ads.task.TaskExecutor;
import ads.task.TimedTask;
import ads.util.HashUtil;

/**
 * 图片下载任务, 下载结果通过回调交给 {@link ImageLoader}.
 */
public final class DownloadTask extends BaseDownloadTask {
    /**
     * 请求体.
     */
    public DownloadRequest request;

    /**
     * 下载任务回调
     */
    public DownloadCallback listener;

    public DownloadTask(DownloadRequest request) {
        super((String) request.url);
        this.request = request;
    }

    @Override
    public final boolean saveStream(final InputStream stream) {
        return CacheStore.from(SessionManager.getInstance().context).save(
                request.cacheKey, HashUtil.hash((String) request.url), stream);
    }

    @Override
    public final void decodeAndCache() {
        if (listener != null) {
            ImageLoadListener callback = (ImageLoadListener) listener;
            // Decodes from what saveStream stored, at the listener's width and height; a null
            // result skips the memory cache but is still passed to deliverBitmap.
            Bitmap bitmap = callback.imageLoader.decodeBitmap(request, callback.width, callback.height);
            if (bitmap != null) {
                callback.imageLoader.putCache((String) request.url, bitmap);
            }
            ImageLoader.deliverBitmap(callback.imageLoader, (String) callback.request.url, bitmap);
        }
    }

    @Override
    public final void notifyResult(final String resultCode, final String resultMsg) {
        if (listener != null) {
            ImageLoader imageLoader = ((ImageLoadListener) listener).imageLoader;
            String url = (String) request.url;
            // 通知所有等待该url的请求下载失败
            synchronized (imageLoader.pendingRequests) {
                LinkedList<ImageLoader.PendingRequest> pending =
                        (LinkedList) imageLoader.pendingRequests.remove(url);
                if (pending != null) {
                    for (ImageLoader.PendingRequest pendingRequest : pending) {
                        if (pendingRequest != null) {
                            // Each failure is posted through the session manager rather than run
                            // on this download thread.
                            SessionManager.getInstance().post(
                                    new FailureRunnable(imageLoader, pendingRequest, url, resultMsg));
                        }
                    }
                }
            }
        }
    }

    public final void schedule(TimedTask task) {
        // Runs the given task, for instance a DownloadRunnable, on the shared executor.
        TaskExecutor.getInstance().execute(task, 5);
    }

    /**
     * 下载任务回调
     */
    public interface DownloadCallback {
    }
}
