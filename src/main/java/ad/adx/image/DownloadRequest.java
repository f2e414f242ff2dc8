package ad.adx.image;

/**
 * One image to download: its address, and the cache folder its file is saved in.
 */
public final class DownloadRequest {
    public final String cacheKey;
    public final String url;

    public DownloadRequest(String cacheKey, String url) {
        this.cacheKey = cacheKey;
        this.url = url;
    }
}
