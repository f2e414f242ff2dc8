package ads.model;

/**
 * An ad object a network adapter loaded for a unit and hands to the mediation's cache.
 */
public interface LoadedAd {
}
