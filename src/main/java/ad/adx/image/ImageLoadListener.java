package ad.adx.image;

import net.zendezo.DownloadTask;

/**
 * What a download hands back to the loader: the request, and the size its bitmap is decoded for.
 */
public final class ImageLoadListener implements DownloadTask.DownloadCallback {
    public final ImageLoader imageLoader;
    public final DownloadRequest request;
    public final int width;
    public final int height;

    public ImageLoadListener(ImageLoader imageLoader, DownloadRequest request, int width, int height) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.width = width;
        this.height = height;
    }
}
