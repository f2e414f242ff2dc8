package ads;

/**
 * The load and show callback of one BannerView (app.banner.BannerEventCallback) as the banner mediation holds it.
 */
public interface BannerLoadCallback {
}
