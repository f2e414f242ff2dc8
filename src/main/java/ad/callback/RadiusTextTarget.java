package ad.callback;

/**
 * Owner of the corner-radius animation of a RadiusTextView (RadiusTextView.RadiusSizeListener):
 * AnimatorDispatcher writes the animated radius into its view.
 */
public interface RadiusTextTarget {
}
