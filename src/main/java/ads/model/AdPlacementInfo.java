package ads.model;

/**
 * The app's listener of what happens to a shown ad beyond the show itself (its app download, its push events), handed to
 * the network adapter through a download listener.
 */
public interface AdPlacementInfo {
}
