package app.image;

import android.graphics.Bitmap;

/**
 * The callback of an image load: the ad image loader ({@code ad.adx.image.ImageLoader}) tells each waiting
 * request its bitmap, or why there is none.
 */
public final class ImageLoader {

    public interface CacheCallback {
        void onSuccess(String url, Bitmap result);

        void onFail(String url, String msg);
    }
}
