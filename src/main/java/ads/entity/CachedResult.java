package ads.entity;

/**
 * The outcome of an earlier click on an own offer, kept so a repeated click goes straight to its landing url, and the
 * scenario the offer was shown in.
 */
public class CachedResult {
    public String redirectUrl;
    public String scenario;
}
