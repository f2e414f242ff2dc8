package ad.model;

/**
 * A loaded native ad as a renderer binds it into its view (the network's native item).
 */
public interface AdData {
}
