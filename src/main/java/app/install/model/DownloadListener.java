/*
 * Creates a download task for a cached entry, adding nothing to DownloadTask.
 */
package app.install.model;

import app.task.CachedEntry;
import app.task.DownloadTask;

/**
 * Download listener.
 */
public final class DownloadListener extends DownloadTask {
  public DownloadListener(CachedEntry cachedEntry) {
    super(cachedEntry);
  }
}
