/*
 * Posted by ImageLoader.deliverBitmap once per waiting request when an address's bitmap decoded to
 * null, passing the address and message to that request's callback.
 */
package ad.adx.image;

/**
 * Tells one waiting request that its image could not be had.
 */
public final class FailureRunnable implements Runnable {
    public final ImageLoader imageLoader;
    public final ImageLoader.PendingRequest request;
    public final String url;
    public final String msg;

    public FailureRunnable(ImageLoader imageLoader, ImageLoader.PendingRequest request, String url, String msg) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.url = url;
        this.msg = msg;
    }

    @Override
    public void run() {
        // deliverBitmap removed the address's waiting list before posting this.
        request.callback.onFail(url, msg);
    }
}
