package strategy;

/**
 * How an ad is preloaded into the mediation's cache: DEFAULT requests it now and keeps it for the next show.
 */
public enum PreloadMode {
    DEFAULT
}
