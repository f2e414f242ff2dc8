package ad.adx.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

import ads.loader.SessionManager;
import ads.util.HashUtil;

/**
 * Ad images: decoded bitmaps kept in memory by address, and the requests waiting for an address's download.
 */
public final class ImageLoader {
    public final Context context;
    public final HashMap<String, LinkedList<PendingRequest>> pendingRequests = new HashMap<>();
    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(20);

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void putCache(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
    }

    /**
     * Decodes the downloaded file, scaled down by a power of two while it stays at least width x height.
     */
    public Bitmap decodeBitmap(DownloadRequest request, int width, int height) {
        File file = CacheStore.from(context).file(request.cacheKey, HashUtil.hash(request.url));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Tells each request waiting for the address its bitmap, or that it could not be decoded.
     */
    public static void deliverBitmap(ImageLoader loader, String url, Bitmap bitmap) {
        LinkedList<PendingRequest> pending;
        synchronized (loader.pendingRequests) {
            pending = loader.pendingRequests.remove(url);
        }
        if (pending == null) {
            return;
        }
        for (PendingRequest request : pending) {
            if (bitmap == null) {
                SessionManager.getInstance().post(new FailureRunnable(loader, request, url, "Bitmap decode fail!"));
            } else {
                SessionManager.getInstance().post(() -> request.callback.onSuccess(url, bitmap));
            }
        }
    }

    public static final class PendingRequest {
        public final app.image.ImageLoader.CacheCallback callback;

        public PendingRequest(app.image.ImageLoader.CacheCallback callback) {
            this.callback = callback;
        }
    }
}
