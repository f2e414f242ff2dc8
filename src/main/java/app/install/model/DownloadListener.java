package app.install.model;

/**
 * Download listener.
 */
public final class DownloadListener extends DownloadTask {
  /**
   * Adds nothing to DownloadTask; only wraps the given entry.
   */
  public DownloadListener(CachedEntry cachedEntry) {
    super(cachedEntry);
  }
}
